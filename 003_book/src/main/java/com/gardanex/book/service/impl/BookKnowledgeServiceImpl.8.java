package com.gardanex.book.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.BookOrg;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookOrgService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgAbbreviate;
import com.gardanex.knowledge.organization.domain.OrgAchievement;
import com.gardanex.knowledge.organization.domain.OrgAddr;
import com.gardanex.knowledge.organization.domain.OrgDes;
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.domain.OrgNext;
import com.gardanex.knowledge.organization.domain.OrgPersonal;
import com.gardanex.knowledge.organization.domain.OrgPrev;
import com.gardanex.knowledge.organization.service.IOrgAbbreviateService;
import com.gardanex.knowledge.organization.service.IOrgAchievementService;
import com.gardanex.knowledge.organization.service.IOrgAddrService;
import com.gardanex.knowledge.organization.service.IOrgDesService;
import com.gardanex.knowledge.organization.service.IOrgEventService;
import com.gardanex.knowledge.organization.service.IOrgNextService;
import com.gardanex.knowledge.organization.service.IOrgPersonalService;
import com.gardanex.knowledge.organization.service.IOrgPrevService;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductDes;
import com.gardanex.knowledge.product.domain.ProductYield;
import com.gardanex.knowledge.product.service.IProductDesService;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductYieldService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图书知识库Service
 */
@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService {

	@Autowired
	private IOrgService orgService;
	
	@Autowired
	private IProductService productService;
	
	@Autowired
	IBookPropertiesService bookPropertiesService;
	
	@Autowired
	IOrgAbbreviateService orgAbbreviateService;
	
	@Autowired
	IOrgAchievementService orgAchievementService;
	
	@Autowired
	IOrgAddrService orgAddrService;
	
	@Autowired
	IOrgDesService orgDesService;
	
	@Autowired
	IOrgEventService orgEventService;
	
	@Autowired
	IOrgNextService orgNextService;
	
	@Autowired
	IOrgPrevService orgPrevService;
	
	@Autowired
	IOrgPersonalService orgPersonalService;
	
	@Autowired
	IProductDesService productDesService;
	
	@Autowired
	IProductYieldService productYieldService;
	
	@Autowired
	IBookOrgService bookOrgService;
	
	@Override
	public void addOrUpdateOrg(JSONObject jsonObject) {
		JSONObject baseData = jsonObject.getJSONObject("baseData");
		String sourceId = baseData.getString("sourceId");
		String  pzIdentifier = baseData.getString("pzIdentifier");
		String rid = baseData.getString("rid");
		String chiOrganizationName = baseData.getString("chiOrganizationName");
		String chiOrganizationNameIndex = baseData.getString("chiOrganizationNameIndex");
		String engOrganizationName = baseData.getString("engOrganizationName");
		String startTime = baseData.getString("startTime");
		String fmtStartTime = baseData.getString("fmtStartTime");
		String endTime = baseData.getString("endTime");
		String fmtEndTime = baseData.getString("fmtEndTime");
		baseData.getString("type");
		Org organization = null;
		boolean isInsert = false;
		if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) { // 更新
			organization = orgService.selectOrgById(rid);
		} else {
			organization = new Org();
			organization.setRid(IdUtils.simpleUUID());
			organization.setStartTimeRole("C.E.");
			organization.setEndTimeRole("C.E.");
			String maxIdentifier = orgService.selectMaxIdentifierBySourceId(sourceId);
			if(org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
				maxIdentifier = sourceId + "JG00001";
			} else {
				maxIdentifier = sourceId + "JG" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "JG", "")) + 1);
			}
			organization.setIdentifier(maxIdentifier);
			organization.setSourceId(sourceId);
			BookProperties bookProperties = new BookProperties();
			bookProperties.setSourceId(sourceId);
			String sourceName = bookPropertiesService.selectBookPropertiesList(bookProperties).get(0).getTitle();
			organization.setSourceName(sourceName);
			organization.setSourceType("100");
		}
		
		organization.setChiOrganizationName(chiOrganizationName);
		organization.setChiOrganizationNameIndex(chiOrganizationNameIndex);
		organization.setEngOrganizationName(engOrganizationName);
		organization.setStartTime(startTime);
		organization.setFmtStartTime(fmtStartTime);
		organization.setEndTime(endTime);
		organization.setFmtEndTime(fmtEndTime);		
		
		if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
			orgService.updateOrg(organization);
		} else {
			orgService.insertOrg(organization);
			isInsert = true;
		}
		
		if(org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier) && isInsert) { // 机构档案关联新增一条机构数据
			BookOrg bookOrg = new BookOrg();
			bookOrg.setRid(IdUtils.simpleUUID());
			bookOrg.setBookSourceId(sourceId);
			bookOrg.setIdentifier(pzIdentifier);
			bookOrg.setOrganizationName(organization.getChiOrganizationName());
			bookOrg.setRefSourceIdentifier(organization.getIdentifier());
			bookOrg.setRefSourceType("JG");
			bookOrgService.insertBookOrg(bookOrg);
		}
		
		// 组织别称
		JSONArray abbreviates = jsonObject.getJSONArray("abbreviate");
		for (int i = 0; i < abbreviates.size(); i++) {
			JSONObject abbreviate = abbreviates.getJSONObject(i);
			String abbreviateRid = abbreviate.getString("rid");
			String abbreviatedGeographicalName = abbreviate.getString("abbreviatedGeographicalName");
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(abbreviateRid)) {
				OrgAbbreviate orgAbbreviate = orgAbbreviateService.selectOrgAbbreviateById(abbreviateRid);
				orgAbbreviate.setAbbreviatedOrganizationName(abbreviatedGeographicalName);
				orgAbbreviateService.updateOrgAbbreviate(orgAbbreviate);
			} else {
				OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
				orgAbbreviate.setRid(IdUtils.simpleUUID());
				orgAbbreviate.setIdentifier(organization.getIdentifier());
				orgAbbreviate.setSourceId(sourceId);
				orgAbbreviate.setSourceType("100");
				orgAbbreviate.setAbbreviatedOrganizationName(abbreviatedGeographicalName);
				orgAbbreviateService.insertOrgAbbreviate(orgAbbreviate);
			}
		}
		
		if(!isInsert && abbreviates.size() == 0) { // 如果修改并且没有子档案数据则清空原始子档案数据
			OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
			orgAbbreviate.setIdentifier(organization.getIdentifier());
			List<OrgAbbreviate> list = orgAbbreviateService.selectOrgAbbreviateList(orgAbbreviate);
			list.forEach(eve -> orgAbbreviateService.deleteOrgAbbreviateById(eve.getRid()));
		}
		
		// 组织成就
		JSONArray achievements = jsonObject.getJSONArray("achievement");
		for (int i = 0; i < achievements.size(); i++) {
			JSONObject abbreviate = achievements.getJSONObject(i);
			String achievementRid = abbreviate.getString("rid");
			String achievement = abbreviate.getString("achievement");
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(achievementRid)) {
				OrgAchievement orgAchievement = orgAchievementService.selectOrgAchievementById(achievementRid);
				orgAchievement.setAchievement(achievement);
				orgAchievementService.updateOrgAchievement(orgAchievement);
			} else {
				OrgAchievement orgAchievement = new OrgAchievement();
				orgAchievement.setRid(IdUtils.simpleUUID());
				orgAchievement.setIdentifier(organization.getIdentifier());
				orgAchievement.setSourceId(sourceId);
				orgAchievement.setSourceType("100");
				orgAchievement.setAchievement(achievement);
				orgAchievementService.insertOrgAchievement(orgAchievement);
			}
		}
		if(!isInsert && achievements.size() == 0) {
			OrgAchievement orgAchievement = new OrgAchievement();
			orgAchievement.setIdentifier(organization.getIdentifier());
			List<OrgAchievement> list = orgAchievementService.selectOrgAchievementList(orgAchievement);
			list.forEach(eve -> orgAchievementService.deleteOrgAchievementById(eve.getRid()));
		}
		
		
		// 组织地址
		JSONArray addrs = jsonObject.getJSONArray("addr");
		for (int i = 0; i < addrs.size(); i++) {
			JSONObject abbreviate = addrs.getJSONObject(i);
			String achievementRid = abbreviate.getString("rid");
			String address = abbreviate.getString("address");
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(achievementRid)) {
				OrgAddr orgAddr = orgAddrService.selectOrgAddrById(achievementRid);
				orgAddr.setAddress(address);
				orgAddrService.updateOrgAddr(orgAddr);
			} else {
				OrgAddr orgAddr = new OrgAddr();
				orgAddr.setRid(IdUtils.simpleUUID());
				orgAddr.setIdentifier(organization.getIdentifier());
				orgAddr.setSourceId(sourceId);
				orgAddr.setSourceType("100");
				orgAddr.setAddress(address);
				orgAddrService.insertOrgAddr(orgAddr);
			}
		}
		if(!isInsert && addrs.size() == 0) {
			OrgAddr orgAddr = new OrgAddr();
			orgAddr.setIdentifier(organization.getIdentifier());
			List<OrgAddr> list = orgAddrService.selectOrgAddrList(orgAddr);
			list.forEach(eve -> orgAddrService.deleteOrgAddrById(eve.getRid()));
		}
		
		// 组织描述
		JSONArray des = jsonObject.getJSONArray("des");
		for (int i = 0; i < des.size(); i++) {
			JSONObject abbreviate = des.getJSONObject(i);
			String descriptionRid = abbreviate.getString("rid");
			String description = abbreviate.getString("description");
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(descriptionRid)) {
				OrgDes orgDes = orgDesService.selectOrgDesById(descriptionRid);
				orgDes.setDescription(description);
				orgDesService.updateOrgDes(orgDes);
			} else {
				OrgDes orgDes = new OrgDes();
				orgDes.setRid(IdUtils.simpleUUID());
				orgDes.setIdentifier(organization.getIdentifier());
				orgDes.setSourceId(sourceId);
				orgDes.setSourceType("100");
				orgDes.setDescription(description);
				orgDesService.insertOrgDes(orgDes);
			}
		}
		if(!isInsert && des.size() == 0) {
			OrgDes orgDes = new OrgDes();
			orgDes.setIdentifier(organization.getIdentifier());
			List<OrgDes> list = orgDesService.selectOrgDesList(orgDes);
			list.forEach(eve -> orgDesService.deleteOrgDesById(eve.getRid()));
		}
		
		// 组织事件名称
		JSONArray events = jsonObject.getJSONArray("event");
		for (int i = 0; i < events.size(); i++) {
			JSONObject abbreviate = events.getJSONObject(i);
			String eventRid = abbreviate.getString("rid");
			String eventName = abbreviate.getString("eventName");
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(eventRid)) {
				OrgEvent orgEvent = orgEventService.selectOrgEventById(eventRid);
				orgEvent.setEventName(eventName);
				orgEventService.updateOrgEvent(orgEvent);
			} else {
				OrgEvent orgEvent = new OrgEvent();
				orgEvent.setRid(IdUtils.simpleUUID());
				orgEvent.setIdentifier(organization.getIdentifier());
				orgEvent.setSourceId(sourceId);
				orgEvent.setSourceType("100");
				orgEvent.setEventName(eventName);
				orgEventService.insertOrgEvent(orgEvent);
			}
		}
		if(!isInsert && events.size() == 0) {
			OrgEvent orgEvent = new OrgEvent();
			orgEvent.setIdentifier(organization.getIdentifier());
			List<OrgEvent> list = orgEventService.selectOrgEventList(orgEvent);
			list.forEach(eve -> orgEventService.deleteOrgEventById(eve.getRid()));
		}
		
		// 前续机构
		JSONArray orgPrevs = jsonObject.getJSONArray("prev");
		for (int i = 0; i < orgPrevs.size(); i++) {
			JSONObject abbreviate = orgPrevs.getJSONObject(i);
			String orgPrevRid = abbreviate.getString("rid");
			String previousOrganization = abbreviate.getString("previousOrganization");
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(orgPrevRid)) {
				OrgPrev orgPrev = orgPrevService.selectOrgPrevById(orgPrevRid);
				orgPrev.setPreviousOrganization(previousOrganization);
				orgPrevService.updateOrgPrev(orgPrev);
			} else {
				OrgPrev orgPrev = new OrgPrev();
				orgPrev.setRid(IdUtils.simpleUUID());
				orgPrev.setIdentifier(organization.getIdentifier());
				orgPrev.setSourceId(sourceId);
				orgPrev.setSourceType("100");
				orgPrev.setPreviousOrganization(previousOrganization);
				orgPrevService.insertOrgPrev(orgPrev);
			}
		}
		if(!isInsert && orgPrevs.size() == 0) {
			OrgPrev orgPrev = new OrgPrev();
			orgPrev.setIdentifier(organization.getIdentifier());
			List<OrgPrev> list = orgPrevService.selectOrgPrevList(orgPrev);
			list.forEach(eve -> orgPrevService.deleteOrgPrevById(eve.getRid()));
		}
		
		// 后续机构
		JSONArray nexts = jsonObject.getJSONArray("next");
		for (int i = 0; i < nexts.size(); i++) {
			JSONObject abbreviate = nexts.getJSONObject(i);
			String orgNextRid = abbreviate.getString("rid");
			String nextOrganization = abbreviate.getString("nextOrganization");
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(orgNextRid)) {
				OrgNext orgNext = orgNextService.selectOrgNextById(orgNextRid);
				orgNext.setNextOrganization(nextOrganization);
				orgNextService.updateOrgNext(orgNext);
			} else {
				OrgNext orgNext = new OrgNext();
				orgNext.setRid(IdUtils.simpleUUID());
				orgNext.setIdentifier(organization.getIdentifier());
				orgNext.setSourceId(sourceId);
				orgNext.setSourceType("100");
				orgNext.setNextOrganization(nextOrganization);
				orgNextService.insertOrgNext(orgNext);
			}
		}
		if(!isInsert && nexts.size() == 0) {
			OrgNext orgNext = new OrgNext();
			orgNext.setIdentifier(organization.getIdentifier());
			List<OrgNext> list = orgNextService.selectOrgNextList(orgNext);
			list.forEach(eve -> orgNextService.deleteOrgNextById(eve.getRid()));
		}
		
		// 杰出人物
		JSONArray personals = jsonObject.getJSONArray("personal");
		for (int i = 0; i < personals.size(); i++) {
			JSONObject abbreviate = personals.getJSONObject(i);
			String personalRid = abbreviate.getString("rid");
			String personalName = abbreviate.getString("personalName");
			String personalDescription = abbreviate.getString("personalDescription");
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(personalRid)) {
				OrgPersonal personal = orgPersonalService.selectOrgPersonalById(personalRid);
				personal.setPersonalName(personalName);
				personal.setPersonalDescription(personalDescription);
				orgPersonalService.updateOrgPersonal(personal);
			} else {
				OrgPersonal personal = new OrgPersonal();
				personal.setRid(IdUtils.simpleUUID());
				personal.setIdentifier(organization.getIdentifier());
				personal.setSourceId(sourceId);
				personal.setSourceType("100");
				personal.setPersonalName(personalName);
				personal.setPersonalDescription(personalDescription);
				orgPersonalService.insertOrgPersonal(personal);
			}
		}
		if(!isInsert && personals.size() == 0) {
			OrgPersonal personal = new OrgPersonal();
			personal.setIdentifier(organization.getIdentifier());
			List<OrgPersonal> list = orgPersonalService.selectOrgPersonalList(personal);
			list.forEach(eve -> orgPersonalService.deleteOrgPersonalById(eve.getRid()));
		}
	}

	@Override
	public void addOrUpdateProduct(JSONObject jsonObject) {
		JSONObject baseData = jsonObject.getJSONObject("baseData");
		String sourceId = baseData.getString("sourceId");
		baseData.getString("pzIdentifier");
		String rid = baseData.getString("rid");
		String productName = baseData.getString("productName");
		String productNameIndex = baseData.getString("productNameIndex");
		String originPlace = baseData.getString("originPlace");
		String originPlaceIndex = baseData.getString("originPlaceIndex");
		String type = baseData.getString("type");
		Product product = null;
		boolean isInsert = false;
		if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
			product = productService.selectProductById(rid);
		} else {
			product = new Product();
			product.setRid(IdUtils.simpleUUID());
			String maxIdentifier = productService.selectMaxIdentifierBySourceId(sourceId);
			if(org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
				maxIdentifier = sourceId + "WC00001";
			} else {
				maxIdentifier = sourceId + "WC" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "WC", "")) + 1);
			}
			product.setIdentifier(maxIdentifier);
			product.setSourceId(sourceId);
			BookProperties bookProperties = new BookProperties();
			bookProperties.setSourceId(sourceId);
			String sourceName = bookPropertiesService.selectBookPropertiesList(bookProperties).get(0).getTitle();
			product.setSourceName(sourceName);
			product.setSourceType("100");
		}
		product.setProductName(productName);
		product.setProductNameIndex(productNameIndex);
		product.setOriginPlace(originPlace);
		product.setOriginPlaceIndex(originPlaceIndex);
		product.setType(type);
		
		
		if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
			productService.updateProduct(product);
		} else {
			productService.insertProduct(product);
			isInsert = true;
		}
		
		//产品描述
		JSONArray des = jsonObject.getJSONArray("des");
		for (int i = 0; i < des.size(); i++) {
			JSONObject abbreviate = des.getJSONObject(i);
			String productDesRid = abbreviate.getString("rid");
			String description = abbreviate.getString("description");
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(productDesRid)) {
				ProductDes productDes = productDesService.selectProductDesById(productDesRid);
				productDes.setDescription(description);
				productDesService.updateProductDes(productDes);
			} else {
				ProductDes productDes = new ProductDes();
				productDes.setRid(IdUtils.simpleUUID());
				productDes.setIdentifier(product.getIdentifier());
				productDes.setSourceId(sourceId);
				productDes.setSourceType("100");
				productDes.setDescription(description);
				productDesService.insertProductDes(productDes);
			}
		}
		
		if(!isInsert && des.size() == 0) {
			ProductDes productDes = new ProductDes();
			productDes.setIdentifier(product.getIdentifier());
			List<ProductDes> list = productDesService.selectProductDesList(productDes);
			list.forEach(eve -> productDesService.deleteProductDesById(eve.getRid()));
		}
		
		//产品产量
		JSONArray yields = jsonObject.getJSONArray("yield");
		for (int i = 0; i < yields.size(); i++) {
			JSONObject abbreviate = yields.getJSONObject(i);
			String yieldRid = abbreviate.getString("rid");
			String yield = abbreviate.getString("yield");
			if(org.apache.commons.lang3.StringUtils.isNotEmpty(yieldRid)) {
				ProductYield productYield = productYieldService.selectProductYieldById(yieldRid);
				productYield.setYield(yield);
				productYieldService.updateProductYield(productYield);
			} else {
				ProductYield productYield = new ProductYield();
				productYield.setRid(IdUtils.simpleUUID());
				productYield.setIdentifier(product.getIdentifier());
				productYield.setSourceId(sourceId);
				productYield.setSourceType("100");
				productYield.setYield(yield);
				productYieldService.insertProductYield(productYield);
			}
		}
		if(!isInsert && yields.size() == 0) {
			ProductYield productYield = new ProductYield();
			productYield.setIdentifier(product.getIdentifier());
			List<ProductYield> list = productYieldService.selectProductYieldList(productYield);
			list.forEach(eve -> productYieldService.deleteProductYieldById(eve.getRid()));
		}
	}
}

package com.gardanex.literature.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.gardanex.literature.domain.LiteratureOrg;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.IKnowledgeService;
import com.gardanex.literature.service.ILiteratureOrgService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("literatureKnowledgeServiceImpl")
public class LiteratureKnowledgeServiceImpl implements IKnowledgeService {

    @Override
    public void addOrUpdateOrg(JSONObject jsonObject) {
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        String sourceId = baseData.getString("sourceId");
        String pzIdentifier = baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");
        String chiOrganizationName = baseData.getString("chiOrganizationName");
        String chiOrganizationNameIndex = baseData.getString("chiOrganizationNameIndex");
        String engOrganizationName = baseData.getString("engOrganizationName");
        String startTime = baseData.getString("startTime");
        String fmtStartTime = baseData.getString("fmtStartTime");
        String endTime = baseData.getString("endTime");
        String fmtEndTime = baseData.getString("fmtEndTime");
        String type = baseData.getString("type");
        Org organization;
        boolean isInsert = false;
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            organization = orgService.selectOrgById(rid);
        } else {
            organization = new Org();
            organization.setRid(IdUtils.simpleUUID());
            organization.setStartTimeRole("C.E.");
            organization.setEndTimeRole("C.E.");
            String maxIdentifier = orgService.selectMaxIdentifierBySourceId(sourceId);
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
                maxIdentifier = sourceId + "JG" + "00001";
            } else {
                maxIdentifier = sourceId + "JG" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "JG", "")) + 1);
            }
            organization.setIdentifier(maxIdentifier);
            organization.setSourceId(sourceId);
            LiteratureProperties literatureProperties = new LiteratureProperties();
            literatureProperties.setSourceId(sourceId);
            String sourceName = (literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties)).get(0).getTitle();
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
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            orgService.updateOrg(organization);
        } else {
            orgService.insertOrg(organization);
            isInsert = true;
        }
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier)) {
            if (isInsert) {
                LiteratureOrg literatureOrg = new LiteratureOrg();
                literatureOrg.setRid(IdUtils.simpleUUID());
                literatureOrg.setLiteratureSourceId(sourceId);
                literatureOrg.setIdentifier(pzIdentifier);
                literatureOrg.setOrganizationName(organization.getChiOrganizationName());
                literatureOrg.setRefSourceIdentifier(organization.getIdentifier());
                literatureOrg.setRefSourceType("JG");
                literatureOrgService.insertLiteratureOrg(literatureOrg);
            }
        }
        JSONArray abbreviate = jsonObject.getJSONArray("abbreviate");
        for (int i = 0; i < abbreviate.size(); i++) {
            JSONObject entries = abbreviate.getJSONObject(i);
            String rid1 = entries.getString("rid");
            String abbreviatedGeographicalName = entries.getString("abbreviatedGeographicalName");
            OrgAbbreviate orgAbbreviate;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid1)) {
                orgAbbreviate = orgAbbreviateService.selectOrgAbbreviateById(rid1);
                orgAbbreviate.setAbbreviatedOrganizationName(abbreviatedGeographicalName);
                orgAbbreviateService.updateOrgAbbreviate(orgAbbreviate);
            } else {
                orgAbbreviate = new OrgAbbreviate();
                orgAbbreviate.setRid(IdUtils.simpleUUID());
                orgAbbreviate.setIdentifier(organization.getIdentifier());
                orgAbbreviate.setSourceId(sourceId);
                orgAbbreviate.setSourceType("100");
                orgAbbreviate.setAbbreviatedOrganizationName(abbreviatedGeographicalName);
                orgAbbreviateService.insertOrgAbbreviate(orgAbbreviate);
            }
        }

        if (!isInsert && abbreviate.size() == 0) {
            OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
            orgAbbreviate.setIdentifier(organization.getIdentifier());
            List<OrgAbbreviate> list = orgAbbreviateService.selectOrgAbbreviateList(orgAbbreviate);
            list.forEach(eve -> orgAbbreviateService.deleteOrgAbbreviateById(eve.getRid()));

        }


        JSONArray achievement = jsonObject.getJSONArray("achievement");
        for (int i = 0; i < achievement.size(); i++) {
            JSONObject entries = achievement.getJSONObject(i);
            String rid1 = entries.getString("rid");
            String achievementName = entries.getString("achievement");
            OrgAchievement orgAchievement;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid1)) {
                orgAchievement = orgAchievementService.selectOrgAchievementById(rid1);
                orgAchievement.setAchievement(achievementName);
                orgAchievementService.updateOrgAchievement(orgAchievement);
            } else {
                orgAchievement = new OrgAchievement();
                orgAchievement.setRid(IdUtils.simpleUUID());
                orgAchievement.setIdentifier(organization.getIdentifier());
                orgAchievement.setSourceId(sourceId);
                orgAchievement.setSourceType("100");
                orgAchievement.setAchievement(achievementName);
                orgAchievementService.insertOrgAchievement(orgAchievement);
            }
        }

        if (!isInsert && achievement.size() == 0) {
            OrgAchievement orgAchievement = new OrgAchievement();
            orgAchievement.setIdentifier(organization.getIdentifier());
            List<OrgAchievement> list = orgAchievementService.selectOrgAchievementList(orgAchievement);
            list.forEach(eve -> orgAchievementService.deleteOrgAchievementById(eve.getRid()));
        }

        JSONArray addr = jsonObject.getJSONArray("addr");
        for (int i = 0; i < addr.size(); i++) {
            JSONObject entries = addr.getJSONObject(i);
            String rid1 = entries.getString("rid");
            String address = entries.getString("address");
            OrgAddr orgAddr;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid1)) {
                orgAddr = orgAddrService.selectOrgAddrById(rid1);
                orgAddr.setAddress(address);
                orgAddrService.updateOrgAddr(orgAddr);
            } else {
                orgAddr = new OrgAddr();
                orgAddr.setRid(IdUtils.simpleUUID());
                orgAddr.setIdentifier(organization.getIdentifier());
                orgAddr.setSourceId(sourceId);
                orgAddr.setSourceType("100");
                orgAddr.setAddress(address);
                orgAddrService.insertOrgAddr(orgAddr);
            }
        }


        if (!isInsert && addr.size() == 0) {
            OrgAddr orgAddr = new OrgAddr();
            orgAddr.setIdentifier(organization.getIdentifier());
            List<OrgAddr> list = orgAddrService.selectOrgAddrList(orgAddr);
            list.forEach(eve -> orgAddrService.deleteOrgAddrById(eve.getRid()));
        }

        JSONArray des = jsonObject.getJSONArray("des");
        for (int i = 0; i < des.size(); i++) {
            JSONObject entries = des.getJSONObject(i);
            String rid1 = entries.getString("rid");
            String description = entries.getString("description");
            OrgDes orgDes;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid1)) {
                orgDes = orgDesService.selectOrgDesById(rid1);
                orgDes.setDescription(description);
                orgDesService.updateOrgDes(orgDes);
            } else {
                orgDes = new OrgDes();
                orgDes.setRid(IdUtils.simpleUUID());
                orgDes.setIdentifier(organization.getIdentifier());
                orgDes.setSourceId(sourceId);
                orgDes.setSourceType("100");
                orgDes.setDescription(description);
                orgDesService.insertOrgDes(orgDes);
            }
        }


        if (!isInsert && des.size() == 0) {
            OrgDes orgDes = new OrgDes();
            orgDes.setIdentifier(organization.getIdentifier());
            List<OrgDes> list = orgDesService.selectOrgDesList(orgDes);
            list.forEach(eve -> orgDesService.deleteOrgDesById(eve.getRid()));
        }


        JSONArray event = jsonObject.getJSONArray("event");
        for (int i = 0; i < event.size(); i++) {
            JSONObject entries = event.getJSONObject(i);
            String rid1 = entries.getString("rid");
            String eventName = entries.getString("eventName");
            OrgEvent orgEvent;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid1)) {
                orgEvent = orgEventService.selectOrgEventById(rid1);
                orgEvent.setEventName(eventName);
                orgEventService.updateOrgEvent(orgEvent);
            } else {
                orgEvent = new OrgEvent();
                orgEvent.setRid(IdUtils.simpleUUID());
                orgEvent.setIdentifier(organization.getIdentifier());
                orgEvent.setSourceId(sourceId);
                orgEvent.setSourceType("100");
                orgEvent.setEventName(eventName);
                orgEventService.insertOrgEvent(orgEvent);
            }
        }

        if (!isInsert && event.size() == 0) {
            OrgEvent orgEvent = new OrgEvent();
            orgEvent.setIdentifier(organization.getIdentifier());
            List<OrgEvent> list = orgEventService.selectOrgEventList(orgEvent);
            list.forEach(eve -> orgEventService.deleteOrgEventById(eve.getRid()));
        }

        JSONArray prev = jsonObject.getJSONArray("prev");
        for (int i = 0; i < prev.size(); i++) {
            JSONObject entries = prev.getJSONObject(i);
            String rid1 = entries.getString("rid");
            String previousOrganization = entries.getString("previousOrganization");
            OrgPrev orgPrev;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid1)) {
                orgPrev = orgPrevService.selectOrgPrevById(rid1);
                orgPrev.setPreviousOrganization(previousOrganization);
                orgPrevService.updateOrgPrev(orgPrev);
            } else {
                orgPrev = new OrgPrev();
                orgPrev.setRid(IdUtils.simpleUUID());
                orgPrev.setIdentifier(organization.getIdentifier());
                orgPrev.setSourceId(sourceId);
                orgPrev.setSourceType("100");
                orgPrev.setPreviousOrganization(previousOrganization);
                orgPrevService.insertOrgPrev(orgPrev);
            }
        }

        if (!isInsert && prev.size() == 0) {
            OrgPrev orgPrev = new OrgPrev();
            orgPrev.setIdentifier(organization.getIdentifier());
            List<OrgPrev> list = orgPrevService.selectOrgPrevList(orgPrev);
            list.forEach(eve -> orgPrevService.deleteOrgPrevById(eve.getRid()));
        }

        JSONArray next = jsonObject.getJSONArray("next");
        for (int i = 0; i < next.size(); i++) {
            JSONObject entries = next.getJSONObject(i);
            String rid1 = entries.getString("rid");
            String nextOrganization = entries.getString("nextOrganization");
            OrgNext orgNext;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid1)) {
                orgNext = orgNextService.selectOrgNextById(rid1);
                orgNext.setNextOrganization(nextOrganization);
                orgNextService.updateOrgNext(orgNext);
            } else {
                orgNext = new OrgNext();
                orgNext.setRid(IdUtils.simpleUUID());
                orgNext.setIdentifier(organization.getIdentifier());
                orgNext.setSourceId(sourceId);
                orgNext.setSourceType("100");
                orgNext.setNextOrganization(nextOrganization);
                orgNextService.insertOrgNext(orgNext);
            }
        }

        if (!isInsert && next.size() == 0) {
            OrgNext orgNext = new OrgNext();
            orgNext.setIdentifier(organization.getIdentifier());
            List<OrgNext> list = orgNextService.selectOrgNextList(orgNext);
            list.forEach(eve -> orgNextService.deleteOrgNextById(eve.getRid()));
        }

        JSONArray personal = jsonObject.getJSONArray("personal");
        for (int i = 0; i < personal.size(); i++) {
            JSONObject entries = personal.getJSONObject(i);
            String rid1 = entries.getString("rid");
            String personalName = entries.getString("personalName");
            String personalDescription = entries.getString("personalDescription");
            OrgPersonal orgPersonal;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid1)) {
                orgPersonal = orgPersonalService.selectOrgPersonalById(rid1);
                orgPersonal.setPersonalName(personalName);
                orgPersonal.setPersonalDescription(personalDescription);
                orgPersonalService.updateOrgPersonal(orgPersonal);
            } else {
                orgPersonal = new OrgPersonal();
                orgPersonal.setRid(IdUtils.simpleUUID());
                orgPersonal.setIdentifier(organization.getIdentifier());
                orgPersonal.setSourceId(sourceId);
                orgPersonal.setSourceType("100");
                orgPersonal.setPersonalName(personalName);
                orgPersonal.setPersonalDescription(personalDescription);
                orgPersonalService.insertOrgPersonal(orgPersonal);
            }
        }

        if (!isInsert && personal.size() == 0) {
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setIdentifier(organization.getIdentifier());
            List<OrgPersonal> list = orgPersonalService.selectOrgPersonalList(orgPersonal);
            list.forEach(eve -> orgPersonalService.deleteOrgPersonalById(eve.getRid()));
        }


    }

    @Override
    public void addOrUpdateProduct(JSONObject jsonObject) {
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        String sourceId = baseData.getString("sourceId");
        String pzIdentifier = baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");
        String productName = baseData.getString("productName");
        String productNameIndex = baseData.getString("productNameIndex");
        String originPlace = baseData.getString("originPlace");
        String originPlaceIndex = baseData.getString("originPlaceIndex");
        String type = baseData.getString("type");
        Product product;
        boolean isInsert = false;
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            product = productService.selectProductById(rid);
        } else {
            product = new Product();
            product.setRid(IdUtils.simpleUUID());
            String maxIdentifier = productService.selectMaxIdentifierBySourceId(sourceId);
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
                maxIdentifier = sourceId + "WC" + "00001";
            } else {
                maxIdentifier = sourceId + "WC" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "WC", "")) + 1);
            }
            product.setIdentifier(maxIdentifier);
            product.setSourceId(sourceId);

            LiteratureProperties literatureProperties = new LiteratureProperties();
            literatureProperties.setSourceId(sourceId);
            String sourceName = (literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties)).get(0).getTitle();
            product.setSourceName(sourceName);
            product.setSourceType("100");
        }

        product.setProductName(productName);
        product.setProductNameIndex(productNameIndex);
        product.setOriginPlace(originPlace);
        product.setOriginPlaceIndex(originPlaceIndex);
        product.setType(type);

        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            productService.updateProduct(product);
        } else {
            productService.insertProduct(product);
            isInsert = true;
        }

        JSONArray des = jsonObject.getJSONArray("des");
        for (int i = 0; i < des.size(); i++) {
            JSONObject entries = des.getJSONObject(i);
            String rid1 = entries.getString("rid");
            String description = entries.getString("description");
            ProductDes productDes;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid1)) {
                productDes = productDesService.selectProductDesById(rid1);
                productDes.setDescription(description);
                productDesService.updateProductDes(productDes);
            } else {
                productDes = new ProductDes();
                productDes.setRid(IdUtils.simpleUUID());
                productDes.setIdentifier(product.getIdentifier());
                productDes.setSourceId(sourceId);
                productDes.setSourceType("100");
                productDes.setDescription(description);
                productDesService.insertProductDes(productDes);
            }
        }


        if (!isInsert && des.size() == 0) {
            ProductDes productDes = new ProductDes();
            productDes.setIdentifier(product.getIdentifier());
            List<ProductDes> list = productDesService.selectProductDesList(productDes);
            list.forEach(eve -> productDesService.deleteProductDesById(eve.getRid()));
        }

        JSONArray jsonArray = jsonObject.getJSONArray("yield");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject entries = jsonArray.getJSONObject(i);
            String rid1 = entries.getString("rid");
            String yield = entries.getString("yield");
            ProductYield productYield;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid1)) {
                productYield = productYieldService.selectProductYieldById(rid1);
                productYield.setYield(yield);
                productYieldService.updateProductYield(productYield);
            } else {
                productYield = new ProductYield();
                productYield.setRid(IdUtils.simpleUUID());
                productYield.setIdentifier(product.getIdentifier());
                productYield.setSourceId(sourceId);
                productYield.setSourceType("100");
                productYield.setYield(yield);
                productYieldService.insertProductYield(productYield);
            }
        }

        if (!isInsert && jsonArray.size() == 0) {
            ProductYield productYield = new ProductYield();
            productYield.setIdentifier(product.getIdentifier());
            List<ProductYield> list = productYieldService.selectProductYieldList(productYield);
            list.forEach(eve -> productYieldService.deleteProductYieldById(eve.getRid()));
        }


    }

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IProductService productService;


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
    ILiteratureOrgService literatureOrgService;

    ILiteraturePropertiesService literaturePropertiesService;
}

package com.gardanex.newspaper.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.gardanex.newspaper.domain.NewspaperOrg;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;
import com.gardanex.newspaper.service.IKnowledgeService;
import com.gardanex.newspaper.service.INewspaperOrgService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Adds and updates organizations and products from incoming JSON data, together with
 * their related child records.
 */
@Service("newspaperKnowledgeServiceImpl")
public class NewspaperKnowledgeServiceImpl implements IKnowledgeService {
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
    NewspaperPropertiesMapper newspaperPropertiesMapper;
    @Autowired
    INewspaperOrgService newspaperOrgService;

    /**
     * Saves the organization described by baseData, inserting it when no rid is given and updating
     * it otherwise, then applies each child array in turn: items with a rid are updated, items
     * without one are inserted, and an empty array on update deletes all existing children of that
     * kind.
     */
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
        // The type value is read but not stored on the organization.
        baseData.getString("type");
        Org organization;
        boolean isInsert = false;
        if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)){
            // With a rid, the stored organization is loaded and edited; if no row has that rid,
            // the setters below fail with a NullPointerException.
            organization = orgService.selectOrgById(rid);
        }else{
            organization = new Org();
            organization.setRid(IdUtils.simpleUUID());
            // Both time roles are set only on creation, so updates keep whatever roles the stored
            // record already has.
            organization.setStartTimeRole("C.E.");
            organization.setEndTimeRole("C.E.");
            // A new identifier is derived from the highest identifier already stored for this
            // source, so two concurrent inserts for the same sourceId can read the same maximum
            // and produce the same identifier.
            String maxIdentifier = orgService.selectMaxIdentifierBySourceId(sourceId);
            if(org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)){
                // When the source has no organizations yet, numbering starts at 00001.
                maxIdentifier = sourceId+"JG"+"00001";
            }else{
                // The number after the "<sourceId>JG" prefix is incremented and re-padded to five
                // digits, e.g. "S1JG00042" becomes "S1JG00043". Integer.valueOf throws
                // NumberFormatException if the remainder is not purely numeric, and values past
                // 99999 simply grow wider than five digits.
                maxIdentifier = sourceId+"JG"+String.format("%05d",Integer.valueOf(maxIdentifier.replace(sourceId+"JG","")) + 1);
            }
            organization.setIdentifier(maxIdentifier);
            organization.setSourceId(sourceId);
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setSourceId(sourceId);
            // get(0) requires at least one newspaper properties row for this sourceId; an empty
            // result throws IndexOutOfBoundsException before anything is written.
            String sourceName = newspaperPropertiesMapper.selectNewspaperPropertiesList(newspaperProperties).get(0).getTitle();
            organization.setSourceName(sourceName);
            // New records, and every child record created below, are tagged with source type
            // "100".
            organization.setSourceType("100");
        }
        // These base fields are overwritten on both insert and update, so a key missing from
        // baseData clears the stored value to null.
        organization.setChiOrganizationName(chiOrganizationName);
        organization.setChiOrganizationNameIndex(chiOrganizationNameIndex);
        organization.setEngOrganizationName(engOrganizationName);
        organization.setStartTime(startTime);
        organization.setFmtStartTime(fmtStartTime);
        organization.setEndTime(endTime);
        organization.setFmtEndTime(fmtEndTime);

        // The insert or update decision repeats the rid test above so that the identifier used by
        // the child records is final before any child is written.
        if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)){
            orgService.updateOrg(organization);
        }else{
            orgService.insertOrg(organization);
            isInsert = true;
        }
        // The newspaper link record is written only for a newly inserted organization that arrives
        // with a pzIdentifier; updates never create or change it.
        if(org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier) && isInsert){
            NewspaperOrg newspaperOrg = new NewspaperOrg();
            newspaperOrg.setRid(IdUtils.simpleUUID());
            newspaperOrg.setNewspaperSourceId(sourceId);
            newspaperOrg.setIdentifier(pzIdentifier);
            newspaperOrg.setOrganizationName(organization.getChiOrganizationName());
            newspaperOrg.setRefSourceIdentifier(organization.getIdentifier());
            // "JG" matches the prefix used when generating organization identifiers.
            newspaperOrg.setRefSourceType("JG");
            newspaperOrgService.insertNewspaperOrg(newspaperOrg);
        }
        // Every child array must be present in the input: getJSONArray returns null for a missing
        // key and size() would then throw. The same holds for each array below.
        JSONArray abbreviates = jsonObject.getJSONArray("abbreviate");
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject(i);
            String abbreviateRid = abbreviate.getString("rid");
            String abbreviatedGeographicalName = abbreviate.getString("abbreviatedGeographicalName");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(abbreviateRid)){
                // An element with a rid must refer to an existing row; if the lookup finds
                // nothing, the setter call fails with a NullPointerException.
                OrgAbbreviate orgAbbreviate = orgAbbreviateService.selectOrgAbbreviateById(abbreviateRid);
                // The value is read from the "abbreviatedGeographicalName" key but stored as the
                // abbreviated organization name.
                orgAbbreviate.setAbbreviatedOrganizationName(abbreviatedGeographicalName);
                orgAbbreviateService.updateOrgAbbreviate(orgAbbreviate);
            }else{
                OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
                orgAbbreviate.setRid(IdUtils.simpleUUID());
                // New child rows are linked to the organization by its identifier, not its rid, so
                // the identifier must already be set, which happens above for both the insert and
                // update paths.
                orgAbbreviate.setIdentifier(organization.getIdentifier());
                orgAbbreviate.setSourceId(sourceId);
                orgAbbreviate.setSourceType("100");
                orgAbbreviate.setAbbreviatedOrganizationName(abbreviatedGeographicalName);;
                orgAbbreviateService.insertOrgAbbreviate(orgAbbreviate);
            }}
        // Removal of existing children happens only when an update sends an empty array. A
        // non-empty array only updates or adds the listed items and never deletes unlisted ones,
        // so removing a single child needs a separate call.
        if(!isInsert && abbreviates.size() == 0){
            OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
            orgAbbreviate.setIdentifier(organization.getIdentifier());
            List<OrgAbbreviate> list = orgAbbreviateService.selectOrgAbbreviateList(orgAbbreviate);
            list.forEach(eve->{
                orgAbbreviateService.deleteOrgAbbreviateById(eve.getRid());
            });
        }

        JSONArray achievements = jsonObject.getJSONArray("achievement");
        for (int i = 0; i < achievements.size(); i++) {
            JSONObject abbreviate = achievements.getJSONObject(i);
            String achievementRid = abbreviate.getString("rid");
            String achievementName = abbreviate.getString("achievement");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(achievementRid)){
                OrgAchievement orgAchievement = orgAchievementService.selectOrgAchievementById(achievementRid);
                orgAchievement.setAchievement(achievementName);
                orgAchievementService.updateOrgAchievement(orgAchievement);
            }else{
                OrgAchievement orgAchievement = new OrgAchievement();
                orgAchievement.setRid(IdUtils.simpleUUID());
                orgAchievement.setIdentifier(organization.getIdentifier());
                orgAchievement.setSourceId(sourceId);
                orgAchievement.setSourceType("100");
                orgAchievement.setAchievement(achievementName);
                orgAchievementService.insertOrgAchievement(orgAchievement);
            }}
        if(!isInsert && achievements.size() == 0){
            OrgAchievement orgAchievement = new OrgAchievement();
            orgAchievement.setIdentifier(organization.getIdentifier());
            List<OrgAchievement> list = orgAchievementService.selectOrgAchievementList(orgAchievement);
            list.forEach(eve->{
                orgAchievementService.deleteOrgAchievementById(eve.getRid());
            });;
        }
        JSONArray addrs = jsonObject.getJSONArray("addr");
        for (int i = 0; i < addrs.size(); i++) {
            JSONObject abbreviate = addrs.getJSONObject(i);
            String achievementRid = abbreviate.getString("rid");
            String address = abbreviate.getString("address");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(achievementRid)){
                OrgAddr orgAddr = orgAddrService.selectOrgAddrById(achievementRid);
                orgAddr.setAddress(address);
                orgAddrService.updateOrgAddr(orgAddr);
            }else{
                OrgAddr orgAddr = new OrgAddr();
                orgAddr.setRid(IdUtils.simpleUUID());
                orgAddr.setIdentifier(organization.getIdentifier());
                orgAddr.setSourceId(sourceId);
                orgAddr.setSourceType("100");
                orgAddr.setAddress(address);
                orgAddrService.insertOrgAddr(orgAddr);
            }}
        if(!isInsert && addrs.size() == 0){
            OrgAddr orgAddr = new OrgAddr();
            orgAddr.setIdentifier(organization.getIdentifier());
            List<OrgAddr> list = orgAddrService.selectOrgAddrList(orgAddr);
            list.forEach(eve->{
                orgAddrService.deleteOrgAddrById(eve.getRid());
            });;
        }
        JSONArray des = jsonObject.getJSONArray("des");
        for (int i = 0; i < des.size(); i++) {
            JSONObject abbreviate = des.getJSONObject(i);
            String descriptionRid = abbreviate.getString("rid");
            String description = abbreviate.getString("description");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(descriptionRid)){
                OrgDes orgDes = orgDesService.selectOrgDesById(descriptionRid);
                orgDes.setDescription(description);
                orgDesService.updateOrgDes(orgDes);
            }else{
                OrgDes orgDes = new OrgDes();
                orgDes.setRid(IdUtils.simpleUUID());
                orgDes.setIdentifier(organization.getIdentifier());
                orgDes.setSourceId(sourceId);
                orgDes.setSourceType("100");
                orgDes.setDescription(description);
                orgDesService.insertOrgDes(orgDes);
            }}
        if(!isInsert && des.size() == 0){
            OrgDes orgDes = new OrgDes();
            orgDes.setIdentifier(organization.getIdentifier());
            List<OrgDes> list = orgDesService.selectOrgDesList(orgDes);
            list.forEach(eve->{
                orgDesService.deleteOrgDesById(eve.getRid());
            });;
        }
        JSONArray events = jsonObject.getJSONArray("event");
        for (int i = 0; i < events.size(); i++) {
            JSONObject abbreviate = events.getJSONObject(i);
            String eventRid = abbreviate.getString("rid");
            String eventName = abbreviate.getString("eventName");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(eventRid)){
                OrgEvent orgEvent = orgEventService.selectOrgEventById(eventRid);
                orgEvent.setEventName(eventName);
                orgEventService.updateOrgEvent(orgEvent);
            }else{
                OrgEvent orgEvent = new OrgEvent();
                orgEvent.setRid(IdUtils.simpleUUID());
                orgEvent.setIdentifier(organization.getIdentifier());
                orgEvent.setSourceId(sourceId);
                orgEvent.setSourceType("100");
                orgEvent.setEventName(eventName);
                orgEventService.insertOrgEvent(orgEvent);
            }}
        if(!isInsert && events.size() == 0){
            OrgEvent orgEvent = new OrgEvent();
            orgEvent.setIdentifier(organization.getIdentifier());
            List<OrgEvent> list = orgEventService.selectOrgEventList(orgEvent);
            list.forEach(eve->{
                orgEventService.deleteOrgEventById(eve.getRid());
            });;
        }
        JSONArray orgPrevs = jsonObject.getJSONArray("prev");
        for (int i = 0; i < orgPrevs.size(); i++) {
            JSONObject abbreviate = orgPrevs.getJSONObject(i);
            String orgPrevRid = abbreviate.getString("rid");
            String previousOrganization = abbreviate.getString("previousOrganization");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(orgPrevRid)){
                OrgPrev orgPrev = orgPrevService.selectOrgPrevById(orgPrevRid);
                orgPrev.setPreviousOrganization(previousOrganization);
                orgPrevService.updateOrgPrev(orgPrev);
            }else{
                OrgPrev orgPrev = new OrgPrev();
                orgPrev.setRid(IdUtils.simpleUUID());
                orgPrev.setIdentifier(organization.getIdentifier());
                orgPrev.setSourceId(sourceId);
                orgPrev.setSourceType("100");
                orgPrev.setPreviousOrganization(previousOrganization);
                orgPrevService.insertOrgPrev(orgPrev);
            }}
        if(!isInsert && orgPrevs.size() == 0){
            OrgPrev orgPrev = new OrgPrev();
            orgPrev.setIdentifier(organization.getIdentifier());
            List<OrgPrev> list = orgPrevService.selectOrgPrevList(orgPrev);
            list.forEach(eve->{
                orgPrevService.deleteOrgPrevById(eve.getRid());
            });;
        }
        JSONArray nexts = jsonObject.getJSONArray("next");
        for (int i = 0; i < nexts.size(); i++) {
            JSONObject abbreviate = nexts.getJSONObject(i);
            String orgNextRid = abbreviate.getString("rid");
            String nextOrganization = abbreviate.getString("nextOrganization");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(orgNextRid)){
                OrgNext orgNext = orgNextService.selectOrgNextById(orgNextRid);
                orgNext.setNextOrganization(nextOrganization);
                orgNextService.updateOrgNext(orgNext);
            }else{
                OrgNext orgNext = new OrgNext();
                orgNext.setRid(IdUtils.simpleUUID());
                orgNext.setIdentifier(organization.getIdentifier());
                orgNext.setSourceId(sourceId);
                orgNext.setSourceType("100");
                orgNext.setNextOrganization(nextOrganization);
                orgNextService.insertOrgNext(orgNext);
            }}
        if(!isInsert && nexts.size() == 0){
            OrgNext orgNext = new OrgNext();
            orgNext.setIdentifier(organization.getIdentifier());
            List<OrgNext> list = orgNextService.selectOrgNextList(orgNext);
            list.forEach(eve->{
                orgNextService.deleteOrgNextById(eve.getRid());
            });;
        }
        // Each personal entry carries both a name and a description, and an update overwrites
        // both.
        JSONArray personals = jsonObject.getJSONArray("personal");
        for (int i = 0; i < personals.size(); i++) {
            JSONObject abbreviate = personals.getJSONObject(i);
            String personalRid = abbreviate.getString("rid");
            String personalName = abbreviate.getString("personalName");
            String personalDescription = abbreviate.getString("personalDescription");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(personalRid)){
                OrgPersonal personal = orgPersonalService.selectOrgPersonalById(personalRid);
                personal.setPersonalName(personalName);
                personal.setPersonalDescription(personalDescription);
                orgPersonalService.updateOrgPersonal(personal);
            }else{
                OrgPersonal personal = new OrgPersonal();
                personal.setRid(IdUtils.simpleUUID());
                personal.setIdentifier(organization.getIdentifier());
                personal.setSourceId(sourceId);
                personal.setSourceType("100");
                personal.setPersonalName(personalName);
                personal.setPersonalDescription(personalDescription);
                orgPersonalService.insertOrgPersonal(personal);
            }}
        if(!isInsert && personals.size() == 0){
            OrgPersonal personal = new OrgPersonal();
            personal.setIdentifier(organization.getIdentifier());
            List<OrgPersonal> list = orgPersonalService.selectOrgPersonalList(personal);
            list.forEach(eve->{
                orgPersonalService.deleteOrgPersonalById(eve.getRid());
            });;
        }

    }

    /**
     * Same pattern as addOrUpdateOrg for a product and its description and yield children, using
     * "WC" as the identifier prefix. No newspaper link record is created for products.
     */
    @Override
    public void addOrUpdateProduct(JSONObject jsonObject) {
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        String sourceId = baseData.getString("sourceId");
        // The pzIdentifier value is read but not used for products.
        baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");
        String productName = baseData.getString("productName");
        String productNameIndex = baseData.getString("productNameIndex");
        String originPlace = baseData.getString("originPlace");
        String originPlaceIndex = baseData.getString("originPlaceIndex");
        String type = baseData.getString("type");
        Product product;
        boolean isInsert = false;
        if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)){
            product = productService.selectProductById(rid);
        }else{
            product = new Product();
            product.setRid(IdUtils.simpleUUID());
            String maxIdentifier = productService.selectMaxIdentifierBySourceId(sourceId);
            if(org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)){
                maxIdentifier = sourceId+"WC"+"00001";
            }else{
                // Same numbering rule as for organizations, e.g. "S1WC00009" becomes "S1WC00010".
                maxIdentifier = sourceId+"WC"+String.format("%05d",Integer.valueOf(maxIdentifier.replace(sourceId+"WC","")) + 1);
            }
            product.setIdentifier(maxIdentifier);
            product.setSourceId(sourceId);
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setSourceId(sourceId);
            // Requires at least one newspaper properties row for the sourceId, as for
            // organizations.
            String sourceName = newspaperPropertiesMapper.selectNewspaperPropertiesList(newspaperProperties).get(0).getTitle();
            product.setSourceName(sourceName);
            product.setSourceType("100");
        }
        product.setProductName(productName);
        product.setProductNameIndex(productNameIndex);
        product.setOriginPlace(originPlace);
        product.setOriginPlaceIndex(originPlaceIndex);
        // The type from baseData is stored on the product, unlike for organizations.
        product.setType(type);

        if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)){
            productService.updateProduct(product);
        }else{
            productService.insertProduct(product);
            isInsert = true;
        }
        JSONArray des = jsonObject.getJSONArray("des");
        for (int i = 0; i < des.size(); i++) {
            JSONObject abbreviate = des.getJSONObject(i);
            String productDesRid = abbreviate.getString("rid");
            String description = abbreviate.getString("description");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(productDesRid)){
                ProductDes productDes = productDesService.selectProductDesById(productDesRid);
                productDes.setDescription(description);
                productDesService.updateProductDes(productDes);
            }else{
                ProductDes productDes = new ProductDes();
                productDes.setRid(IdUtils.simpleUUID());
                productDes.setIdentifier(product.getIdentifier());
                productDes.setSourceId(sourceId);
                productDes.setSourceType("100");
                productDes.setDescription(description);
                productDesService.insertProductDes(productDes);
            }}
        // An empty description array on update deletes all existing descriptions for this
        // product's identifier.
        if(!isInsert && des.size() == 0){
            ProductDes productDes = new ProductDes();
            productDes.setIdentifier(product.getIdentifier());
            List<ProductDes> list = productDesService.selectProductDesList(productDes);
            list.forEach(eve->{
                productDesService.deleteProductDesById(eve.getRid());
            });;
        }
        JSONArray yields = jsonObject.getJSONArray("yield");
        for (int i = 0; i < yields.size(); i++) {
            JSONObject abbreviate = yields.getJSONObject(i);
            String yieldRid = abbreviate.getString("rid");
            String yield = abbreviate.getString("yield");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(yieldRid)){
                // An element with a rid must refer to an existing yield row, or the setter fails
                // with a NullPointerException.
                ProductYield productYield = productYieldService.selectProductYieldById(yieldRid);
                productYield.setYield(yield);
                productYieldService.updateProductYield(productYield);
            }else{
                ProductYield productYield = new ProductYield();
                productYield.setRid(IdUtils.simpleUUID());
                productYield.setIdentifier(product.getIdentifier());
                productYield.setSourceId(sourceId);
                productYield.setSourceType("100");
                productYield.setYield(yield);
                productYieldService.insertProductYield(productYield);
            }}
        // An empty yield array on update deletes all existing yields for this product's
        // identifier.
        if(!isInsert && yields.size() == 0){
            ProductYield productYield = new ProductYield();
            productYield.setIdentifier(product.getIdentifier());
            List<ProductYield> list = productYieldService.selectProductYieldList(productYield);
            list.forEach(eve->{
                productYieldService.deleteProductYieldById(eve.getRid());
            });;
        }
    }

}

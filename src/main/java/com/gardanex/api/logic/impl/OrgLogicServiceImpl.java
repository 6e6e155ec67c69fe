/*
 * Imports organization records from an XML file into a set of organization tables, inside one
 * transaction. orgXMLLogic reads each organization element and splits its repeated child lists
 * into one row per non-blank value: abbreviations, addresses, descriptions, predecessors,
 * successors, achievements, linked persons and events. It then writes a main Org row, plus an
 * OrgTemp row that repeats the scalar fields and adds semicolon-joined copies of most lists.
 * Source ID, source type and source name carry across loop iterations, so later organizations
 * reuse what earlier ones set. getType maps a source identifier to a type code, and
 * deleteNewspaperOrgBySourceId clears the same ten tables the import clears before its first
 * insert.
 */
package com.gardanex.api.logic.impl;

import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.logic.OrgLogicService;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.ChineseCharacterUtil;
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
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.mapper.OrgAbbreviateMapper;
import com.gardanex.knowledge.organization.mapper.OrgAchievementMapper;
import com.gardanex.knowledge.organization.mapper.OrgAddrMapper;
import com.gardanex.knowledge.organization.mapper.OrgDesMapper;
import com.gardanex.knowledge.organization.mapper.OrgEventMapper;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextMapper;
import com.gardanex.knowledge.organization.mapper.OrgPersonalMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevMapper;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.literature.mapper.LiteraturePropertiesMapper;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.poi.ss.formula.functions.T;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description : 机构表XML解析逻辑层
 */
@Service
public class OrgLogicServiceImpl implements OrgLogicService {

    private static final Logger log = LoggerFactory.getLogger(OrgLogicServiceImpl.class);

    /**
     * Runs the plain SQL counts and title lookups below; every write goes through the mappers
     * instead.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;
    /**
     * This mapper and the nine organization mappers after it each back one table, used both for
     * the delete by source ID and for the per-row inserts.
     */
    @Resource
    private OrgMapper orgMapper;
    @Resource
    private OrgAbbreviateMapper orgAbbreviateMapper;
    @Resource
    private OrgAchievementMapper orgAchievementMapper;
    @Resource
    private OrgAddrMapper orgAddrMapper;
    @Resource
    private OrgDesMapper orgDesMapper;
    @Resource
    private OrgTempMapper orgTempMapper;
    @Resource
    private OrgEventMapper orgEventMapper;
    @Resource
    private OrgNextMapper orgNextMapper;
    @Resource
    private OrgPrevMapper orgPrevMapper;
    @Resource
    private OrgPersonalMapper orgPersonalMapper;
    @Resource
    private BookPropertiesMapper bookPropertiesMapper;
    @Resource
    private LiteraturePropertiesMapper literaturePropertiesMapper;
    @Resource
    private NewspaperPropertiesMapper newspaperPropertiesMapper;

    private BeanPropertyRowMapper<T> rowMapper = new BeanPropertyRowMapper<T>() {

        @Override
        protected void initBeanWrapper(BeanWrapper bw) {
            super.initBeanWrapper(bw);
        }
    };

    /**
     * Any exception inside the try, from parsing to a missing child element, is logged and
     * rethrown as ServiceException. Because it leaves the method as an exception, rollbackFor =
     * Exception.class undoes the deletes and inserts already made for this file. Success is
     * returned only after every organization has been written.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult orgXMLLogic(String path) {
        // 记录开始时间
        long l1 = System.currentTimeMillis();

        // 01 先由 SAXReader 建立XML对象
        SAXReader saxReader = new SAXReader();

        // The three features turn off external general entities, external parameter entities and
        // external DTD loading before the file is read, so the parser does not fetch resources
        // that the document names.
        try {
            // 禁止解析外部实体
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            File file = new File(path);

            // A missing or malformed file throws here, before any database change, and the catch
            // below turns that into ServiceException.
            Document document = saxReader.read(file);

            // 获取根节点
            Element rootElement = document.getRootElement();

            // 将xml对象看成链表，从根节点到子节点，不断遍历元素(element)的集合
            // 02 遍历知识资源
            // 使用elements(String name) 方法返回element节点下name命名的所有子节点

            // 知识资源类型
            String sourceType = "";
            // 资源识别码，未给出时沿用上一机构的识别码
            String sourceIdentifierTemp = "";
            // Resolved title of the source. Once a lookup finds exactly one row it is kept for
            // every later organization; while it is still blank, the lookup is repeated for each
            // organization.
            String sourceName = "";

            // Only direct children named organization are processed; an empty list writes nothing
            // and deletes nothing.
            List<Element> elements = rootElement.elements("organization");
            // 遍历机构
            for (int i = 0; i < elements.size(); i++) {
                // A fresh Org per element; its fields are set only after all of its child rows
                // have been inserted.
                Org org = new Org();
                // 遍历element的每一项
                Element element = elements.get(i);
                // 获取element中识别码(必须有) identifier="CB17H000101000000000000000006FP"
                String identifier = element.attributeValue("identifier");
                // 获取element中机构类型(必须有) type="2"
                String type = element.attributeValue("type");
                // 获取element的值(必须有) <chiOrganizationName>北京市教育委员会</chiOrganizationName>
                String chiOrganizationName = element.elementText("chiOrganizationName");
                // 获取element的值(可能为空) <engOrganizationName>civil liberty</engOrganizationName>
                String engOrganizationName = element.elementText("engOrganizationName");
                // 获取资源识别码，取最后一个sourceIDs中的sourceID
                Iterator<Element> it = element.elementIterator("sourceIDs");
                // Each sourceIDs element overwrites the running value, so the last one wins. If
                // the first organization has none, the ID is still empty, the substring below
                // throws, and the whole import fails.
                while (it.hasNext()) {
                    Element e = it.next();

                    String sourceIdentifierEle = e.elementText("sourceID");
                    sourceIdentifierTemp = sourceIdentifierEle;
                }

                // 根据识别码判定类型，截取4+1 3位类型代码
                String sourceTypeSign = sourceIdentifierTemp.substring(4, 7);
                // The type sign is the characters at indexes 4 to 6; for example, an ID whose
                // fifth to seventh characters are 210 gives "210", and an ID shorter than 7
                // characters throws. Old rows are cleared only once, on the first organization and
                // by its source ID. Newspaper sources skip this, and any other source ID met later
                // is not cleared here.
                if (i == 0 && !sourceTypeSign.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
                    // 如果是第一个机构则删除原XML中机构信息 物理删除
                    orgMapper.deleteBatchOrgBySourceId(sourceIdentifierTemp);
                    orgTempMapper.deleteBatchOrgTempBySourceId(sourceIdentifierTemp);
                    orgAbbreviateMapper.deleteBatchOrgAbbreviateBySourceId(sourceIdentifierTemp);
                    orgAchievementMapper.deleteBatchOrgAchievementBySourceId(sourceIdentifierTemp);
                    orgAddrMapper.deleteBatchOrgAddrBySourceId(sourceIdentifierTemp);
                    orgDesMapper.deleteBatchOrgDesBySourceId(sourceIdentifierTemp);
                    orgEventMapper.deleteBatchOrgEventBySourceId(sourceIdentifierTemp);
                    orgPrevMapper.deleteBatchOrgPrevBySourceId(sourceIdentifierTemp);
                    orgNextMapper.deleteBatchOrgNextBySourceId(sourceIdentifierTemp);
                    orgPersonalMapper.deleteBatchOrgPersonalBySourceId(sourceIdentifierTemp);
                }

                // 资源类型
                if (StringUtils.isBlank(sourceType)) {
                    // Fixed from the first organization's source ID; later organizations keep that
                    // type even when their own source ID differs.
                    sourceType = this.getType(sourceIdentifierTemp);
                }
                // 开始时间数组
                List<Element> startTimeTemp = element.elements("startTime");
                // The first startTime element supplies the raw time and the second supplies the
                // role attribute and the formatted time. Each organization therefore needs at
                // least two startTime elements, or get(1) throws and the import rolls back.
                String startTime = startTimeTemp.get(0).getStringValue();
                String startTimeRole = startTimeTemp.get(1).attributeValue("role");
                String fmtStartTime = startTimeTemp.get(1).getStringValue();
                // 结束时间数组
                List<Element> endTimeTemp = element.elements("endTime");
                // endTime follows the same two-element layout as startTime and fails the same way
                // when fewer than two are present.
                String endTime = endTimeTemp.get(0).getStringValue();
                String endTimeRole = endTimeTemp.get(1).attributeValue("role");
                String fmtEndTime = endTimeTemp.get(1).getStringValue();

                // 资源名称
                if (sourceType.equals(ApiConstants.SOURCETYPE_BOOK) && StringUtils.isBlank(sourceName)) {
                    // The title is read only when exactly one undeleted book row matches. Zero or
                    // several matches leave sourceName blank, so the next organization queries
                    // again.
                    Integer bookCount = jdbcTemplate.queryForObject(
                            "SELECT COUNT(1) " + "        FROM tsk_book_properties O" + "        WHERE O.del_flag = '0' "
                                    + "and O.SOURCE_ID = ? ",
                            Integer.class, sourceIdentifierTemp);

                    if (bookCount == 1) {
                        sourceName = jdbcTemplate.queryForObject(
                                "SELECT O.TITLE " + "          FROM tsk_book_properties O "
                                        + "          WHERE O.del_flag = '0' and O.SOURCE_ID = ? ",
                                String.class, sourceIdentifierTemp);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_NEWSPAPER) && StringUtils.isBlank(sourceName)) {
                    // Same count-then-title rule as the book branch, against the newspaper
                    // properties table.
                    Integer newspaperCount = jdbcTemplate.queryForObject(
                            "SELECT COUNT(1) " + "        FROM bzk_newspaper_properties NP"
                                    + "        WHERE NP.del_flag = '0' and NP.SOURCE_ID = ? ",
                            Integer.class, sourceIdentifierTemp);
                    if (newspaperCount == 1) {
                        sourceName = jdbcTemplate.queryForObject(
                                "SELECT NP.TITLE " + "           FROM bzk_newspaper_properties NP "
                                        + "          WHERE NP.del_flag = '0' and NP.SOURCE_ID = ? ",
                                String.class, sourceIdentifierTemp);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_LITERATURE) && StringUtils.isBlank(sourceName)) {
                    // Same count-then-title rule, against the literature properties table.
                    Integer literatureCount = jdbcTemplate.queryForObject(
                            "SELECT COUNT(1) " + "        FROM gjk_literature_properties NP"
                                    + "        WHERE NP.del_flag = '0' and NP.SOURCE_ID = ? ",
                            Integer.class, sourceIdentifierTemp);
                    if (literatureCount == 1) {
                        sourceName = jdbcTemplate.queryForObject(
                                "SELECT NP.TITLE " + "           FROM gjk_literature_properties NP "
                                        + "          WHERE NP.del_flag = '0' and NP.SOURCE_ID = ? ",
                                String.class, sourceIdentifierTemp);
                    }
                }
                // 缩写数组
                String abbreviatedOrganizationNamesTemp = "";
                // Within each wrapper element, child values are joined with semicolons for
                // OrgTemp, and each non-blank value also gets its own row with a fresh UUID. The
                // join keeps blank values: A, blank, B gives "A;;B" but only two rows. Because the
                // join restarts at index 0 of every wrapper, with two wrappers only the second
                // wrapper's values remain in the joined text.
                List<Element> abbreviatedOrganizationNamesListTemp = element.elements("abbreviatedOrganizationNames");
                // 遍历缩写list
                for (int ii = 0; ii < abbreviatedOrganizationNamesListTemp.size(); ii++) {
                    Element e = abbreviatedOrganizationNamesListTemp.get(ii);
                    List<Element> abbreviatedOrganizationNameList = e.elements("abbreviatedOrganizationName");
                    // 遍历缩写名list
                    for (int iii = 0; iii < abbreviatedOrganizationNameList.size(); iii++) {
                        // getStringValue returns the element's whole text content, including text
                        // of nested elements.
                        String abbreviatedOrganizationName = abbreviatedOrganizationNameList.get(iii).getStringValue();
                        if (iii == 0) {
                            abbreviatedOrganizationNamesTemp = abbreviatedOrganizationName;
                        } else {
                            abbreviatedOrganizationNamesTemp = abbreviatedOrganizationNamesTemp + ";" + abbreviatedOrganizationName;
                        }
                        // A blank value gets no row here, but it was already added to the joined
                        // text above.
                        if (StringUtils.isNotBlank(abbreviatedOrganizationName)) {
                            OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
                            // 缩写ID
                            orgAbbreviate.setRid(IdUtils.simpleUUID());
                            // 资源id
                            orgAbbreviate.setSourceId(sourceIdentifierTemp);
                            // 资源类型
                            orgAbbreviate.setSourceType(sourceType);
                            // 机构识别码
                            orgAbbreviate.setIdentifier(identifier);
                            // 缩写名称
                            orgAbbreviate.setAbbreviatedOrganizationName(abbreviatedOrganizationName);
                            // 插入机构缩写表
                            orgAbbreviateMapper.insertOrgAbbreviate(orgAbbreviate);

                        }
                    }
                }

                // 地址数组
                String addressTemp = "";
                // Same join-and-insert pattern as the abbreviations, feeding addressTemp and the
                // address table.
                List<Element> orgAddressListTemp = element.elements("addresses");
                // 遍历地址集合
                for (int ii = 0; ii < orgAddressListTemp.size(); ii++) {
                    Element e = orgAddressListTemp.get(ii);
                    List<Element> addressList = e.elements("address");
                    // 遍历地址list
                    for (int iii = 0; iii < addressList.size(); iii++) {
                        String address = addressList.get(iii).getStringValue();
                        if (iii == 0) {
                            addressTemp = address;
                        } else {
                            addressTemp = addressTemp + ";" + address;
                        }
                        if (StringUtils.isNotBlank(address)) {
                            OrgAddr orgAddr = new OrgAddr();
                            // 地址ID
                            orgAddr.setRid(IdUtils.simpleUUID());
                            // 资源id
                            orgAddr.setSourceId(sourceIdentifierTemp);
                            // 资源类型
                            orgAddr.setSourceType(sourceType);
                            // 机构识别码
                            orgAddr.setIdentifier(identifier);
                            // 机构地址
                            orgAddr.setAddress(address);
                            // 插入机构地址表
                            orgAddrMapper.insertOrgAddr(orgAddr);

                        }
                    }
                }

                // 描述数组
                String orgDesTemp = "";
                // Same pattern; orderNum is the 1-based position within its wrapper. It restarts
                // at 1 for each descriptions element and also counts blank entries that were not
                // inserted, so X, blank, Y are stored with order numbers 1 and 3.
                List<Element> orgDesListTemp = element.elements("descriptions");
                // 遍历机构描述集合
                for (int ii = 0; ii < orgDesListTemp.size(); ii++) {
                    Element e = orgDesListTemp.get(ii);
                    List<Element> orgDesList = e.elements("description");
                    // 遍历机构描述list
                    for (int iii = 0; iii < orgDesList.size(); iii++) {
                        String orgDescription = orgDesList.get(iii).getStringValue();
                        if (iii == 0) {
                            orgDesTemp = orgDescription;
                        } else {
                            orgDesTemp = orgDesTemp + ";" + orgDescription;
                        }
                        if (StringUtils.isNotBlank(orgDescription)) {
                            OrgDes orgDes = new OrgDes();
                            // 描述ID
                            orgDes.setRid(IdUtils.simpleUUID());
                            // 资源id
                            orgDes.setSourceId(sourceIdentifierTemp);
                            // 资源类型
                            orgDes.setSourceType(sourceType);
                            // 机构识别码
                            orgDes.setIdentifier(identifier);
                            // 机构描述
                            orgDes.setDescription(orgDescription);
                            // 序号
                            orgDes.setOrderNum(iii + 1);
                            // 插入机构描述表
                            orgDesMapper.insertOrgDes(orgDes);

                        }
                    }
                }

                // 前机构数组
                String orgPrevTemp = "";
                // Same pattern, feeding orgPrevTemp and the predecessor table.
                List<Element> orgPrevListTemp = element.elements("previousOrganizations");
                // 遍历前机构集合
                for (int ii = 0; ii < orgPrevListTemp.size(); ii++) {
                    Element e = orgPrevListTemp.get(ii);
                    List<Element> orgPrevList = e.elements("previousOrganization");
                    // 遍历前机构list
                    for (int iii = 0; iii < orgPrevList.size(); iii++) {
                        String orgPrev = orgPrevList.get(iii).getStringValue();
                        if (iii == 0) {
                            orgPrevTemp = orgPrev;
                        } else {
                            orgPrevTemp = orgPrevTemp + ";" + orgPrev;
                        }
                        if (StringUtils.isNotBlank(orgPrev)) {
                            OrgPrev getOrgPrev = new OrgPrev();
                            // 前机构ID
                            getOrgPrev.setRid(IdUtils.simpleUUID());
                            // 资源id
                            getOrgPrev.setSourceId(sourceIdentifierTemp);
                            // 资源类型
                            getOrgPrev.setSourceType(sourceType);
                            // 机构识别码
                            getOrgPrev.setIdentifier(identifier);
                            // 前机构
                            getOrgPrev.setPreviousOrganization(orgPrev);
                            // 插入前机构表
                            orgPrevMapper.insertOrgPrev(getOrgPrev);
                        }
                    }
                }

                // 后机构数组
                String orgNextTemp = "";
                // Same pattern, feeding orgNextTemp and the successor table.
                List<Element> orgNextListTemp = element.elements("nextOrganizations");
                // 遍历后机构集合
                for (int ii = 0; ii < orgNextListTemp.size(); ii++) {
                    Element e = orgNextListTemp.get(ii);
                    List<Element> orgNextList = e.elements("nextOrganization");
                    // 遍历后机构list
                    for (int iii = 0; iii < orgNextList.size(); iii++) {
                        String orgNext = orgNextList.get(iii).getStringValue();
                        if (iii == 0) {
                            orgNextTemp = orgNext;
                        } else {
                            orgNextTemp = orgNextTemp + ";" + orgNext;
                        }
                        if (StringUtils.isNotBlank(orgNext)) {
                            OrgNext getOrgNext = new OrgNext();
                            // 后机构ID
                            getOrgNext.setRid(IdUtils.simpleUUID());
                            // 资源id
                            getOrgNext.setSourceId(sourceIdentifierTemp);
                            // 资源类型
                            getOrgNext.setSourceType(sourceType);
                            // 机构识别码
                            getOrgNext.setIdentifier(identifier);
                            // 后机构
                            getOrgNext.setNextOrganization(orgNext);
                            // 插入后机构表
                            orgNextMapper.insertOrgNext(getOrgNext);
                        }
                    }
                }

                // 机构成就数组
                String orgAchievementTemp = "";
                // Same pattern, feeding orgAchievementTemp and the achievement table.
                List<Element> orgAchievementListTemp = element.elements("achievements");
                // 遍历机构成就集合
                for (int ii = 0; ii < orgAchievementListTemp.size(); ii++) {
                    Element e = orgAchievementListTemp.get(ii);
                    List<Element> orgAchievementList = e.elements("achievement");
                    // 遍历机构成就list
                    for (int iii = 0; iii < orgAchievementList.size(); iii++) {
                        String achievement = orgAchievementList.get(iii).getStringValue();
                        if (iii == 0) {
                            orgAchievementTemp = achievement;
                        } else {
                            orgAchievementTemp = orgAchievementTemp + ";" + achievement;
                        }
                        if (StringUtils.isNotBlank(achievement)) {
                            OrgAchievement orgAchievement = new OrgAchievement();
                            // 机构成就ID
                            orgAchievement.setRid(IdUtils.simpleUUID());
                            // 资源id
                            orgAchievement.setSourceId(sourceIdentifierTemp);
                            // 资源类型
                            orgAchievement.setSourceType(sourceType);
                            // 机构识别码
                            orgAchievement.setIdentifier(identifier);
                            orgAchievement.setAchievement(achievement);
                            // 插入机构成就表
                            orgAchievementMapper.insertOrgAchievement(orgAchievement);

                        }
                    }
                }

                // 先型人物数组
                List<Element> orgPersonalListTemp = element.elements("personals");
                // 遍历先型人物集合
                for (int ii = 0; ii < orgPersonalListTemp.size(); ii++) {
                    Element e = orgPersonalListTemp.get(ii);
                    List<Element> orgPersonalList = e.elements("personal");
                    // 遍历先型人物list
                    for (int iii = 0; iii < orgPersonalList.size(); iii++) {
                        Element orgPersonalTemp = orgPersonalList.get(iii);
                        // dom4j returns null when personalName is absent, so every personal
                        // element needs one or getStringValue fails and the import rolls back.
                        // Persons are not joined into OrgTemp; only one row per non-blank name is
                        // written.
                        Element orgPersonalTempEle = orgPersonalTemp.element("personalName");
                        String personalName = orgPersonalTempEle.getStringValue();
                        if (StringUtils.isNotBlank(personalName)) {
                            // elementTextTrim gives the trimmed description text, or null when the
                            // child is absent.
                            String personalDescription = orgPersonalTemp.elementTextTrim("personalDescription");
                            String refSourceIdentifier = orgPersonalTempEle.attributeValue("refid");
                            String refSourceType = "";
                            String refSourceName = "";
                            // The refid on personalName links to another resource. Its type comes
                            // from getType, and its name is read from zsk_personal only when
                            // exactly one undeleted row has that identifier; otherwise the name
                            // stays empty.
                            if (StringUtils.isNotBlank(refSourceIdentifier)) {
                                refSourceType = getType(refSourceIdentifier);
                                Integer orgPersonalCount = jdbcTemplate.queryForObject(
                                        "select count(1) " + "        from zsk_personal zp"
                                                + "        where zp.del_flag = '0' and zp.identifier = ? ",
                                        Integer.class, refSourceIdentifier);
                                if (orgPersonalCount == 1) {
                                    refSourceName = jdbcTemplate.queryForObject(
                                            "select zp.source_name " + "          from zsk_personal zp "
                                                    + "          where zp.del_flag = '0' and zp.identifier = ? ",
                                            String.class, refSourceIdentifier);
                                }
                            }
                            OrgPersonal orgPersonal = new OrgPersonal();
                            // 先型人物ID
                            orgPersonal.setRid(IdUtils.simpleUUID());
                            // 资源id
                            orgPersonal.setSourceId(sourceIdentifierTemp);
                            // 资源类型
                            orgPersonal.setSourceType(sourceType);
                            // 机构识别码
                            orgPersonal.setIdentifier(identifier);
                            // 先型人物名称
                            orgPersonal.setPersonalName(personalName);
                            // 与该知识资源的关系
                            orgPersonal.setPersonalDescription(personalDescription);
                            // refSourceIdentifier is null, not empty, when the refid attribute is
                            // absent, while the type and name default to empty strings.
                            orgPersonal.setRefSourceIdentifier(refSourceIdentifier);
                            orgPersonal.setRefSourceType(refSourceType);
                            orgPersonal.setRefSourceName(refSourceName);
                            // 插入先型人物表
                            orgPersonalMapper.insertOrgPersonal(orgPersonal);

                        }
                    }
                }

                // 事件数组
                List<Element> orgEventListTemp = element.elements("events");
                // 遍历事件集合
                for (int ii = 0; ii < orgEventListTemp.size(); ii++) {
                    Element e = orgEventListTemp.get(ii);
                    List<Element> orgEventList = e.elements("event");
                    // 遍历事件list
                    for (int iii = 0; iii < orgEventList.size(); iii++) {
                        // Events only get rows and are not joined into OrgTemp.
                        String event = orgEventList.get(iii).getStringValue();

                        if (StringUtils.isNotBlank(event)) {
                            OrgEvent orgEvent = new OrgEvent();
                            // 事件ID
                            orgEvent.setRid(IdUtils.simpleUUID());
                            // 资源id
                            orgEvent.setSourceId(sourceIdentifierTemp);
                            // 资源类型
                            orgEvent.setSourceType(sourceType);
                            // 机构识别码
                            orgEvent.setIdentifier(identifier);
                            // 事件
                            orgEvent.setEventName(event);
                            // 插入事件表
                            orgEventMapper.insertOrgEvent(orgEvent);

                        }
                    }
                }

                // 中文汉字首字母
                if (StringUtils.isNotBlank(chiOrganizationName)) {
                    org.setChiOrganizationName(chiOrganizationName);
                    // The index letter comes from the spelling string returned by
                    // ChineseCharacterUtil.getSpells. It is that string's first character when the
                    // name starts with a character in U+4E00 to U+9FA5, otherwise its second
                    // character. A blank name leaves both the name and its index unset on Org and
                    // on OrgTemp.
                    if (chiOrganizationName.substring(0, 1).matches("[\u4e00-\u9fa5]")) {
                        org.setChiOrganizationNameIndex(ChineseCharacterUtil.getSpells(chiOrganizationName).substring(0, 1));
                    } else {
                        org.setChiOrganizationNameIndex(ChineseCharacterUtil.getSpells(chiOrganizationName).substring(1, 2));
                    }

                }

                // Org and OrgTemp each get their own UUID; they share the identifier and source
                // fields, not rid.
                org.setRid(IdUtils.simpleUUID());
                // 机构识别码
                org.setIdentifier(identifier);
                // 资源ID
                org.setSourceId(sourceIdentifierTemp);
                // 资源类型
                org.setSourceType(sourceType);
                // 资源名称
                org.setSourceName(sourceName);
                // 英文名称
                org.setEngOrganizationName(engOrganizationName);
                // 机构类型
                org.setType(type);
                // 机构开始时间
                org.setStartTime(startTime);
                // 中断或重大变迁标识
                org.setStartTimeRole(startTimeRole);
                // 开展时间
                org.setFmtStartTime(fmtStartTime);
                // 消亡或重大变迁截止时间
                org.setEndTime(endTime);
                // 中断或重大变迁标识
                org.setEndTimeRole(endTimeRole);
                // 消亡时间
                org.setFmtEndTime(fmtEndTime);
                // The main row is inserted only after every child row for this organization.
                orgMapper.insertOrg(org);

                // 插入临时机构表
                OrgTemp orgTemp = new OrgTemp();
                orgTemp.setRid(IdUtils.simpleUUID());
                // 机构识别码
                orgTemp.setIdentifier(identifier);
                // 资源ID
                orgTemp.setSourceId(sourceIdentifierTemp);
                // 资源类型
                orgTemp.setSourceType(sourceType);
                // 资源名称
                orgTemp.setSourceName(sourceName);
                // 中文名称
                orgTemp.setChiOrganizationName(org.getChiOrganizationName());
                // 中文名称索引
                orgTemp.setChiOrganizationNameIndex(org.getChiOrganizationNameIndex());
                // 英文名称
                orgTemp.setEngOrganizationName(engOrganizationName);
                // 机构类型
                orgTemp.setType(type);
                // 机构开始时间
                orgTemp.setStartTime(startTime);
                // 中断或重大变迁标识
                orgTemp.setStartTimeRole(startTimeRole);
                // 开展时间
                orgTemp.setFmtStartTime(fmtStartTime);
                // 消亡或重大变迁截止时间
                orgTemp.setEndTime(endTime);
                // 中断或重大变迁标识
                orgTemp.setEndTimeRole(endTimeRole);
                // 消亡时间
                orgTemp.setFmtEndTime(fmtEndTime);
                // 成就
                orgTemp.setAchievement(orgAchievementTemp);
                // 描述
                orgTemp.setDescription(orgDesTemp);
                // 地址
                orgTemp.setAddress(addressTemp);
                // 前置机构
                orgTemp.setPreviousOrganization(orgPrevTemp);
                // 后置机构
                orgTemp.setNextOrganization(orgNextTemp);
                // 缩写名称
                orgTemp.setAbbreviatedOrganizationName(abbreviatedOrganizationNamesTemp);
                // 标识
                orgTemp.setDelFlag("0");
                // OrgTemp repeats the Org fields and adds the semicolon-joined lists built above,
                // with delFlag set to 0.
                orgTempMapper.insertOrgTemp(orgTemp);
            }

        } catch (Exception e) {
            // Only the message is logged. The path and message go into the ServiceException, and
            // rethrowing it is what makes the transaction roll back.
            log.error(e.getMessage());
            throw new ServiceException("解析机构XML信息" + path + "失败: " + e.getMessage());
        }

        // 记录结束时间
        long l2 = System.currentTimeMillis();

        // 实际执行时间
        long lDate = l2 - l1;

        // The elapsed time covers parsing and every database call for the file.
        log.info("耗时：" + lDate + "ms");
        // Reached only when no exception occurred, because the catch always rethrows.
        return AjaxResult.success();
    }

    /**
     * <p> 获取资源类型 </p>
     * @param sourceIdentifierTemp
     * @return java.lang.String
     */
    private String getType(String sourceIdentifierTemp) {
        // 资源类型
        String sourceType = "";
        // The identifier needs at least 7 characters. Checks run top to bottom and the first match
        // wins. Each of the first six tests accepts either a two-letter marker anywhere in the ID
        // or the 3-character code at indexes 4 to 6, so an ID containing TB is typed 210 whatever
        // its code.
        String identifier = sourceIdentifierTemp.substring(4, 7);
        if (sourceIdentifierTemp.contains("TB") || identifier.equals("210")) {
            sourceType = "210";
        } else if (sourceIdentifierTemp.contains("RW") || identifier.equals(ApiConstants.SOURCETYPE_PERSONAL)) {
            sourceType = ApiConstants.SOURCETYPE_PERSONAL;
        } else if (sourceIdentifierTemp.contains("JG") || identifier.equals(ApiConstants.SOURCETYPE_ORGANIZATION)) {
            sourceType = ApiConstants.SOURCETYPE_ORGANIZATION;
        } else if (sourceIdentifierTemp.contains("SJ") || identifier.equals(ApiConstants.SOURCETYPE_EVENT)) {
            sourceType = ApiConstants.SOURCETYPE_EVENT;
        } else if (sourceIdentifierTemp.contains("DM") || identifier.equals(ApiConstants.SOURCETYPE_GEOGRAPHICAL)) {
            sourceType = ApiConstants.SOURCETYPE_GEOGRAPHICAL;
        } else if (sourceIdentifierTemp.contains("WC") || identifier.equals(ApiConstants.SOURCETYPE_PRODUCT)) {
            sourceType = ApiConstants.SOURCETYPE_PRODUCT;
        } else if (identifier.equals(ApiConstants.SOURCETYPE_BOOK)) {
            // 知识库图书为100
            sourceType = ApiConstants.SOURCETYPE_BOOK;
        } else if (identifier.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
            // 知识库报纸为120
            sourceType = ApiConstants.SOURCETYPE_NEWSPAPER;
        } else if (identifier.equals(ApiConstants.SOURCETYPE_LITERATURE)) {
            // 知识库文集为130
            sourceType = ApiConstants.SOURCETYPE_LITERATURE;
        } else {
            // An ID matching none of the tests above is treated as a book source.
            sourceType = ApiConstants.SOURCETYPE_BOOK;
        }
        return sourceType;
    }

    @Override
    public void deleteNewspaperOrgBySourceId(String sourceIdentifier) {

        // 将原知识条目相关机构内容物理删除
        orgMapper.deleteBatchOrgBySourceId(sourceIdentifier);
        orgTempMapper.deleteBatchOrgTempBySourceId(sourceIdentifier);
        orgAbbreviateMapper.deleteBatchOrgAbbreviateBySourceId(sourceIdentifier);
        orgAchievementMapper.deleteBatchOrgAchievementBySourceId(sourceIdentifier);
        orgAddrMapper.deleteBatchOrgAddrBySourceId(sourceIdentifier);
        orgDesMapper.deleteBatchOrgDesBySourceId(sourceIdentifier);
        orgEventMapper.deleteBatchOrgEventBySourceId(sourceIdentifier);
        orgPrevMapper.deleteBatchOrgPrevBySourceId(sourceIdentifier);
        orgNextMapper.deleteBatchOrgNextBySourceId(sourceIdentifier);
        orgPersonalMapper.deleteBatchOrgPersonalBySourceId(sourceIdentifier);
    }
}

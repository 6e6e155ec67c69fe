/*
 * Imports one person XML file into the person tables. personalXMLLogic walks each personal element
 * and builds several kinds of rows from it: one Personal row, one flat PersonalTemp row whose
 * multi-value fields are ";"-joined, and child rows for biographies, employments, native places,
 * variant names, kinship, non-kinship, writings and notes. Kinship, non-kinship, writing and note
 * rows are inserted as soon as they are read. The other rows are collected in lists and written
 * after the loop in chunks of 50. Before the first person, every person table is cleared for its
 * source ID unless the ID carries the newspaper code; deleteNewspaperPersonalBySourceId does that
 * clearing for newspapers. getType turns an ID into the type code stored on every row.
 */
package com.gardanex.api.logic.impl;

import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.logic.PersonalLogicService;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalBiography;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.domain.PersonalKinship;
import com.gardanex.knowledge.personal.domain.PersonalNativePlace;
import com.gardanex.knowledge.personal.domain.PersonalNonKinship;
import com.gardanex.knowledge.personal.domain.PersonalNotes;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.domain.PersonalVariantName;
import com.gardanex.knowledge.personal.domain.PersonalWriting;
import com.gardanex.knowledge.personal.mapper.PersonalBiographyMapper;
import com.gardanex.knowledge.personal.mapper.PersonalEmploymentMapper;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNationalityMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNativePlaceMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNotesMapper;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import com.gardanex.knowledge.personal.mapper.PersonalVariantNameMapper;
import com.gardanex.knowledge.personal.mapper.PersonalWritingMapper;
import com.gardanex.literature.mapper.LiteraturePropertiesMapper;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;

import java.io.File;
import java.util.ArrayList;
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
 * 人物逻辑处理Service业务层处理
 */
@Service
public class PersonalLogicServiceImpl implements PersonalLogicService
{
    /**
     * Logs the message of any failed import and the elapsed time of each successful one.
     */
    private static final Logger log = LoggerFactory.getLogger(PersonalLogicServiceImpl.class);

    /**
     * Used only for the COUNT and TITLE lookups by source ID; all deletes and inserts in this
     * class go through the mappers.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;
    @Resource
    private PersonalMapper personalMapper;
    @Resource
    private PersonalTempMapper personalTempMapper;
    /**
     * Biography rows are gathered during parsing and batch-inserted after the loop.
     */
    @Resource
    private PersonalBiographyMapper personalBiographyMapper;
    /**
     * Kinship rows are inserted one by one inside the parsing loop rather than in batches.
     */
    @Resource
    private PersonalKinshipMapper personalKinshipMapper;
    @Resource
    private PersonalNonKinshipMapper personalNonKinshipMapper;
    /**
     * Called here only to delete by source ID; the nationality value itself is stored on the
     * Personal and PersonalTemp rows.
     */
    @Resource
    private PersonalNationalityMapper personalNationalityMapper;
    @Resource
    private PersonalNativePlaceMapper personalNativePlaceMapper;
    @Resource
    private PersonalNotesMapper personalNotesMapper;
    @Resource
    private PersonalEmploymentMapper personalEmploymentMapper;
    @Resource
    private PersonalVariantNameMapper personalVariantNameMapper;
    @Resource
    private PersonalWritingMapper personalWritingMapper;
    @Resource
    private BookPropertiesMapper bookPropertiesMapper;
    @Resource
    private LiteraturePropertiesMapper literaturePropertiesMapper;
    @Resource
    private NewspaperPropertiesMapper newspaperPropertiesMapper;

    private BeanPropertyRowMapper<T> rowMapper = new BeanPropertyRowMapper<T>() {

        @Override
        protected void initBeanWrapper(BeanWrapper bw)
        {
            super.initBeanWrapper(bw);
        }
    };

    /**
     * 人物XML信息处理逻辑
     *
     * @param path 文件路径（路径带文件名）
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult personalXMLLogic(String path)
    {
        // Taken before parsing, so the logged time covers reading the file, the deletes, the title
        // lookups and all inserts.
        long start = System.currentTimeMillis();// 获取开始时间
        // 创建SAXReader的对象reader
        SAXReader reader = new SAXReader();

        // These three features stop the parser from expanding external general or parameter
        // entities and from loading an external DTD, so nothing outside the file is read while
        // parsing.
        try {
            // 禁止解析外部实体
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // path must include the file name; a missing or malformed file makes reader.read
            // throw, which the catch below turns into a ServiceException.
            File file = new File(path);
            // 通过reader对象的read方法加载XML文档,获取document对象
            Document doc = reader.read(file);
            // 通过document对象获取根节点
            Element root = doc.getRootElement();
            // 定义人物实体集合
            List<Personal> personalList = new ArrayList<Personal>();
            // personalList and personalTempList each gain exactly one entry per personal element,
            // in the same order, so the same index range in both lists always covers the same
            // persons during the chunked insert.
            List<PersonalTemp> personalTempList = new ArrayList<PersonalTemp>();
            List<PersonalBiography> personalBiographyList = new ArrayList<PersonalBiography>();
            List<PersonalEmployment> personalEmploymentList = new ArrayList<PersonalEmployment>();
            List<PersonalVariantName> personalVariantNameList = new ArrayList<PersonalVariantName>();
            List<PersonalNativePlace> personalNativePlaceList = new ArrayList<PersonalNativePlace>();

            // These three values live outside the loop and carry over between persons. sourceType
            // is set once from the first person. sourceName is looked up until a title is found.
            // sourceId keeps the previous person's value if a person has no sourceIDs element.
            String sourceType = "";
            String sourceId = "";
            String sourceName = "";
            // 获取根节点下的personal节点
            List<Element> personalXMLList = root.elements("personal");
            // The index matters, because only i == 0 triggers the delete of rows already stored
            // for the source ID.
            for (int i = 0; i < personalXMLList.size(); i++) {
                Personal personal = new Personal();
                Element element = personalXMLList.get(i);
                // identifier is copied onto the main row and every child row, and is the only
                // value linking one person's rows besides the source ID.
                String identifier = element.attributeValue("identifier");

                // 人物姓名
                String personalName = element.elementText("personalName");
                // 时期
                String period = element.elementText("period");
                // 民族
                String ethnicGroup = element.elementText("ethnicGroup");
                // 性别
                String gender = element.elementText("gender");
                // 生日
                List<Element> birthDateList = element.elements("birthDate");
                // At least two birthDate elements are required: the first gives the raw date, the
                // second gives the role attribute and the formatted date. With fewer, get(1)
                // throws and the whole import is aborted and rolled back.
                String birthDate = birthDateList.get(0).getStringValue();
                String birthDateRole = birthDateList.get(1).attributeValue("role");
                String birthDateFmt = birthDateList.get(1).getStringValue();
                // 死亡日期
                List<Element> deathDateList = element.elements("deathDate");
                // Same two-element rule as birthDate, applied to deathDate.
                String deathDate = deathDateList.get(0).getStringValue();
                String deathDateRole = deathDateList.get(1).attributeValue("role");
                String deathDateFmt = deathDateList.get(1).getStringValue();
                // With several sourceIDs groups, the sourceID of the last one wins. elementText
                // returns null when a group has no sourceID child, and the substring below then
                // fails.
                Iterator sourceIdIterator = element.elementIterator("sourceIDs");
                while (sourceIdIterator.hasNext()) {
                    Element childElement = (Element) sourceIdIterator.next();
                    sourceId = childElement.elementText("sourceID");
                }

                // 截取ID中文献类型
                String sourceTypeCode = sourceId.substring(4, 7);

                // 处理首条记录时先删除该资源ID已有的人物数据后再插入
                // 120报纸单独处理
                if (i == 0 && !sourceTypeCode.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
                    // Characters at indexes 4 to 6 of the ID are the type code, so an ID shorter
                    // than seven characters throws before any delete. On the first person only,
                    // and only when that code is not the newspaper code, all eleven person tables
                    // are cleared for the first person's source ID. This lets a re-import of the
                    // same file replace its rows instead of adding a second copy.
                    personalMapper.deleteBatchPersonalBySourceId(sourceId);
                    personalTempMapper.deleteBatchPersonalTempBySourceId(sourceId);
                    personalBiographyMapper.deleteBatchPersonalBiographyBySourceId(sourceId);
                    personalEmploymentMapper.deleteBatchPersonalEmploymentBySourceId(sourceId);
                    personalKinshipMapper.deleteBatchPersonalKinshipBySourceId(sourceId);
                    personalNonKinshipMapper.deleteBatchPersonalNonKinshipBySourceId(sourceId);
                    personalNationalityMapper.deleteBatchPersonalNationalityBySourceId(sourceId);
                    personalNativePlaceMapper.deleteBatchPersonalNativePlaceBySourceId(sourceId);
                    personalNotesMapper.deleteBatchPersonalNotesBySourceId(sourceId);
                    personalVariantNameMapper.deleteBatchPersonalVariantNameBySourceId(sourceId);
                    personalWritingMapper.deleteBatchPersonalWritingBySourceId(sourceId);
                }

                // 判断文献类型
                if (StringUtils.isBlank(sourceType)) {
                    // getType runs only while sourceType is blank, which in practice means for the
                    // first person; later persons reuse that type even if their own IDs carry
                    // another code.
                    sourceType = getType(sourceId);
                }

                // Only the nationality of the last nationalities group is kept; with no group the
                // value stays "".
                String nationality = "";// 定义唯一一个国籍（多值数据取最后一个）
                Iterator nationalityIterator = element.elementIterator("nationalities");
                while (nationalityIterator.hasNext()) {
                    Element childElement = (Element) nationalityIterator.next();
                    nationality = childElement.elementText("nationality");
                }

                // 查询资源名称
                if (sourceType.equals(ApiConstants.SOURCETYPE_BOOK) && StringUtils.isBlank(sourceName)) {
                    // The title is looked up only while sourceName is blank, so a title found once
                    // is reused for every later person. queryForObject throws when no row or more
                    // than one row matches, so the count is checked first. With any count other
                    // than 1, sourceName stays "" and both queries run again for the next person.
                    String selectCountSql = "SELECT COUNT(1) "
                            + "        FROM tsk_book_properties O"
                            + "        WHERE O.DEL_FLAG = '0' AND O.SOURCE_ID = ? ";

                    // COUNT(1) always yields exactly one row, so this call returns a number even
                    // when no book matches.
                    Integer count = jdbcTemplate.queryForObject(selectCountSql, Integer.class, sourceId);
                    if (count == 1) {
                        String selectSql = "SELECT O.TITLE "
                                + "         FROM tsk_book_properties O"
                                + "          WHERE O.DEL_FLAG = '0' AND O.SOURCE_ID = ? ";
                        sourceName = jdbcTemplate.queryForObject(selectSql, String.class, sourceId);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_NEWSPAPER) && StringUtils.isBlank(sourceName)) {
                    // Same count-then-select lookup, against the newspaper properties table.
                    String selectCountSql = "SELECT COUNT(1) "
                            + "        FROM bzk_newspaper_properties NP"
                            + "        WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ";

                    Integer count = jdbcTemplate.queryForObject(selectCountSql, Integer.class, sourceId);
                    if (count == 1) {
                        String selectSql = "SELECT NP.TITLE "
                                + "          FROM bzk_newspaper_properties NP"
                                + "          WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ";
                        sourceName = jdbcTemplate.queryForObject(selectSql, String.class, sourceId);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_LITERATURE) && StringUtils.isBlank(sourceName)) {
                    // 文学查询资源名称
                    String selectCountSql = "SELECT COUNT(1) "
                            + "        FROM gjk_literature_properties NP"
                            + "        WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ";

                    // Same lookup for literature; for any other type, such as the person or event
                    // codes, no query runs and sourceName stays "".
                    Integer count = jdbcTemplate.queryForObject(selectCountSql, Integer.class, sourceId);
                    if (count == 1) {
                        String selectSql = "SELECT NP.TITLE "
                                + "          FROM gjk_literature_properties NP"
                                + "          WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ";
                        sourceName = jdbcTemplate.queryForObject(selectSql, String.class, sourceId);
                    }
                }

                // 异名
                String variantNameTemp = "";
                // Both strings are ";"-joined in step, so the Nth name in variantNameTemp matches
                // the Nth role in variantNameTypeTemp on the PersonalTemp row.
                String variantNameTypeTemp = "";
                Iterator variantNamesIterator = element.elementIterator("variantPersonalNames");
                while (variantNamesIterator.hasNext()) {
                    Element childElement = (Element) variantNamesIterator.next();
                    List<Element> variantNameList = childElement.elements("variantPersonalName");
                    for (int groupIndex = 0; groupIndex < variantNameList.size(); groupIndex++) {
                        String variantName = variantNameList.get(groupIndex).getStringValue();
                        String variantNameType = variantNameList.get(groupIndex).attributeValue("role");
                        // The joined strings restart at each group's first item. With several
                        // variantPersonalNames groups, only the last group's names stay in the
                        // joined value, while rows are still made for every group.
                        if (groupIndex == 0) {
                            variantNameTemp = variantName;
                            variantNameTypeTemp = variantNameType;
                        } else {
                            // Blank names are still joined to keep positions aligned. Names "A",
                            // "", "B" give "A;;B", but only two PersonalVariantName rows are
                            // created.
                            variantNameTemp = variantNameTemp + ";" + variantName;
                            variantNameTypeTemp = variantNameTypeTemp + ";" + variantNameType;
                        }
                        if (StringUtils.isNotBlank(variantName)) {
                            // 异名
                            PersonalVariantName personalVariantName = new PersonalVariantName();
                            // Every child row gets its own random ID plus the source ID, type and
                            // person identifier that tie it back to the Personal row.
                            personalVariantName.setRid(IdUtils.simpleUUID());
                            personalVariantName.setSourceId(sourceId);
                            personalVariantName.setSourceType(sourceType);
                            personalVariantName.setIdentifier(identifier);
                            personalVariantName.setVariantPersonalName(variantName);
                            personalVariantName.setVariantPersonalNameType(variantNameType);
                            personalVariantNameList.add(personalVariantName);
                        }
                    }
                }

                // 籍贯
                String nativePlaceTemp = "";
                List<Element> nativePlacesList = element.elements("nativePlaces");
                for (int groupIndex = 0; groupIndex < nativePlacesList.size(); groupIndex++) {
                    Element childElement = nativePlacesList.get(groupIndex);
                    List<Element> nativePlaceList = childElement.elements("nativePlace");
                    // The same reset-per-group rule applies: only the last nativePlaces group
                    // survives in nativePlaceTemp, and blank places are joined but get no row.
                    for (int itemIndex = 0; itemIndex < nativePlaceList.size(); itemIndex++) {
                        String nativePlace = nativePlaceList.get(itemIndex).getStringValue();
                        if (itemIndex == 0) {
                            nativePlaceTemp = nativePlace;
                        } else {
                            nativePlaceTemp = nativePlaceTemp + ";" + nativePlace;
                        }
                        if (StringUtils.isNotBlank(nativePlace)) {
                            PersonalNativePlace personalNativePlace = new PersonalNativePlace();
                            // Native place rows are collected for the chunked insert after the
                            // loop.
                            personalNativePlace.setRid(IdUtils.simpleUUID());
                            personalNativePlace.setSourceId(sourceId);
                            personalNativePlace.setSourceType(sourceType);
                            personalNativePlace.setIdentifier(identifier);
                            personalNativePlace.setNativePlace(nativePlace);
                            personalNativePlaceList.add(personalNativePlace);
                        }
                    }
                }

                // 亲属关系
                List<Element> kinshipPersonsList = element.elements("kinshipPersons");
                // Kinship has no joined column on PersonalTemp; each non-blank kinshipPerson
                // becomes one row inserted straight away.
                for (int groupIndex = 0; groupIndex < kinshipPersonsList.size(); groupIndex++) {
                    Element childElement = kinshipPersonsList.get(groupIndex);
                    List<Element> kinshipPersonList = childElement.elements("kinshipPerson");
                    for (int itemIndex = 0; itemIndex < kinshipPersonList.size(); itemIndex++) {
                        String kinshipPerson = kinshipPersonList.get(itemIndex).getStringValue();
                        // attributeValue returns null when the kinship attribute is absent, and
                        // that null is stored as is.
                        String kinship = kinshipPersonList.get(itemIndex).attributeValue("kinship");
                        if (StringUtils.isNotBlank(kinshipPerson)) {
                            // 亲属关系
                            PersonalKinship personalKinship = new PersonalKinship();
                            personalKinship.setRid(IdUtils.simpleUUID());
                            personalKinship.setSourceId(sourceId);
                            personalKinship.setSourceType(sourceType);
                            personalKinship.setIdentifier(identifier);
                            personalKinship.setKinshipPerson(kinshipPerson);
                            personalKinship.setKinship(kinship);
                            personalKinshipMapper.insertPersonalKinship(personalKinship);
                        }
                    }
                }

                // 非亲属关系
                List<Element> nonKinshipPersonsList = element.elements("nonKinshipPersons");
                // Same pattern as kinship: each non-blank nonKinshipPerson is inserted at once,
                // with a null relation if the nonKinship attribute is missing.
                for (int groupIndex = 0; groupIndex < nonKinshipPersonsList.size(); groupIndex++) {
                    Element childElement = nonKinshipPersonsList.get(groupIndex);
                    List<Element> nonKinshipPersonList = childElement.elements("nonKinshipPerson");
                    for (int itemIndex = 0; itemIndex < nonKinshipPersonList.size(); itemIndex++) {
                        String nonKinshipPerson = nonKinshipPersonList.get(itemIndex).getStringValue();
                        String nonKinship = nonKinshipPersonList.get(itemIndex).attributeValue("nonKinship");
                        if (StringUtils.isNotBlank(nonKinshipPerson)) {
                            // 非亲属关系
                            PersonalNonKinship personalNonKinship = new PersonalNonKinship();
                            personalNonKinship.setRid(IdUtils.simpleUUID());
                            personalNonKinship.setSourceId(sourceId);
                            personalNonKinship.setSourceType(sourceType);
                            personalNonKinship.setIdentifier(identifier);
                            personalNonKinship.setNonKinshipPerson(nonKinshipPerson);
                            personalNonKinship.setNonKinship(nonKinship);
                            personalNonKinshipMapper.insertPersonalNonKinship(personalNonKinship);
                        }
                    }
                }

                // 生平记述
                String biographyTemp = "";
                List<Element> biographiesList = element.elements("biographies");
                for (int groupIndex = 0; groupIndex < biographiesList.size(); groupIndex++) {
                    Element childElement = biographiesList.get(groupIndex);
                    List<Element> biographyList = childElement.elements("biography");
                    // biographyTemp follows the same reset-per-group and blank-joining rules as
                    // the native places above.
                    for (int itemIndex = 0; itemIndex < biographyList.size(); itemIndex++) {
                        String biography = biographyList.get(itemIndex).getStringValue();
                        if (itemIndex == 0) {
                            biographyTemp = biography;
                        } else {
                            biographyTemp = biographyTemp + ";" + biography;
                        }
                        if (StringUtils.isNotBlank(biography)) {
                            // 生平记述
                            PersonalBiography personalBiography = new PersonalBiography();
                            personalBiography.setRid(IdUtils.simpleUUID());
                            personalBiography.setSourceId(sourceId);
                            personalBiography.setSourceType(sourceType);
                            personalBiography.setIdentifier(identifier);
                            personalBiography.setBiography(biography);
                            // orderNum is the position within its group, counting blank entries.
                            // Entries "", "X" produce one row with order 2.
                            personalBiography.setOrderNum(itemIndex + 1);
                            personalBiographyList.add(personalBiography);
                        }
                    }
                }

                // 入仕
                List<Element> employmentsList = element.elements("employments");
                for (int groupIndex = 0; groupIndex < employmentsList.size(); groupIndex++) {
                    Element childElement = employmentsList.get(groupIndex);
                    List<Element> employmentList = childElement.elements("employment");
                    for (int itemIndex = 0; itemIndex < employmentList.size(); itemIndex++) {
                        Element employmentElement = employmentList.get(itemIndex);
                        // Each employment needs at least two employTime elements: the first is the
                        // raw time, the second gives role and formatted time. This is read before
                        // the position check, so even an employment with no position aborts the
                        // import if it has fewer.
                        List<Element> employTimeList = employmentElement.elements("employTime");
                        // 任职时间
                        String employTime = employTimeList.get(0).getStringValue();
                        String employTimeRole = employTimeList.get(1).attributeValue("role");
                        String employTime2 = employTimeList.get(1).getStringValue();
                        // 机构
                        String institution = employmentElement.elementText("institution");
                        // 担任职位
                        String position = employmentElement.elementText("position");
                        // Only employments with a non-blank position produce a row; institution is
                        // stored even when null.
                        if (StringUtils.isNotBlank(position)) {
                            // 入仕
                            PersonalEmployment personalEmployment = new PersonalEmployment();
                            personalEmployment.setRid(IdUtils.simpleUUID());
                            personalEmployment.setSourceId(sourceId);
                            personalEmployment.setSourceType(sourceType);
                            personalEmployment.setIdentifier(identifier);
                            personalEmployment.setEmployTime(employTime);
                            personalEmployment.setEmployTimeRole(employTimeRole);
                            personalEmployment.setEmployTime2(employTime2);
                            personalEmployment.setPosition(position);
                            personalEmployment.setInstitution(institution);
                            // orderNum counts every employment in the group, including those
                            // skipped for a blank position.
                            personalEmployment.setOrderNum(itemIndex + 1);
                            personalEmploymentList.add(personalEmployment);
                        }
                    }
                }

                // 著述
                String writingTemp = "";
                List<Element> writingsList = element.elements("writings");
                for (int groupIndex = 0; groupIndex < writingsList.size(); groupIndex++) {
                    Element childElement = writingsList.get(groupIndex);
                    List<Element> writingList = childElement.elements("writing");
                    // writingTemp is joined the same way as the other multi-value fields, while
                    // each non-blank writing is inserted immediately.
                    for (int itemIndex = 0; itemIndex < writingList.size(); itemIndex++) {
                        String writing = writingList.get(itemIndex).getStringValue();
                        if (itemIndex == 0) {
                            writingTemp = writing;
                        } else {
                            writingTemp = writingTemp + ";" + writing;
                        }
                        if (StringUtils.isNotBlank(writing)) {
                            // 著述
                            PersonalWriting personalWriting = new PersonalWriting();
                            personalWriting.setRid(IdUtils.simpleUUID());
                            personalWriting.setSourceId(sourceId);
                            personalWriting.setSourceType(sourceType);
                            personalWriting.setIdentifier(identifier);
                            personalWriting.setWriting(writing);
                            personalWritingMapper.insertPersonalWriting(personalWriting);
                        }
                    }
                }

                // 注释
                String noteTemp = "";
                List<Element> notesList = element.elements("notes");
                for (int groupIndex = 0; groupIndex < notesList.size(); groupIndex++) {
                    Element childElement = notesList.get(groupIndex);
                    List<Element> noteList = childElement.elements("note");
                    for (int itemIndex = 0; itemIndex < noteList.size(); itemIndex++) {
                        // Notes are joined into noteTemp and inserted immediately, each row
                        // numbered by its position in the group.
                        String note = noteList.get(itemIndex).getStringValue();
                        if (itemIndex == 0) {
                            noteTemp = note;
                        } else {
                            noteTemp = noteTemp + ";" + note;
                        }
                        if (StringUtils.isNotBlank(note)) {
                            // 注释
                            PersonalNotes personalNotes = new PersonalNotes();
                            personalNotes.setRid(IdUtils.simpleUUID());
                            personalNotes.setSourceId(sourceId);
                            personalNotes.setSourceType(sourceType);
                            personalNotes.setIdentifier(identifier);
                            personalNotes.setNotes(note);
                            personalNotes.setOrderNum(itemIndex + 1);
                            personalNotesMapper.insertPersonalNotes(personalNotes);
                        }
                    }
                }

                // 人物
                if (StringUtils.isNotBlank(personalName)) {
                    // If the first character lies in U+4E00 to U+9FA5, the index is the first
                    // character of getSpells' output; otherwise it is the second character. A
                    // blank name leaves both name and index unset on both rows.
                    personal.setPersonalName(personalName);
                    if (personalName.substring(0, 1).matches("[\u4e00-\u9fa5]")) {
                        personal.setPersonalNameIndex(ChineseCharacterUtil.getSpells(personalName).substring(0, 1));
                    } else {
                        personal.setPersonalNameIndex(ChineseCharacterUtil.getSpells(personalName).substring(1, 2));
                    }
                }
                // Personal and PersonalTemp receive different random IDs; only identifier and the
                // source fields link them.
                personal.setRid(IdUtils.simpleUUID());
                personal.setIdentifier(identifier);
                personal.setSourceId(sourceId);
                personal.setSourceType(sourceType);
                personal.setSourceName(sourceName);
                // 生日
                personal.setBirthDate(birthDate);
                personal.setBirthDateRole(birthDateRole);
                personal.setFmtBirthDate(birthDateFmt);
                // 死亡日期
                personal.setDeathDate(deathDate);
                personal.setDeathDateRole(deathDateRole);
                personal.setFmtDeathDate(deathDateFmt);
                // 性别
                personal.setGender(gender);
                // 时期
                personal.setPeriod(period);
                // 民族
                personal.setEthnicGroup(ethnicGroup);
                // 国籍
                personal.setNationality(nationality);

                personalList.add(personal);

                // PersonalTemp repeats the main row's fields and adds the ";"-joined multi-value
                // strings, giving one flat row per person.
                PersonalTemp personalTemp = new PersonalTemp();
                personalTemp.setRid(IdUtils.simpleUUID());
                personalTemp.setIdentifier(identifier);
                personalTemp.setSourceId(sourceId);
                personalTemp.setSourceType(sourceType);
                personalTemp.setSourceName(sourceName);
                // Name and index are read back from personal, so a blank name stays unset here
                // too.
                personalTemp.setPersonalName(personal.getPersonalName());
                personalTemp.setPersonalNameIndex(personal.getPersonalNameIndex());
                // 生日
                personalTemp.setBirthDate(birthDate);
                personalTemp.setBirthDateRole(birthDateRole);
                personalTemp.setFmtBirthDate(birthDateFmt);
                // 死亡日期
                personalTemp.setDeathDate(deathDate);
                personalTemp.setDeathDateRole(deathDateRole);
                personalTemp.setFmtDeathDate(deathDateFmt);
                // 性别
                personalTemp.setGender(gender);
                // 时期
                personalTemp.setPeriod(period);
                // 民族
                personalTemp.setEthnicGroup(ethnicGroup);
                // 国籍
                personalTemp.setNationality(nationality);
                // 异名
                personalTemp.setVariantPersonalName(variantNameTemp);
                personalTemp.setVariantPersonalNameType(variantNameTypeTemp);
                // 生平记述
                personalTemp.setBiography(biographyTemp);
                // 籍贯
                personalTemp.setNativePlace(nativePlaceTemp);
                // 著述
                personalTemp.setWriting(writingTemp);
                // 注释
                personalTemp.setNotes(noteTemp);

                personalTempList.add(personalTemp);
            }

            // 人物基本信息入库
            int insertNum = personalList.size();
            // Rows are written in chunks of 50 only after every person has parsed. For 120 rows,
            // sumCount = 2 + 1 = 3, giving ranges [0,50), [50,100) and [100,120); for 100 rows
            // there are exactly 2 chunks. With no rows, no insert call is made.
            if (insertNum > 50)// 批量插入，大于50条数据分批插入
            {
                int oneNum = 50; // 每次插入50条
                int sumCount = insertNum / oneNum + (insertNum % oneNum != 0 ? 1 : 0);// 循环次数
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    // The last chunk ends at insertNum, so the remainder smaller than 50 is
                    // included.
                    int end = i == (sumCount - 1) ? insertNum : (i + 1) * oneNum;

                    // Both lists are sliced with the same bounds, which keeps each person's
                    // Personal and PersonalTemp rows in the same chunk.
                    List<Personal> personals = personalList.subList(begin, end);
                    List<PersonalTemp> personalTemps = personalTempList.subList(begin, end);
                    personalMapper.batchInsert(personals);
                    personalTempMapper.batchInsert(personalTemps);
                }
            } else if (insertNum > 0 && insertNum <= 50) {
                // Between 1 and 50 rows go in a single call each.
                personalMapper.batchInsert(personalList);
                personalTempMapper.batchInsert(personalTempList);
            }

            // 生平记述入库
            int insertNum2 = personalBiographyList.size();
            // Biography rows use the same 50-row chunking; 51 rows give two calls of 50 and 1.
            if (insertNum2 > 50)// 批量插入，大于50条数据分批插入
            {
                int oneNum = 50; // 每次插入50条
                int sumCount = insertNum2 / oneNum + (insertNum2 % oneNum != 0 ? 1 : 0);// 循环次数
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == (sumCount - 1) ? insertNum2 : (i + 1) * oneNum;

                    List<PersonalBiography> biographyList = personalBiographyList.subList(begin, end);
                    personalBiographyMapper.batchInsert(biographyList);
                }
            } else if (insertNum2 > 0 && insertNum2 <= 50) {
                personalBiographyMapper.batchInsert(personalBiographyList);
            }

            // 入仕
            int insertNum3 = personalEmploymentList.size();
            // Employment rows, chunked the same way.
            if (insertNum3 > 50)// 批量插入，大于50条数据分批插入
            {
                int oneNum = 50; // 每次插入50条
                int sumCount = insertNum3 / oneNum + (insertNum3 % oneNum != 0 ? 1 : 0);// 循环次数
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == (sumCount - 1) ? insertNum3 : (i + 1) * oneNum;

                    List<PersonalEmployment> employmentList = personalEmploymentList.subList(begin, end);
                    personalEmploymentMapper.batchInsert(employmentList);
                }
            } else if (insertNum3 > 0 && insertNum3 <= 50) {
                personalEmploymentMapper.batchInsert(personalEmploymentList);
            }

            // 籍贯
            int insertNum4 = personalNativePlaceList.size();
            // Native place rows, chunked the same way.
            if (insertNum4 > 50)// 批量插入，大于50条数据分批插入
            {
                int oneNum = 50; // 每次插入50条
                int sumCount = insertNum4 / oneNum + (insertNum4 % oneNum != 0 ? 1 : 0);// 循环次数
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == (sumCount - 1) ? insertNum4 : (i + 1) * oneNum;

                    List<PersonalNativePlace> nativePlaceList = personalNativePlaceList.subList(begin, end);
                    personalNativePlaceMapper.batchInsert(nativePlaceList);
                }
            } else if (insertNum4 > 0 && insertNum4 <= 50) {
                personalNativePlaceMapper.batchInsert(personalNativePlaceList);
            }

            // 异名
            int insertNum5 = personalVariantNameList.size();
            // Variant name rows, chunked the same way; this is the last write of the import.
            if (insertNum5 > 50)// 批量插入，大于50条数据分批插入
            {
                int oneNum = 50; // 每次插入50条
                int sumCount = insertNum5 / oneNum + (insertNum5 % oneNum != 0 ? 1 : 0);// 循环次数
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == (sumCount - 1) ? insertNum5 : (i + 1) * oneNum;

                    List<PersonalVariantName> variantNameList = personalVariantNameList.subList(begin, end);
                    personalVariantNameMapper.batchInsert(variantNameList);
                }
            } else if (insertNum5 > 0 && insertNum5 <= 50) {
                personalVariantNameMapper.batchInsert(personalVariantNameList);
            }
        } catch (Exception e) {
            // Only the message is logged before rethrowing with the path. ServiceException is
            // thrown here without a throws clause, so it is unchecked. With rollbackFor =
            // Exception.class, the deletes and every row already inserted by this call, including
            // those written inside the loop, are rolled back.
            log.error(e.getMessage());
            throw new ServiceException("解析人物XML信息:" + path + "失败: " + e.getMessage());
        }

        // Reached only when the whole file was parsed and written without an exception.
        long end = System.currentTimeMillis(); // 获取结束时间
        log.info("人物解析耗时：" + (end - start) + "ms");
        return AjaxResult.success();
    }

    /**
     * 判断文献类型
     *
     * @param sourceId 资源ID
     * @return 文献类型
     */
    private String getType(String sourceId)
    {
        // Checks run in order and the first match wins. A two-letter marker anywhere in the ID
        // takes precedence over the code at indexes 4 to 6, so an ID containing "TB" maps to "210"
        // whatever its code. Book, newspaper and literature are recognised only by the code, and
        // an ID matching nothing falls back to the book type.
        String sourceType = "";

        // The ID must be at least seven characters long, or substring throws.
        String sourceSub = sourceId.substring(4, 7);// 截取资源ID中的类型码

        // contains searches the whole ID, type code included, so the markers can match at any
        // position.
        if (sourceId.contains("TB") || sourceSub.equals("210")) {
            sourceType = "210";
        } else if (sourceId.contains("RW") || sourceSub.equals(ApiConstants.SOURCETYPE_PERSONAL)) {
            sourceType = ApiConstants.SOURCETYPE_PERSONAL;
        } else if (sourceId.contains("JG") || sourceSub.equals(ApiConstants.SOURCETYPE_ORGANIZATION)) {
            sourceType = ApiConstants.SOURCETYPE_ORGANIZATION;
        } else if (sourceId.contains("SJ") || sourceSub.equals(ApiConstants.SOURCETYPE_EVENT)) {
            sourceType = ApiConstants.SOURCETYPE_EVENT;
        } else if (sourceId.contains("DM") || sourceSub.equals(ApiConstants.SOURCETYPE_GEOGRAPHICAL)) {
            sourceType = ApiConstants.SOURCETYPE_GEOGRAPHICAL;
        } else if (sourceId.contains("WC") || sourceSub.equals(ApiConstants.SOURCETYPE_PRODUCT)) {
            sourceType = ApiConstants.SOURCETYPE_PRODUCT;
        } else if (sourceSub.equals(ApiConstants.SOURCETYPE_BOOK)) {
            sourceType = ApiConstants.SOURCETYPE_BOOK;
        } else if (sourceSub.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
            sourceType = ApiConstants.SOURCETYPE_NEWSPAPER;
        } else if (sourceSub.equals(ApiConstants.SOURCETYPE_LITERATURE)) {
            sourceType = ApiConstants.SOURCETYPE_LITERATURE;
        } else {
            // Unknown codes are treated as books, so a later title lookup then runs against the
            // book properties table.
            sourceType = ApiConstants.SOURCETYPE_BOOK;
        }

        return sourceType;
    }

    /**
     * 删除某期报纸所有人物相关数据
     *
     * @param sourceId 报纸期刊数ID
     */
    @Override
    public void deleteNewspaperPersonalBySourceId(String sourceId)
    {
        // Runs the same eleven deletes that personalXMLLogic skips when the type code is the
        // newspaper code. If this is not run before a newspaper issue is imported again, the new
        // rows are added beside the old ones.
        personalMapper.deleteBatchPersonalBySourceId(sourceId);
        personalTempMapper.deleteBatchPersonalTempBySourceId(sourceId);
        personalBiographyMapper.deleteBatchPersonalBiographyBySourceId(sourceId);
        personalEmploymentMapper.deleteBatchPersonalEmploymentBySourceId(sourceId);
        personalKinshipMapper.deleteBatchPersonalKinshipBySourceId(sourceId);
        personalNonKinshipMapper.deleteBatchPersonalNonKinshipBySourceId(sourceId);
        personalNationalityMapper.deleteBatchPersonalNationalityBySourceId(sourceId);
        personalNativePlaceMapper.deleteBatchPersonalNativePlaceBySourceId(sourceId);
        personalNotesMapper.deleteBatchPersonalNotesBySourceId(sourceId);
        personalVariantNameMapper.deleteBatchPersonalVariantNameBySourceId(sourceId);
        personalWritingMapper.deleteBatchPersonalWritingBySourceId(sourceId);
    }
}

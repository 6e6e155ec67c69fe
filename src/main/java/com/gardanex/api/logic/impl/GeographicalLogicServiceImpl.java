/*
 * Imports one XML file of geographical entries into the geographical tables inside one
 * transaction, and can also clear those tables for a source id. geographicalXMLLogic walks each
 * <geographical> element in file order. For each one it reads the source id and clears older rows
 * for that id on the first element. It works out the source type and title, inserts one row per
 * usable item of each list child, then inserts the main Geographical row and a GeographicalTemp
 * row holding the lists as ';'-joined text. sourceId, sourceType and sourceName live outside the
 * loop, so later elements reuse values found for earlier ones. getType maps a source id to a type
 * code, and deleteNewspaperGeographicalBySourceId runs the same nine deletes as the import's
 * clean-up.
 */
package com.gardanex.api.logic.impl;

import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.logic.GeographicalLogicService;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalAbbreviate;
import com.gardanex.knowledge.geographical.domain.GeographicalAzimuth;
import com.gardanex.knowledge.geographical.domain.GeographicalCoordinate;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.domain.GeographicalJurisdiction;
import com.gardanex.knowledge.geographical.domain.GeographicalSubjection;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.domain.GeographicalVariantName;
import com.gardanex.knowledge.geographical.mapper.GeographicalAbbreviateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalAzimuthMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalCoordinateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalEvolutionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalJurisdictionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalSubjectionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalVariantNameMapper;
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

@Service
public class GeographicalLogicServiceImpl implements GeographicalLogicService {

    private final static Logger log = LoggerFactory.getLogger(GeographicalLogicServiceImpl.class);

    /**
     * Used directly, with bind parameters, for the COUNT and TITLE lookups that resolve the source
     * name.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;
    /**
     * This mapper and the eight below it each serve one geographical table; the import clears all
     * nine by source id and then fills them element by element.
     */
    @Resource
    private GeographicalMapper geographicalMapper;
    @Resource
    private GeographicalAbbreviateMapper geographicalAbbreviateMapper;
    @Resource
    private GeographicalAzimuthMapper geographicalAzimuthMapper;
    @Resource
    private GeographicalCoordinateMapper geographicalCoordinateMapper;
    @Resource
    private GeographicalEvolutionMapper geographicalEvolutionMapper;
    @Resource
    private GeographicalJurisdictionMapper geographicalJurisdictionMapper;
    @Resource
    private GeographicalVariantNameMapper geographicalVariantNameMapper;
    @Resource
    private GeographicalSubjectionMapper geographicalSubjectionMapper;
    @Resource
    private GeographicalTempMapper geographicalTempMapper;
    @Resource
    private BookPropertiesMapper bookPropertiesMapper;
    @Resource
    private LiteraturePropertiesMapper literaturePropertiesMapper;
    @Resource
    private NewspaperPropertiesMapper newspaperPropertiesMapper;

    private BeanPropertyRowMapper<T> rowMapper = new BeanPropertyRowMapper<T>() {

        // Only calls the parent, so this anonymous mapper sets up its bean wrapper exactly as a
        // plain BeanPropertyRowMapper would.
        @Override
        protected void initBeanWrapper(BeanWrapper bw) {
            super.initBeanWrapper(bw);
        }

    };

    /**
     * Returns AjaxResult.success only after every element has been stored; any failure surfaces as
     * a thrown ServiceException rather than as a failed result object.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult geographicalXMLLogic(String path) {
        // Start of the elapsed-millisecond figure logged at the end.
        long start = System.currentTimeMillis();
        // A new SAXReader per call, so the feature settings below apply to this import only.
        SAXReader reader = new SAXReader();
        try {
            //禁止解析外部实体
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // setFeature throws SAXException if the underlying parser rejects a feature name; that
            // lands in the catch below and ends the import before the file is read.
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Also stops the parser fetching a DTD named in a DOCTYPE, which non-validating
            // parsing would otherwise still load.
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // The path is opened as a local file; a missing or malformed file makes read throw a
            // DocumentException, reported through the catch.
            File file = new File(path);
            Document doc = reader.read(file);
            Element root = doc.getRootElement();
            //通用定义部分
            String sourceType = "";
            // sourceId is shared across iterations: an element without <sourceIDs> keeps the
            // previous element's id, and the first element must supply one or the substring below
            // fails on the empty string.
            String sourceId = "";
            // sourceName is looked up only while blank, so once one element yields a title every
            // later element reuses it.
            String sourceName = "";
            //获取所有地理位置元素
            List<Element> geographicalXMLList = root.elements("geographical");
            // With no <geographical> children nothing is deleted or inserted and the call still
            // succeeds.
            for (int i = 0; i < geographicalXMLList.size(); i++) {
                // Only sourceId is set on this Geographical while the list children are processed;
                // its other fields are filled just before the insert.
                Geographical geographical = new Geographical();
                //获取每个元素
                Element element = geographicalXMLList.get(i);

                // Missing child elements give null from elementText and are stored as null; the
                // identifier attribute ties every child row and the temp row back to this element.
                String identifier = element.attributeValue("identifier");
                String geographicalName = element.elementText("geographicalName");
                String administrativeLevel = element.elementText("administrativeLevel");
                // Each element needs at least two <startTime> children: the first holds the raw
                // time, the second its role attribute and formatted value. With fewer, get(1)
                // throws IndexOutOfBoundsException and the import ends through the catch.
                List<Element> startTimeList = element.elements("startTime");
                String startTime = startTimeList.get(0).getStringValue();
                String startTimeRole = startTimeList.get(1).attributeValue("role");
                String startTimeFmt = startTimeList.get(1).getStringValue();
                // Same two-entry layout as startTime, applied to <endTime>.
                List<Element> endTimeList = element.elements("endTime");
                String endTime = endTimeList.get(0).getStringValue();
                String endTimeRole = endTimeList.get(1).attributeValue("role");
                String endTimeFmt = endTimeList.get(1).getStringValue();
                // When several <sourceIDs> blocks exist, the last one's <sourceID> text wins; each
                // pass also writes it onto the Geographical.
                Iterator sourceIdsIterator = element.elementIterator("sourceIDs");
                while (sourceIdsIterator.hasNext()) {
                    Element sourceIdsElement = (Element) sourceIdsIterator.next();
                    sourceId = sourceIdsElement.elementText("sourceID");
                    geographical.setSourceId(sourceId);
                }
                // Characters at indices 4 to 6 of the id form the type code, e.g. an id of
                // ABCD123EF gives 123; an id shorter than seven characters, or a null one from a
                // <sourceIDs> without <sourceID>, throws here.
                String sourceTypeCode = sourceId.substring(4, 7);
                //删除原有XML地理位置数据
                if (i == 0 && !sourceTypeCode.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
                    // Clean-up runs once, on the first element only and with that element's id,
                    // and is skipped when the code equals the newspaper type; later elements with
                    // another id clear nothing. deleteNewspaperGeographicalBySourceId below holds
                    // the same nine deletes without this check.
                    geographicalMapper.deleteBatchGeographicalBySourceId(sourceId);
                    geographicalTempMapper.deleteBatchGeographicalTempBySourceId(sourceId);
                    geographicalAzimuthMapper.deleteBatchGeographicalAzimuthBySourceId(sourceId);
                    geographicalCoordinateMapper.deleteBatchGeographicalCoordinateBySourceId(sourceId);
                    geographicalJurisdictionMapper.deleteBatchGeographicalJurisdictionBySourceId(sourceId);
                    geographicalSubjectionMapper.deleteBatchGeographicalSubjectionBySourceId(sourceId);
                    geographicalEvolutionMapper.deleteBatchGeographicalEvolutionBySourceId(sourceId);
                    geographicalVariantNameMapper.deleteBatchGeographicalVariantNameBySourceId(sourceId);
                    geographicalAbbreviateMapper.deleteBatchGeographicalAbbreviateBySourceId(sourceId);
                }
                // The type comes from the first element's id and is reused afterwards; it can
                // differ from sourceTypeCode, because getType checks two-letter markers anywhere
                // in the id before the code.
                if (StringUtils.isBlank(sourceType)) {
                    sourceType = getType(sourceId);
                }
                // A source name is fetched only for the book, newspaper and literature types, each
                // from its own properties table, matching SOURCE_ID and DEL_FLAG = '0'; any other
                // type leaves sourceName blank.
                if (sourceType.equals(ApiConstants.SOURCETYPE_BOOK) && StringUtils.isBlank(sourceName)) {
                    //获取来源名称
                    Integer count = jdbcTemplate.queryForObject("SELECT COUNT(1) " +
                            "        FROM tsk_book_properties O" +
                            "        WHERE O.DEL_FLAG = '0' AND O.SOURCE_ID = ? ", Integer.class, sourceId);
                    // Counting first matters: JdbcTemplate.queryForObject throws when a query
                    // returns no row or more than one, so the TITLE query runs only when exactly
                    // one live row exists. Otherwise the name stays blank and the lookup repeats
                    // for the next element.
                    if (count == 1) {
                        sourceName = jdbcTemplate.queryForObject("SELECT O.TITLE " +
                                "         FROM tsk_book_properties O " +
                                "         WHERE O.DEL_FLAG = '0' AND O.SOURCE_ID = ? ", String.class, sourceId);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_NEWSPAPER) && StringUtils.isBlank(sourceName)) {
                    // Same count-then-title pattern, against the newspaper properties table.
                    Integer count = jdbcTemplate.queryForObject("SELECT COUNT(1) " +
                            "        FROM bzk_newspaper_properties NP" +
                            "        WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ", Integer.class, sourceId);
                    if (count == 1) {
                        sourceName = jdbcTemplate.queryForObject("SELECT NP.TITLE " +
                                "          FROM bzk_newspaper_properties NP " +
                                "          WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ", String.class, sourceId);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_LITERATURE) && StringUtils.isBlank(sourceName)) {
                    // Same count-then-title pattern, against the literature properties table.
                    Integer count = jdbcTemplate.queryForObject("SELECT COUNT(1) " +
                            "        FROM gjk_literature_properties NP" +
                            "        WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ", Integer.class, sourceId);
                    if (count == 1) {
                        sourceName = jdbcTemplate.queryForObject("SELECT NP.TITLE " +
                                "          FROM gjk_literature_properties NP " +
                                "          WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ", String.class, sourceId);
                    }
                }
                // Holds the ';'-joined text for the temp row; the first item replaces the value
                // and later items append, so blank items still take a slot. For items A, blank, B
                // the text is A;;B while only two abbreviation rows are inserted.
                String abbreviatedGeographicalNameTemp = "";
                //获取简称地理位置名称列表
                Iterator abbreviatedIterator = element.elementIterator("abbreviatedGeographicalNames");
                while (abbreviatedIterator.hasNext()) {
                    Element abbreviatedElement = (Element) abbreviatedIterator.next();
                    List<Element> abbreviatedGeographicalNameList = abbreviatedElement.elements("abbreviatedGeographicalName");
                    for (int itemIndex = 0; itemIndex < abbreviatedGeographicalNameList.size(); itemIndex++) {
                        String abbreviatedGeographicalName = abbreviatedGeographicalNameList.get(itemIndex).getStringValue();
                        if (itemIndex == 0) {
                            abbreviatedGeographicalNameTemp = abbreviatedGeographicalName;
                        } else {
                            abbreviatedGeographicalNameTemp = abbreviatedGeographicalNameTemp + ";" + abbreviatedGeographicalName;
                        }
                        if (StringUtils.isNotBlank(abbreviatedGeographicalName)) {
                            GeographicalAbbreviate abbreviate = new GeographicalAbbreviate();
                            // Each child row gets a fresh simple UUID as its rid; it links to the
                            // main row only through sourceId and identifier, not through the
                            // Geographical rid.
                            abbreviate.setRid(IdUtils.simpleUUID());
                            abbreviate.setSourceId(sourceId);
                            abbreviate.setSourceType(sourceType);
                            abbreviate.setIdentifier(identifier);
                            abbreviate.setAbbreviatedGeographicalName(abbreviatedGeographicalName);
                            // orderNum is the element's 1-based position i + 1, not the item's
                            // position, so every abbreviation of the third element gets 3; the
                            // variant, subjection, jurisdiction, coordinate and azimuth rows
                            // follow the same rule.
                            abbreviate.setOrderNum(Convert.toLong(i + 1));
                            geographicalAbbreviateMapper.insertGeographicalAbbreviate(abbreviate);
                        }
                    }
                }
                String variantGeographicalNameTemp = "";
                String variantGeographicalNameTypeTemp = "";
                //获取变异地理位置名称及类型
                Iterator variantIterator = element.elementIterator("variantGeographicalNames");
                while (variantIterator.hasNext()) {
                    Element variantElement = (Element) variantIterator.next();
                    List<Element> variantGeographicalNameList = variantElement.elements("variantGeographicalName");
                    for (int itemIndex = 0; itemIndex < variantGeographicalNameList.size(); itemIndex++) {
                        String variantGeographicalName = variantGeographicalNameList.get(itemIndex).getStringValue();
                        // The role attribute is the variant's type; it is joined in step with the
                        // names so the two ';' lists line up position by position, blank names
                        // included.
                        String variantGeographicalNameType = variantGeographicalNameList.get(itemIndex).attributeValue("role");
                        if (itemIndex == 0) {
                            variantGeographicalNameTemp = variantGeographicalName;
                            variantGeographicalNameTypeTemp = variantGeographicalNameType;
                        } else {
                            variantGeographicalNameTemp = variantGeographicalNameTemp + ";" + variantGeographicalName;
                            variantGeographicalNameTypeTemp = variantGeographicalNameTypeTemp + ";" + variantGeographicalNameType;
                        }
                        // Only the name is checked for blank; a variant with a name but no role is
                        // still inserted.
                        if (StringUtils.isNotBlank(variantGeographicalName)) {
                            GeographicalVariantName variantName = new GeographicalVariantName();
                            variantName.setRid(IdUtils.simpleUUID());
                            variantName.setSourceId(sourceId);
                            variantName.setSourceType(sourceType);
                            variantName.setIdentifier(identifier);
                            variantName.setVariantGeographicalName(variantGeographicalName);
                            variantName.setVariantGeographicalNameType(variantGeographicalNameType);
                            variantName.setOrderNum(Convert.toLong(i + 1));
                            geographicalVariantNameMapper.insertGeographicalVariantName(variantName);
                        }
                    }
                }
                //获取沿革事件
                Iterator evolutionIterator = element.elementIterator("evolutionEvents");
                while (evolutionIterator.hasNext()) {
                    Element evolutionsElement = (Element) evolutionIterator.next();
                    //沿革事件序号
                    int orderNum = 1;
                    // orderNum restarts at 1 for each <evolutionEvents> block and grows only when
                    // an event is actually inserted, so skipped events leave no gap in the
                    // numbering.
                    Iterator eventIterator = evolutionsElement.elementIterator("evolutionEvent");
                    while (eventIterator.hasNext()) {
                        Element eventElement = (Element) eventIterator.next();
                        String type = eventElement.attributeValue("type");
                        // Each event needs two <evolutionTime> children in the same
                        // raw-then-role-and-formatted layout as startTime; with fewer, get(1)
                        // throws and ends the import.
                        List<Element> evolutionTimeList = eventElement.elements("evolutionTime");
                        String evolutionTime = evolutionTimeList.get(0).getStringValue();
                        String evolutionTimeRole = evolutionTimeList.get(1).attributeValue("role");
                        String evolutionTimeFmt = evolutionTimeList.get(1).getStringValue();
                        String authorityDocument = eventElement.elementText("authorityDocument");
                        String notes = eventElement.elementText("notes");
                        // An event is stored only when its formatted time, the second
                        // evolutionTime, is non-blank; type, notes and authority document alone do
                        // not produce a row.
                        if (StringUtils.isNotBlank(evolutionTimeFmt)) {
                            GeographicalEvolution evolution = new GeographicalEvolution();
                            evolution.setRid(IdUtils.simpleUUID());
                            evolution.setSourceId(sourceId);
                            evolution.setSourceType(sourceType);
                            evolution.setIdentifier(identifier);
                            // The first evolutionTime value goes into both evolutionTime and
                            // fmtEvolutionTime, and the formatted second value into
                            // evolutionTime2.
                            evolution.setEvolutionTime(evolutionTime);
                            evolution.setFmtEvolutionTime(evolutionTime);
                            evolution.setEvolutionTimeRole(evolutionTimeRole);
                            evolution.setEvolutionTime2(evolutionTimeFmt);
                            evolution.setEvolutionEventType(type);
                            evolution.setNotes(notes);
                            evolution.setAuthorityDocument(authorityDocument);
                            evolution.setOrderNum(orderNum);
                            orderNum++;
                            geographicalEvolutionMapper.insertGeographicalEvolution(evolution);
                        }
                    }
                }
                String underJurisdictionTemp = "";
                //获取隶属地区
                Iterator underJurisdictionsIterator = element.elementIterator("underJurisdictions");
                // Each <underJurisdiction> is stored as a GeographicalSubjection row, while
                // <jurisdiction> further down maps to GeographicalJurisdiction.
                while (underJurisdictionsIterator.hasNext()) {
                    Element underJurisdictionsElement = (Element) underJurisdictionsIterator.next();
                    List<Element> underJurisdictionList = underJurisdictionsElement.elements("underJurisdiction");
                    for (int itemIndex = 0; itemIndex < underJurisdictionList.size(); itemIndex++) {
                        String underJurisdiction = underJurisdictionList.get(itemIndex).getStringValue();
                        if (itemIndex == 0) {
                            underJurisdictionTemp = underJurisdiction;
                        } else {
                            underJurisdictionTemp = underJurisdictionTemp + ";" + underJurisdiction;
                        }
                        if (StringUtils.isNotBlank(underJurisdiction)) {
                            GeographicalSubjection subjection = new GeographicalSubjection();
                            subjection.setRid(IdUtils.simpleUUID());
                            subjection.setSourceId(sourceId);
                            subjection.setSourceType(sourceType);
                            subjection.setIdentifier(identifier);
                            subjection.setOrderNum(Convert.toLong(i + 1));
                            subjection.setUnderJurisdiction(underJurisdiction);
                            geographicalSubjectionMapper.insertGeographicalSubjection(subjection);
                        }
                    }
                }
                String jurisdictionsTemp = "";
                //获取下辖地区
                Iterator jurisdictionsIterator = element.elementIterator("jurisdictions");
                // Same join-and-insert pattern as the abbreviations, applied to <jurisdictions>
                // and their <jurisdiction> items.
                while (jurisdictionsIterator.hasNext()) {
                    Element jurisdictionsElement = (Element) jurisdictionsIterator.next();
                    List<Element> jurisdictionList = jurisdictionsElement.elements("jurisdiction");
                    for (int itemIndex = 0; itemIndex < jurisdictionList.size(); itemIndex++) {
                        String jurisdiction = jurisdictionList.get(itemIndex).getStringValue();
                        if (itemIndex == 0) {
                            jurisdictionsTemp = jurisdiction;
                        } else {
                            jurisdictionsTemp = jurisdictionsTemp + ";" + jurisdiction;
                        }
                        if (StringUtils.isNotBlank(jurisdiction)) {
                            GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
                            geographicalJurisdiction.setRid(IdUtils.simpleUUID());
                            geographicalJurisdiction.setSourceId(sourceId);
                            geographicalJurisdiction.setSourceType(sourceType);
                            geographicalJurisdiction.setIdentifier(identifier);
                            geographicalJurisdiction.setJurisdiction(jurisdiction);
                            geographicalJurisdiction.setOrderNum(Convert.toLong(i + 1));
                            geographicalJurisdictionMapper.insertGeographicalJurisdiction(geographicalJurisdiction);
                        }
                    }
                }
                String coordinateTemp = "";
                //获取坐标
                Iterator coordinatesIterator = element.elementIterator("coordinates");
                // Coordinates are stored as raw element text; nothing here parses or checks their
                // format.
                while (coordinatesIterator.hasNext()) {
                    Element coordinatesElement = (Element) coordinatesIterator.next();
                    List<Element> coordinateList = coordinatesElement.elements("coordinate");
                    for (int itemIndex = 0; itemIndex < coordinateList.size(); itemIndex++) {
                        String coordinate = coordinateList.get(itemIndex).getStringValue();
                        if (itemIndex == 0) {
                            coordinateTemp = coordinate;
                        } else {
                            coordinateTemp = coordinateTemp + ";" + coordinate;
                        }
                        if (StringUtils.isNotBlank(coordinate)) {
                            GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
                            geographicalCoordinate.setRid(IdUtils.simpleUUID());
                            geographicalCoordinate.setSourceId(sourceId);
                            geographicalCoordinate.setSourceType(sourceType);
                            geographicalCoordinate.setIdentifier(identifier);
                            geographicalCoordinate.setCoordinate(coordinate);
                            geographicalCoordinate.setOrderNum(Convert.toLong(i + 1));
                            geographicalCoordinateMapper.insertGeographicalCoordinate(geographicalCoordinate);
                        }
                    }
                }
                //方位角
                String azimuthsTemp = "";
                //获取方位角列表
                Iterator azimuthsIterator = element.elementIterator("azimuths");
                // Azimuth items follow the same pattern, and their text is stored exactly as
                // given.
                while (azimuthsIterator.hasNext()) {
                    Element azimuthsElement = (Element) azimuthsIterator.next();
                    List<Element> azimuthsList = azimuthsElement.elements("azimuth");
                    for (int itemIndex = 0; itemIndex < azimuthsList.size(); itemIndex++) {
                        String azimuths = azimuthsList.get(itemIndex).getStringValue();
                        if (itemIndex == 0) {
                            azimuthsTemp = azimuths;
                        } else {
                            azimuthsTemp = azimuthsTemp + ";" + azimuths;
                        }
                        if (StringUtils.isNotBlank(azimuths)) {
                            GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
                            geographicalAzimuth.setRid(IdUtils.simpleUUID());
                            geographicalAzimuth.setSourceId(sourceId);
                            geographicalAzimuth.setSourceType(sourceType);
                            geographicalAzimuth.setIdentifier(identifier);
                            geographicalAzimuth.setAzimuth(azimuths);
                            geographicalAzimuth.setOrderNum(Convert.toLong(i + 1));
                            geographicalAzimuthMapper.insertGeographicalAzimuth(geographicalAzimuth);
                        }
                    }
                }
                geographical.setGeographicalName(geographicalName);
                // The name index is the first character of whatever ChineseCharacterUtil.getSpells
                // returns for the name; it stays unset for a blank name, and an empty result from
                // getSpells would make substring(0, 1) throw.
                if (StringUtils.isNotBlank(geographical.getGeographicalName())) {
                    geographical.setGeographicalNameIndex(ChineseCharacterUtil.getSpells(geographical.getGeographicalName()).substring(0, 1));
                }
                // Rows get new rids on every import; for non-newspaper sources the earlier rows
                // were removed by the clean-up rather than updated.
                geographical.setRid(IdUtils.simpleUUID());
                geographical.setIdentifier(identifier);
                geographical.setSourceType(sourceType);
                geographical.setSourceName(sourceName);
                geographical.setAdministrativeLevel(administrativeLevel);
                geographical.setStartTime(startTime);
                geographical.setStartTimeRole(startTimeRole);
                geographical.setFmtStartTime(startTimeFmt);
                geographical.setEndTime(endTime);
                geographical.setEndTimeRole(endTimeRole);
                geographical.setFmtEndTime(endTimeFmt);
                //插入地理位置信息
                geographicalMapper.insertGeographical(geographical);
                // The temp row flattens the element into one record: scalar fields copied from the
                // Geographical, plus each list as its ';'-joined text. Evolution events have no
                // field here and exist only as GeographicalEvolution rows.
                GeographicalTemp geographicalTemp = new GeographicalTemp();
                geographicalTemp.setRid(IdUtils.simpleUUID());
                geographicalTemp.setIdentifier(identifier);
                geographicalTemp.setSourceId(geographical.getSourceId());
                geographicalTemp.setSourceType(sourceType);
                geographicalTemp.setSourceName(sourceName);
                geographicalTemp.setGeographicalName(geographical.getGeographicalName());
                geographicalTemp.setGeographicalNameIndex(geographical.getGeographicalNameIndex());
                geographicalTemp.setAdministrativeLevel(administrativeLevel);
                geographicalTemp.setStartTime(startTime);
                geographicalTemp.setStartTimeRole(startTimeRole);
                geographicalTemp.setFmtStartTime(startTimeFmt);
                geographicalTemp.setEndTime(endTime);
                geographicalTemp.setEndTimeRole(endTimeRole);
                geographicalTemp.setFmtEndTime(endTimeFmt);
                geographicalTemp.setAbbreviatedGeographicalName(abbreviatedGeographicalNameTemp);
                geographicalTemp.setAzimuth(azimuthsTemp);
                geographicalTemp.setCoordinate(coordinateTemp);
                geographicalTemp.setJurisdiction(jurisdictionsTemp);
                geographicalTemp.setUnderJurisdiction(underJurisdictionTemp);
                geographicalTemp.setVariantGeographicalName(variantGeographicalNameTemp);
                geographicalTemp.setVariantGeographicalNameType(variantGeographicalNameTypeTemp);
                // DEL_FLAG '0' marks the row as live, the same value the title lookups filter on.
                geographicalTemp.setDelFlag("0");
                geographicalTempMapper.insertGeographicalTemp(geographicalTemp);
            }

        } catch (Exception e) {
            // Any failure, including parse errors and missing child elements, is logged and
            // rethrown with the file path. Rows inserted for earlier elements before the failure
            // are rolled back together with the earlier deletes.
            log.error(e.getMessage());
            throw new ServiceException("解析XML地理位置信息" + path + "失败:" + e.getMessage());
        }
        // Elapsed time is logged only when the loop finishes; a failure leaves through the throw
        // above.
        long end = System.currentTimeMillis();
        log.info("耗时：" + (end - start) + "ms");
        return AjaxResult.success();
    }

    /**
     * Maps a source id to a type code. Two-letter markers anywhere in the id are checked before
     * the code at indices 4 to 6, in the order written, and the first match wins; e.g. an id
     * containing TB gets 210 whatever its code. Ids matching no marker get the newspaper or
     * literature type when the code equals that constant, and the book type otherwise.
     */
    private String getType(String sourceId) {
        String sourceType = "";
        // Throws on ids shorter than seven characters, just as the caller's own substring does.
        String sourceSub = sourceId.substring(4, 7);
        // The literal 210 is both the compared code and the returned type.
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
        } else {
            if (sourceSub.equals(ApiConstants.SOURCETYPE_BOOK)) {
                //图书专题id
                sourceType = ApiConstants.SOURCETYPE_BOOK;
            } else if (sourceSub.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
                //报纸专题id
                sourceType = ApiConstants.SOURCETYPE_NEWSPAPER;
            } else if (sourceSub.equals(ApiConstants.SOURCETYPE_LITERATURE)) {
                //古籍专题id
                sourceType = ApiConstants.SOURCETYPE_LITERATURE;
            } else {
                // Fallback: unrecognised codes are treated as book sources, which also makes the
                // caller attempt a book title lookup.
                sourceType = ApiConstants.SOURCETYPE_BOOK;
            }
        }
        return sourceType;
    }

    /**
     * Removes the geographical rows of one source id from all nine tables, in the same order as
     * the import's first-element clean-up.
     */
    @Override
    public void deleteNewspaperGeographicalBySourceId(String sourceId) {
        geographicalMapper.deleteBatchGeographicalBySourceId(sourceId);
        geographicalTempMapper.deleteBatchGeographicalTempBySourceId(sourceId);
        geographicalAzimuthMapper.deleteBatchGeographicalAzimuthBySourceId(sourceId);
        geographicalCoordinateMapper.deleteBatchGeographicalCoordinateBySourceId(sourceId);
        geographicalJurisdictionMapper.deleteBatchGeographicalJurisdictionBySourceId(sourceId);
        geographicalSubjectionMapper.deleteBatchGeographicalSubjectionBySourceId(sourceId);
        geographicalEvolutionMapper.deleteBatchGeographicalEvolutionBySourceId(sourceId);
        geographicalVariantNameMapper.deleteBatchGeographicalVariantNameBySourceId(sourceId);
        geographicalAbbreviateMapper.deleteBatchGeographicalAbbreviateBySourceId(sourceId);
    }


}

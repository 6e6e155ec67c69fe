/*
 * Imports one chart XML file into the chart tables of a single source. tBXMLLogic parses every
 * table element with dom4j and builds, in memory, one Chart and one flattened ChartTemp row per
 * table. It also builds child rows for titles, languages, contributors, classifications, keywords,
 * persons, organizations, places, events, locations, notes and content paragraphs. Only after all
 * tables are read does it write each list in batches of at most fifty. The first table's sourceID
 * decides whether existing rows are deleted first, except for newspaper sources, which
 * deleteNewspaperChartBySourceId clears with the same deletions. getType derives the source type,
 * which is resolved once and reused, as is the source name.
 */
package com.gardanex.api.logic.impl;

import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.logic.TBLogicService;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartCategory;
import com.gardanex.chart.domain.ChartClassification;
import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.domain.ChartContributor;
import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.domain.ChartKeyword;
import com.gardanex.chart.domain.ChartLanguage;
import com.gardanex.chart.domain.ChartLocation;
import com.gardanex.chart.domain.ChartNotes;
import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.domain.ChartOtherTitle;
import com.gardanex.chart.domain.ChartParallelTitle;
import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.mapper.ChartClassificationMapper;
import com.gardanex.chart.mapper.ChartContentMapper;
import com.gardanex.chart.mapper.ChartContributorMapper;
import com.gardanex.chart.mapper.ChartEventMapper;
import com.gardanex.chart.mapper.ChartEventRefMapper;
import com.gardanex.chart.mapper.ChartGeographicalMapper;
import com.gardanex.chart.mapper.ChartGeographicalRefMapper;
import com.gardanex.chart.mapper.ChartKeywordMapper;
import com.gardanex.chart.mapper.ChartLanguageMapper;
import com.gardanex.chart.mapper.ChartLocationMapper;
import com.gardanex.chart.mapper.ChartMapper;
import com.gardanex.chart.mapper.ChartNotesMapper;
import com.gardanex.chart.mapper.ChartOrgMapper;
import com.gardanex.chart.mapper.ChartOrgRefMapper;
import com.gardanex.chart.mapper.ChartOtherTitleMapper;
import com.gardanex.chart.mapper.ChartParallelTitleMapper;
import com.gardanex.chart.mapper.ChartPersonalMapper;
import com.gardanex.chart.mapper.ChartPersonalRefMapper;
import com.gardanex.chart.mapper.ChartTempMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.mapper.EventMapper;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.mapper.GeographicalMapper;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.mapper.PersonalMapper;
import com.gardanex.literature.mapper.LiteraturePropertiesMapper;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;

import info.debatty.java.stringsimilarity.JaroWinkler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.poi.ss.formula.functions.T;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.Text;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 同步图表书XML Service业务层处理
 *
 */
@Service
public class TBLogicServiceImpl implements TBLogicService {

    /**
     * Receives the exception message when an import fails and the elapsed time when it succeeds.
     */
    private static final Logger log = LoggerFactory.getLogger(TBLogicServiceImpl.class);

    /**
     * Runs the hand-written SQL of the import: counting and reading a source title from the book,
     * newspaper or literature properties tables, and reading candidate categories from
     * tbk_chart_category.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;
    @Resource
    private ChartMapper chartMapper;
    @Resource
    private ChartTempMapper chartTempMapper;
    @Resource
    private ChartClassificationMapper chartClassificationMapper;
    @Resource
    private ChartContributorMapper chartContributorMapper;
    @Resource
    private ChartEventMapper chartEventMapper;
    /**
     * The four ref mappers (event, personal, org, geographical) appear here only in the deletions
     * by source id; the import inserts no rows through them.
     */
    @Resource
    private ChartEventRefMapper chartEventRefMapper;
    @Resource
    private ChartPersonalMapper chartPersonalMapper;
    @Resource
    private ChartPersonalRefMapper chartPersonalRefMapper;
    @Resource
    private ChartOrgMapper chartOrgMapper;
    @Resource
    private ChartOrgRefMapper chartOrgRefMapper;
    @Resource
    private ChartGeographicalMapper chartGeographicalMapper;
    @Resource
    private ChartGeographicalRefMapper chartGeographicalRefMapper;
    @Resource
    private ChartKeywordMapper chartKeywordMapper;
    @Resource
    private ChartNotesMapper chartNotesMapper;
    @Resource
    private ChartLocationMapper chartLocationMapper;
    @Resource
    private ChartOtherTitleMapper chartOtherTitleMapper;
    @Resource
    private ChartParallelTitleMapper chartParallelTitleMapper;
    @Resource
    private ChartLanguageMapper chartLanguageMapper;
    @Resource
    private ChartContentMapper chartContentMapper;
    /**
     * Finds the knowledge-base person for a refid within the same source id, so a chart person row
     * can copy that record's source type and name.
     */
    @Resource
    private PersonalMapper personalMapper;
    /**
     * Finds the organization for a refid within the same source id; a null result leaves the chart
     * row's reference fields empty.
     */
    @Resource
    private OrgMapper orgMapper;
    /**
     * Finds the place for a refid within the same source id; a null result leaves the chart row's
     * reference fields empty.
     */
    @Resource
    private GeographicalMapper geographicalMapper;
    /**
     * Finds the events matching a source id and refid; only the first match supplies source type
     * and name.
     */
    @Resource
    private EventMapper eventMapper;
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
     * 同步XML文件信息（图表书）
     *
     * @param path XML文件路径
     * @return Ajax返回信息
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult tBXMLLogic(String path) {
        // Start time for the elapsed-time log, which is written only after a successful import,
        // because a failure throws before reaching it.
        long start = System.currentTimeMillis();
        SAXReader reader = new SAXReader();
        try {
            // These three features stop the SAX parser from resolving external general entities,
            // external parameter entities and external DTDs while it reads the file.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // 读取xml文件
            File file = new File(path);
            //读取xml文件内容
            Document doc = reader.read(file);
            //获取xml文件根节点
            Element root = doc.getRootElement();

            // chartList and chartTempList each gain exactly one element per table, in table order.
            // The batch insert at the end slices both with the same bounds and relies on this
            // pairing.
            List<Chart> chartList = new ArrayList<>();
            List<ChartTemp> chartTempList = new ArrayList<>();

            // Every child list collects rows from all tables of the file. Nothing is inserted
            // until every table has been read, so a parse failure in any table stops all inserts.
            List<ChartParallelTitle> chartParallelTitleList = new ArrayList<>();
            List<ChartOtherTitle> chartOtherTitleList = new ArrayList<>();
            List<ChartClassification> chartClassificationList = new ArrayList<>();
            List<ChartLanguage> chartLanguageList = new ArrayList<>();
            List<ChartContributor> chartContributorList = new ArrayList<>();
            List<ChartKeyword> chartKeywordList = new ArrayList<>();
            List<ChartPersonal> chartPersonalList = new ArrayList<>();
            List<ChartOrg> chartOrgList = new ArrayList<>();
            List<ChartGeographical> chartGeographicalList = new ArrayList<>();
            List<ChartEvent> chartEventList = new ArrayList<>();
            List<ChartLocation> chartLocationList = new ArrayList<>();
            List<ChartNotes> chartNotesList = new ArrayList<>();

            // Content paragraphs of every table. Their orderNum is assigned after the table loop
            // as one running number over the whole file.
            List<ChartContent> chartContentList = new ArrayList<>();

            // One JaroWinkler instance serves every classification. Its similarity score ranks
            // candidate category codes against the classification string read from the XML.
            JaroWinkler jaroWinkler = new JaroWinkler();
            //定义存放人物名称列表信息的列表
            List<Map<String, List>> personalMapList = new ArrayList<>();

            //定义存放机构名称列表信息的列表
            List<Map<String, List>> organizationMapList = new ArrayList<>();

            //定义存放地点名称列表信息的列表
            List<Map<String, List>> geographicalMapList = new ArrayList<>();

            //定义存放事件名称列表信息的列表
            List<Map<String, List>> eventMapList = new ArrayList<>();

            // sourceType and sourceName live outside the table loop. Each is filled from the first
            // table that yields a value and is then reused for every later table, even when a
            // later table carries another sourceID. sourceId, by contrast, is overwritten by each
            // table.
            String sourceType = "";
            String sourceId = "";
            String sourceName = "";
            // 获取Xml文件中table节点
            List<Element> tableXMLList = root.elements("table");
            // Each iteration turns one table element into a Chart, a ChartTemp and their child
            // rows. The index i also supplies the chart's one-based orderNum.
            for (int i = 0; i < tableXMLList.size(); i++) {
                // The four entity counts stay 0 unless the matching name group has a non-blank
                // entry. They are copied into both Chart and ChartTemp.
                Integer personalNum = 0;
                Integer organizationNum = 0;
                Integer geographicalNum = 0;
                Integer eventNum = 0;
                // Fresh objects for this table. Their fields are set only near the end of the
                // iteration, after every part of the table has been read.
                Chart chart = new Chart();
                ChartTemp chartTemp = new ChartTemp();
                // 第N个table节点
                Element element = tableXMLList.get(i);
                // 获取identifier值
                String identifier = element.attributeValue("identifier");
                // 获取type值
                String type = element.attributeValue("type");
                // 获取title值
                String title = element.elementText("title");
                // Stays empty when the title is blank, or when the title starts with a non-CJK
                // character and has two or fewer characters.
                String titleIndex = "";
                // 获取info标签
                Element info1 = element.element("info");
                // 获取startFileName标签
                Element startFile = info1.element("startFileName");
                // 获取endFileName标签
                Element endFile = info1.element("endFileName");
                // 获取sourceID值
                sourceId = info1.elementText("sourceID");
                //获取资源ID中资源类型代码 如100
                String sourceTypeCode = sourceId.substring(4, 7);
                // Old rows are cleared once, while the first table is handled, and only for that
                // table's sourceID. Because this runs before any insert, the new rows cannot be
                // caught by the deletion. The type code is the three characters at zero-based
                // positions 4 to 6 of the id, for example 123 from ABCD123EF. Newspaper sources
                // skip this block. An id shorter than seven characters throws, and the import
                // fails.
                if (i == 0 && !sourceTypeCode.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
                    chartMapper.deleteBatchChartBySourceId(sourceId);
                    chartTempMapper.deleteBatchChartTempBySourceId(sourceId);
                    chartClassificationMapper.deleteBatchChartClassificationBySourceId(sourceId);
                    chartContributorMapper.deleteBatchChartContributorBySourceId(sourceId);
                    chartContentMapper.deleteBatchChartContentBySourceId(sourceId);
                    chartEventMapper.deleteBatchChartEventBySourceId(sourceId);
                    chartEventRefMapper.deleteBatchChartEventRefBySourceId(sourceId);
                    chartGeographicalMapper.deleteBatchChartGeographicalBySourceId(sourceId);
                    chartGeographicalRefMapper.deleteBatchChartGeographicalRefBySourceId(sourceId);
                    chartKeywordMapper.deleteBatchChartKeywordBySourceId(sourceId);
                    chartLanguageMapper.deleteBatchChartLanguageBySourceId(sourceId);
                    chartLocationMapper.deleteBatchChartLocationBySourceId(sourceId);
                    chartOtherTitleMapper.deleteBatchChartOtherTitleBySourceId(sourceId);
                    chartParallelTitleMapper.deleteBatchChartParallelTitleBySourceId(sourceId);
                    chartOrgMapper.deleteBatchChartOrgBySourceId(sourceId);
                    chartOrgRefMapper.deleteBatchChartOrgRefBySourceId(sourceId);
                    chartPersonalMapper.deleteBatchChartPersonalBySourceId(sourceId);
                    chartPersonalRefMapper.deleteBatchChartPersonalRefBySourceId(sourceId);
                    chartNotesMapper.deleteBatchChartNotesBySourceId(sourceId);
                }
                // 获取startFileName值
                String startFileName = info1.elementText("startFileName").replace("pdf", "jpg");
                // 获取endFileName值
                String endFileName = info1.elementText("endFileName").replace("pdf", "jpg");
                // 获取filePath值
                String filePath = info1.elementText("filePath").replace("\\", "/").replace("PDF", "JPG");
                // 获取fileNumber值
                String fileNumber = info1.elementText("fileNumber");

                // 获取startFile标签中pdfNum属性值
                String startPageNum = startFile.attributeValue("pdfNum");
                // 获取endFile标签中pdfNum属性值
                String endPageNum = endFile.attributeValue("pdfNum");

                //获取title首字母
                if (StringUtils.isNotBlank(title)) {
                    // If the first character lies in U+4E00 to U+9FA5, the index is the first
                    // character of ChineseCharacterUtil.getSpells(title). For any other title
                    // longer than two characters, it is the second character of that result.
                    if (title.substring(0, 1).matches("[\u4E00-\u9FA5]")) {
                        titleIndex = ChineseCharacterUtil.getSpells(title).substring(0, 1);
                    } else {
                        if (title.length() > 2) {
                            titleIndex = ChineseCharacterUtil.getSpells(title).substring(1, 2);
                        }
                    }
                }
                // Once getType has returned a non-blank type, later tables skip this call and
                // reuse the type from the first table's id.
                if (StringUtils.isBlank(sourceType)) {
                    sourceType = getType(sourceId);
                }

                // The source title is looked up only while sourceName is still blank, and only for
                // the book, newspaper and literature types. It is read only when exactly one
                // non-deleted properties row matches. Zero or several matches leave the name
                // blank, so the lookup repeats for the next table.
                if (sourceType.equals(ApiConstants.SOURCETYPE_BOOK) && StringUtils.isBlank(sourceName)) {
                    Integer count = jdbcTemplate.queryForObject("SELECT COUNT(1)" +
                            "         FROM tsk_book_properties O" +
                            "        WHERE O.DEL_FLAG = '0' AND O.SOURCE_ID = ? ", Integer.class, sourceId);
                    if (count == 1) {
                        sourceName = jdbcTemplate.queryForObject("SELECT O.TITLE " +
                                "         FROM tsk_book_properties O" +
                                "          WHERE O.DEL_FLAG = '0' AND O.SOURCE_ID = ? ", String.class, sourceId);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_NEWSPAPER) && StringUtils.isBlank(sourceName)) {
                    // Same count-then-read lookup as the book branch, against the newspaper
                    // properties table.
                    Integer count = jdbcTemplate.queryForObject("SELECT COUNT(1)" +
                            "         FROM bzk_newspaper_properties NP" +
                            "        WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ", Integer.class, sourceId);
                    if (count == 1) {
                        sourceName = jdbcTemplate.queryForObject("SELECT NP.TITLE " +
                                "          FROM bzk_newspaper_properties NP" +
                                "          WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ", String.class, sourceId);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_LITERATURE) && StringUtils.isBlank(sourceName)) {
                    // Same lookup again, against the literature properties table.
                    Integer count = jdbcTemplate.queryForObject("SELECT COUNT(1)" +
                            "         FROM gjk_literature_properties NP" +
                            "        WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ", Integer.class, sourceId);
                    if (count == 1) {
                        sourceName = jdbcTemplate.queryForObject("SELECT NP.TITLE " +
                                "          FROM gjk_literature_properties NP" +
                                "          WHERE NP.DEL_FLAG = '0' AND NP.SOURCE_ID = ? ", String.class, sourceId);
                    }
                }


                // Joined with semicolons from the parallelTitleProper values. The k == 0 branch
                // resets the string for each parallelTitlePropers group, so only the last group
                // survives when there are several. Blank values are joined too: a, blank, b gives
                // a;;b. Blank values get no child row.
                String parallelTitleTemp = "";
                // 获取parallelTitlePropers标签
                List<Element> parallelTitlePropersList = element.elements("parallelTitlePropers");
                for (int j = 0; j < parallelTitlePropersList.size(); j++) {
                    Element parallelTitlePropers = parallelTitlePropersList.get(j);
                    //获取parallelTitleProper节点列表
                    List<Element> parallelTitleProperList = parallelTitlePropers.elements("parallelTitleProper");
                    for (int k = 0; k < parallelTitleProperList.size(); k++) {
                        //获取值
                        String parallelTitleProper = parallelTitleProperList.get(k).getStringValue();

                        if (k == 0) {
                            parallelTitleTemp = parallelTitleProper;
                        } else {
                            parallelTitleTemp += ";" + parallelTitleProper;
                        }
                        // Child rows are created for non-blank values only. Each gets its own UUID
                        // rid and carries the table's identifier, which links it to the chart.
                        if (StringUtils.isNotBlank(parallelTitleProper)) {
                            ChartParallelTitle chartParallelTitle = new ChartParallelTitle();
                            chartParallelTitle.setRid(IdUtils.simpleUUID());
                            chartParallelTitle.setSourceId(sourceId);
                            chartParallelTitle.setSourceType(sourceType);
                            chartParallelTitle.setIdentifier(identifier);
                            chartParallelTitle.setParallelTitleProper(parallelTitleProper);
                            chartParallelTitleList.add(chartParallelTitle);
                        }
                    }

                }

                // Built with the same semicolon join and last-group rule as parallelTitleTemp.
                String otherVariantTitleTemp = "";

                //获取otherVariantTitles节点列表
                List<Element> otherVariantTitlesList = element.elements("otherVariantTitles");
                for (int j = 0; j < otherVariantTitlesList.size(); j++) {
                    Element otherVariantTitles = otherVariantTitlesList.get(j);
                    //获取otherVariantTitle节点列表
                    List<Element> otherVariantTitleList = otherVariantTitles.elements("otherVariantTitle");
                    for (int k = 0; k < otherVariantTitleList.size(); k++) {
                        //获取值
                        String otherVariantTitle = otherVariantTitleList.get(k).getStringValue();

                        if (k == 0) {
                            otherVariantTitleTemp = otherVariantTitle;
                        } else {
                            otherVariantTitleTemp += ";" + otherVariantTitle;
                        }

                        if (StringUtils.isNotBlank(otherVariantTitle)) {
                            ChartOtherTitle chartOtherTitle = new ChartOtherTitle();
                            chartOtherTitle.setRid(IdUtils.simpleUUID());
                            chartOtherTitle.setSourceId(sourceId);
                            chartOtherTitle.setSourceType(sourceType);
                            chartOtherTitle.setIdentifier(identifier);
                            chartOtherTitle.setOtherVariantTitle(otherVariantTitle);
                            chartOtherTitleList.add(chartOtherTitle);
                        }
                    }
                }

                //获取languages
                String languageTemp = "";
                // Languages and every later descriptive group are read from the info element,
                // while parallel and other titles sit directly under the table element.
                List<Element> languagesList = info1.elements("languages");
                for (int j = 0; j < languagesList.size(); j++) {
                    //获取languages标签
                    Element languages = languagesList.get(j);
                    //获取language节点列表
                    List<Element> languageList = languages.elements("language");
                    for (int k = 0; k < languageList.size(); k++) {
                        //获取值
                        String language = languageList.get(k).getStringValue();
                        if (k == 0) {
                            languageTemp = language;
                        } else {
                            languageTemp += ";" + language;
                        }
                        if (StringUtils.isNotBlank(language)) {
                            ChartLanguage chartLanguage = new ChartLanguage();
                            chartLanguage.setRid(IdUtils.simpleUUID());
                            chartLanguage.setSourceId(sourceId);
                            chartLanguage.setSourceType(sourceType);
                            chartLanguage.setIdentifier(identifier);
                            chartLanguage.setLanguageType(language);
                            chartLanguageList.add(chartLanguage);
                        }
                    }
                }

                //获取contributors节点
                String contributorNameTemp = "";
                // Role, origin date and origin place end up holding only the last contributor's
                // values, blank names included. Only the names are joined with semicolons.
                String contributorRoleTemp = "";
                String originDateTemp = "";
                String originPlaceTemp = "";
                List<Element> contributorsList = info1.elements("contributors");
                for (int j = 0; j < contributorsList.size(); j++) {
                    //获取contributors标签
                    Element contributors = contributorsList.get(j);
                    //获取contributor节点列表
                    List<Element> contributorList = contributors.elements("contributor");
                    // Each contributor must contain at least one origindate element, because the
                    // first one is read by index and its absence throws. originDateRole comes from
                    // the second origindate when there are several, otherwise from the first.
                    for (int k = 0; k < contributorList.size(); k++) {
                        //获取contributor标签
                        Element contributorElement = contributorList.get(k);
                        //contributor标签role属性值
                        String role = contributorElement.attributeValue("role");
                        contributorRoleTemp = role;
                        //获取origindate标签
                        List<Element> origindateList = contributorElement.elements("origindate");
                        //获取origindate值
                        String originDate = origindateList.get(0).getStringValue();
                        originDateTemp = originDate;
                        //获取origindate对应role属性值
                        String originDateRole = origindateList.size() > 1 ? origindateList.get(1).attributeValue("role") : origindateList.get(0).attributeValue("role");
                        //获取contributorname标签值
                        String contributorName = contributorElement.elementText("contributorname");
                        //获取originplace标签
                        String originPlace = contributorElement.elementText("originplace");
                        originPlaceTemp = originPlace;
                        if (k == 0) {
                            contributorNameTemp = contributorName;
                        } else {
                            contributorNameTemp += ";" + contributorName;
                        }
                        // A contributor row is written only for a non-blank name. It carries that
                        // contributor's own role, date, date role and place.
                        if (StringUtils.isNotBlank(contributorName)) {
                            ChartContributor chartContributor = new ChartContributor();
                            chartContributor.setRid(IdUtils.simpleUUID());
                            chartContributor.setSourceId(sourceId);
                            chartContributor.setSourceType(sourceType);
                            chartContributor.setIdentifier(identifier);
                            chartContributor.setContributorName(contributorName);
                            chartContributor.setContributorRole(role);
                            chartContributor.setOriginDate(originDate);
                            chartContributor.setOriginDateRole(originDateRole);
                            chartContributor.setOriginPlace(originPlace);
                            chartContributorList.add(chartContributor);
                        }
                    }
                }

                //获取classifications
                String classificationCodeTemp = "";
                String classificationNameTemp = "";
                // These temps describe the last non-blank classification. classificationCodeTemp
                // is set even when no category matches, while the name and code fields keep the
                // values of an earlier match, or stay empty if nothing matched.
                String primaryClassificationCodeTemp = "";
                String secondaryClassificationCodeTemp = "";
                String ancestorsClassificationCodeTemp = "";
                String ancestorsClassificationNameTemp = "";
                String classificationLevelTemp = "";
                List<Element> classificationsList = info1.elements("classifications");
                for (int j = 0; j < classificationsList.size(); j++) {
                    //获取classifications标签
                    Element classifications = classificationsList.get(j);
                    //获取classification节点列表
                    List<Element> classificationList = classifications.elements("classification");
                    for (int k = 0; k < classificationList.size(); k++) {
                        //获取值
                        String classification = classificationList.get(k).getStringValue();

                        // Blank classifications are skipped entirely: they add no row and leave
                        // the temps unchanged.
                        if (StringUtils.isNotBlank(classification)) {
                            classificationCodeTemp = classification;

                            //根据分类号查询图表分类，取相似度最高的分类
                            ChartClassification chartClassification = new ChartClassification();
                            // Returns tbk_pz_classification categories whose code equals the first
                            // character of the classification, or any such category whose ancestor
                            // code starts with that character. Because AND binds tighter than OR,
                            // the SOURCE_TYPE = '200' filter applies only to the first
                            // alternative.
                            String sql = "SELECT C.RID," +
                                    "                              C.CATEGORY_TYPE," +
                                    "                              C.PARENT_RID," +
                                    "                              C.CLASSIFICATION_CODE," +
                                    "                              C.CLASSIFICATION_NAME," +
                                    "                              C.ANCESTORS_CLASSIFICATION_CODE," +
                                    "                              C.ANCESTORS_CLASSIFICATION_NAME," +
                                    "                              C.CLASSIFICATION_LEVEL" +
                                    "                         FROM tbk_chart_category C" +
                                    "                        WHERE C.CATEGORY_TYPE = 'tbk_pz_classification'" +
                                    "                          AND C.SOURCE_TYPE = '200'" +
                                    "                          AND C.CLASSIFICATION_CODE =" +
                                    "                              SUBSTR(?, 1, 1)" +
                                    "                           OR ( C.CATEGORY_TYPE = 'tbk_pz_classification' AND C.ANCESTORS_CLASSIFICATION_CODE IS NOT NULL AND" +
                                    "                              SUBSTR(C.ANCESTORS_CLASSIFICATION_CODE, 1, 1) =" +
                                    "                              SUBSTR(?, 1, 1))";

                            // Columns map to properties by name, for example CLASSIFICATION_CODE
                            // to classificationCode. The classification value fills both
                            // placeholders.
                            List<ChartCategory> chartCategoryList = jdbcTemplate.query(sql, new BeanPropertyRowMapper(ChartCategory.class), classification, classification);

                            // When no category comes back, the classification row is still written
                            // below, holding only its code and the source fields.
                            if (chartCategoryList != null && chartCategoryList.size() > 0) {
                                ChartCategory chartCategory = null;
                                List<Double> list = new ArrayList<>();
                                Map<Integer, Double> map = new HashMap<>();
                                // Scores every candidate code against the full classification
                                // string. The map keeps each candidate's list index together with
                                // its score.
                                for (int int_n = 0; int_n < chartCategoryList.size(); int_n++) {
                                    String classificationCode = chartCategoryList.get(int_n).getClassificationCode();
                                    double score = jaroWinkler.similarity(classification, classificationCode);
                                    list.add(score);
                                    map.put(int_n, score);
                                }
                                // After an ascending sort, the last element is the highest score.
                                Collections.sort(list);
                                Double aDouble = list.get(list.size() - 1);
                                Set<Integer> keys = map.keySet();
                                Iterator<Integer> iterator = keys.iterator();
                                // Every index whose score equals the maximum overwrites
                                // chartCategory, so on a tie the candidate met last in the
                                // HashMap's key iteration wins. Example: candidates K, K1 and K12
                                // against K12 give K12 the top score, because identical strings
                                // score 1.0.
                                for (Integer key; iterator.hasNext(); ) {
                                    key = iterator.next();
                                    Double value = map.get(key);
                                    if (aDouble.compareTo(value) == 0) {
                                        chartCategory = chartCategoryList.get(key);
                                    }
                                }
                                if (chartCategory != null) {
                                    chartClassification.setClassificationName(chartCategory.getClassificationName());
                                    // The primary code is the first character of the chosen
                                    // category's code, and the secondary code is that full code.
                                    // substring(0, 1) needs the code to be non-empty.
                                    chartClassification.setPrimaryClassificationCode(chartCategory.getClassificationCode().substring(0, 1));
                                    chartClassification.setSecondaryClassificationCode(chartCategory.getClassificationCode());
                                    chartClassification.setAncestorsClassificationCode(chartCategory.getAncestorsClassificationCode());
                                    chartClassification.setAncestorsClassificationName(chartCategory.getAncestorsClassificationName());
                                    chartClassification.setClassificationLevel(chartCategory.getClassificationLevel());
                                    classificationNameTemp = chartClassification.getClassificationName();
                                    primaryClassificationCodeTemp = chartClassification.getPrimaryClassificationCode();
                                    secondaryClassificationCodeTemp = chartClassification.getSecondaryClassificationCode();
                                    ancestorsClassificationCodeTemp = chartClassification.getAncestorsClassificationCode();
                                    ancestorsClassificationNameTemp = chartClassification.getAncestorsClassificationName();
                                    classificationLevelTemp = chartClassification.getClassificationLevel();
                                }
                            }

                            // The stored classification code is always the XML value, never the
                            // matched category's code.
                            chartClassification.setRid(IdUtils.simpleUUID());
                            chartClassification.setSourceId(sourceId);
                            chartClassification.setSourceType(sourceType);
                            chartClassification.setIdentifier(identifier);
                            chartClassification.setClassificationCode(classification);
                            chartClassificationList.add(chartClassification);
                        }
                    }
                }

                //获取keywordset节点
                String keywordTemp = "";
                // Keywords use the join rule described for parallelTitleTemp. orderNum is the
                // one-based position within its keywordset and counts blank entries, so a keyword
                // after a blank one gets 3, not 2.
                List<Element> keywordsetList = info1.elements("keywordset");
                for (int j = 0; j < keywordsetList.size(); j++) {
                    //获取keywordset标签
                    Element keywordset = keywordsetList.get(j);
                    //获取keyword节点列表
                    List<Element> keywordList = keywordset.elements("keyword");
                    for (int k = 0; k < keywordList.size(); k++) {
                        //获取值
                        String keyword = keywordList.get(k).getStringValue();
                        if (k == 0) {
                            keywordTemp = keyword;
                        } else {
                            keywordTemp += ";" + keyword;
                        }
                        if (StringUtils.isNotBlank(keyword)) {
                            ChartKeyword chartKeyword = new ChartKeyword();
                            chartKeyword.setRid(IdUtils.simpleUUID());
                            chartKeyword.setSourceId(sourceId);
                            chartKeyword.setSourceType(sourceType);
                            chartKeyword.setIdentifier(identifier);
                            chartKeyword.setKeyword(keyword);
                            chartKeyword.setOrderNum((long) (k + 1));
                            chartKeywordList.add(chartKeyword);
                        }
                    }
                }


                //获取personalNames节点
                String personalNameTemp = "";
                List<Element> personalNamesList = info1.elements("personalNames");
                for (int j = 0; j < personalNamesList.size(); j++) {
                    //获取personalNames标签
                    Element personalNames = personalNamesList.get(j);
                    //获取personalName节点列表
                    List<Element> personalNameList = personalNames.elements("personalName");
                    for (int k = 0; k < personalNameList.size(); k++) {
                        //获取值
                        String personalName = personalNameList.get(k).getStringValue();
                        //获取refid属性值
                        String refid = personalNameList.get(k).attributeValue("refid");
                        if (k == 0) {
                            personalNameTemp = personalName;
                        } else {
                            personalNameTemp += ";" + personalName;
                        }
                        if (StringUtils.isNotBlank(personalName)) {
                            // personalNum becomes the size of the personalName list, blank entries
                            // included, for the last personalNames group that has at least one
                            // non-blank name.
                            if (personalNameList != null && personalNameList.size() > 0) {
                                personalNum = personalNameList.size();
                            }
                            ChartPersonal chartPersonal = new ChartPersonal();
                            // refSourceIdentifier is set whenever refid is present, even if the
                            // lookup finds no person. Source type and name come from the first
                            // non-deleted match.
                            if (StringUtils.isNotBlank(refid)) {
                                chartPersonal.setRefSourceIdentifier(refid);
                                String finalSourceId = sourceId;
                                // The double-brace block builds an anonymous Personal subclass
                                // that carries the filter values. finalSourceId exists because the
                                // initializer can capture only an effectively final variable, and
                                // sourceId is reassigned in the table loop.
                                List<Personal> personalList = personalMapper.selectPersonalList(new Personal() {{
                                    setSourceId(finalSourceId);
                                    setIdentifier(refid);
                                    setDelFlag("0");
                                }});
                                // When the list is empty, the reference type and name stay unset
                                // while refSourceIdentifier keeps the refid.
                                if (personalList != null && personalList.size() > 0) {
                                    chartPersonal.setRefSourceType(personalList.get(0).getSourceType());
                                    chartPersonal.setRefSourceName(personalList.get(0).getSourceName());
                                }
                            }
                            chartPersonal.setRid(IdUtils.simpleUUID());
                            chartPersonal.setSourceId(sourceId);
                            chartPersonal.setSourceType(sourceType);
                            chartPersonal.setIdentifier(identifier);
                            chartPersonal.setPersonalName(personalName);
                            chartPersonal.setOrderNum((long) (k + 1));
                            chartPersonalList.add(chartPersonal);
                        }
                    }
                }


                //获取organizationNames节点
                String organizationNameTemp = "";
                List<Element> organizationNamesList = info1.elements("organizationNames");
                for (int j = 0; j < organizationNamesList.size(); j++) {
                    //获取organizationNames标签
                    Element organizationNames = organizationNamesList.get(j);
                    //获取organizationName节点列表
                    List<Element> organizationNameList = organizationNames.elements("organizationName");
                    for (int k = 0; k < organizationNameList.size(); k++) {
                        //获取值
                        String organizationName = organizationNameList.get(k).getStringValue();
                        //获取refid属性值
                        String refid = organizationNameList.get(k).attributeValue("refid");
                        if (k == 0) {
                            organizationNameTemp = organizationName;
                        } else {
                            organizationNameTemp += ";" + organizationName;
                        }
                        if (StringUtils.isNotBlank(organizationName)) {
                            if (organizationNameList != null && organizationNameList.size() > 0) {
                                organizationNum = organizationNameList.size();
                            }
                            ChartOrg chartOrg = new ChartOrg();
                            if (StringUtils.isNotBlank(refid)) {
                                // Unlike persons and events, an organization gets
                                // refSourceIdentifier only when the referenced record is found.
                                Org refOrg = orgMapper.selectOrgBySourceIdAndIdentifier(sourceId, refid);
                                if (refOrg != null) {
                                    chartOrg.setRefSourceIdentifier(refid);
                                    chartOrg.setRefSourceType(refOrg.getSourceType());
                                    chartOrg.setRefSourceName(refOrg.getSourceName());
                                }
                            }
                            chartOrg.setRid(IdUtils.simpleUUID());
                            chartOrg.setSourceId(sourceId);
                            chartOrg.setSourceType(sourceType);
                            chartOrg.setIdentifier(identifier);
                            chartOrg.setOrganizationName(organizationName);
                            chartOrg.setOrderNum((long) (k + 1));
                            chartOrgList.add(chartOrg);
                        }
                    }
                }

                //获取geographicalNames节点
                String geographicalNameTemp = "";
                List<Element> geographicalNamesList = info1.elements("geographicalNames");
                for (int j = 0; j < geographicalNamesList.size(); j++) {
                    //获取geographicalNames标签
                    Element geographicalNames = geographicalNamesList.get(j);
                    //获取geographicalName节点列表
                    List<Element> geographicalNameList = geographicalNames.elements("geographicalName");
                    for (int k = 0; k < geographicalNameList.size(); k++) {
                        //获取geographicalName值
                        String geographicalName = geographicalNameList.get(k).getStringValue();
                        //获取refid值
                        String refid = geographicalNameList.get(k).attributeValue("refid");
                        if (k == 0) {
                            geographicalNameTemp = geographicalName;
                        } else {
                            geographicalNameTemp += ";" + geographicalName;
                        }
                        if (StringUtils.isNotBlank(geographicalName)) {
                            if (geographicalNameList != null && geographicalNameList.size() > 0) {
                                geographicalNum = geographicalNameList.size();
                            }
                            ChartGeographical chartGeographical = new ChartGeographical();
                            if (StringUtils.isNotBlank(refid)) {
                                // As with organizations, all three reference fields are set
                                // together and only for a found place.
                                Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier(sourceId, refid);
                                if (geographical != null) {
                                    chartGeographical.setRefSourceIdentifier(refid);
                                    chartGeographical.setRefSourceType(geographical.getSourceType());
                                    chartGeographical.setRefSourceName(geographical.getSourceName());
                                }
                            }
                            chartGeographical.setRid(IdUtils.simpleUUID());
                            chartGeographical.setSourceId(sourceId);
                            chartGeographical.setSourceType(sourceType);
                            chartGeographical.setIdentifier(identifier);
                            chartGeographical.setGeographicalName(geographicalName);
                            chartGeographical.setOrderNum((long) (k + 1));
                            chartGeographicalList.add(chartGeographical);
                        }
                    }
                }
                //获取eventNames节点
                String eventNameTemp = "";
                List<Element> eventNamesList = info1.elements("eventNames");
                for (int j = 0; j < eventNamesList.size(); j++) {
                    //获取eventNames标签
                    Element eventNames = eventNamesList.get(j);
                    //获取eventName节点列表
                    List<Element> eventNameList = eventNames.elements("eventName");
                    for (int k = 0; k < eventNameList.size(); k++) {
                        //获取eventName值
                        String eventName = eventNameList.get(k).getStringValue();
                        //获取refid值
                        String refid = eventNameList.get(k).attributeValue("refid");
                        if (k == 0) {
                            eventNameTemp = eventName;
                        } else {
                            eventNameTemp += ";" + eventName;
                        }
                        if (StringUtils.isNotBlank(eventName)) {
                            if (eventNameList != null && eventNameList.size() > 0) {
                                eventNum = eventNameList.size();
                            }
                            ChartEvent chartEvent = new ChartEvent();
                            // Events follow the person pattern: refid is stored first, and the
                            // type and name come from the first listed match.
                            if (StringUtils.isNotBlank(refid)) {
                                chartEvent.setRefSourceIdentifier(refid);
                                // Copied into an effectively final variable so that the anonymous
                                // Event initializer can read it.
                                String finalSourceId = sourceId;
                                List<Event> eventList = eventMapper.selectEventList(new Event() {{
                                    setSourceId(finalSourceId);
                                    setIdentifier(refid);
                                    setDelFlag("0");
                                }});
                                if (eventList != null && eventList.size() > 0) {
                                    chartEvent.setRefSourceType(eventList.get(0).getSourceType());
                                    chartEvent.setRefSourceName(eventList.get(0).getSourceName());
                                }
                            }
                            chartEvent.setRid(IdUtils.simpleUUID());
                            chartEvent.setSourceId(sourceId);
                            chartEvent.setSourceType(sourceType);
                            chartEvent.setIdentifier(identifier);
                            chartEvent.setEventName(eventName);
                            chartEvent.setOrderNum((long) (k + 1));
                            chartEventList.add(chartEvent);
                        }
                    }
                }

                //获取locations节点
                String locationTemp = "";
                List<Element> locationsList = info1.elements("locations");
                for (int j = 0; j < locationsList.size(); j++) {
                    //获取locations标签
                    Element locations = locationsList.get(j);
                    //获取location节点列表
                    List<Element> locationList = locations.elements("location");
                    for (int k = 0; k < locationList.size(); k++) {
                        //获取location值
                        String location = locationList.get(k).getStringValue();
                        //获取fileName属性值
                        String fileName = locationList.get(k).attributeValue("fileName");
                        //获取pdfNum属性值
                        String pdfNum = locationList.get(k).attributeValue("pdfNum");
                        if (k == 0) {
                            locationTemp = location;
                        } else {
                            locationTemp += ";" + location;
                        }
                        if (StringUtils.isNotBlank(location)) {
                            ChartLocation chartLocation = new ChartLocation();
                            chartLocation.setRid(IdUtils.simpleUUID());
                            chartLocation.setSourceId(sourceId);
                            chartLocation.setSourceType(sourceType);
                            chartLocation.setIdentifier(identifier);
                            chartLocation.setLocation(location);
                            // Every non-blank location needs a fileName and a numeric pdfNum. A
                            // missing fileName throws on replace, and a missing or non-numeric
                            // pdfNum throws in Long.valueOf, so either failure aborts the import.
                            // Each .pdf occurrence in the name becomes .jpg.
                            chartLocation.setFileName(fileName.replace(".pdf",".jpg"));
                            chartLocation.setPageNum(Long.valueOf(pdfNum));
                            chartLocation.setOrderNum((long) (k + 1));
                            chartLocationList.add(chartLocation);
                        }
                    }
                }
                //获取notes节点
                String noteTemp = "";
                List<Element> notesList = info1.elements("notes");
                for (int j = 0; j < notesList.size(); j++) {
                    //获取notes标签
                    Element notes = notesList.get(j);
                    //获取note节点列表
                    List<Element> noteList = notes.elements("note");
                    for (int k = 0; k < noteList.size(); k++) {
                        //获取note值
                        String note = noteList.get(k).getStringValue();
                        if (k == 0) {
                            noteTemp = note;
                        } else {
                            noteTemp += ";" + note;
                        }
                        // Notes follow the join rule of parallelTitleTemp. orderNum is stored as
                        // an int and counts blank notes too.
                        if (StringUtils.isNotBlank(note)) {
                            ChartNotes chartNote = new ChartNotes();
                            chartNote.setRid(IdUtils.simpleUUID());
                            chartNote.setSourceId(sourceId);
                            chartNote.setSourceType(sourceType);
                            chartNote.setIdentifier(identifier);
                            chartNote.setNote(note);
                            chartNote.setOrderNum(k + 1);
                            chartNotesList.add(chartNote);
                        }
                    }
                }

                // 获取contents标签
                Element contentsElement = element.element("contents");
                // 获取content标签列表（一个xml文件存在多个content标签）
                List<Element> contentList = contentsElement.elements("content");

                //定义存放content标签列表信息的集合
                List<Map<String, String>> contentInfoList = new ArrayList<>();
                //定义存放content标签每段文字的可变字符串
                StringBuilder sb = new StringBuilder();
                //定义存放标签后的纯文本的可变字符串
                StringBuilder sbText = new StringBuilder();
                //定义标签中人物、机构、地点、事件名称的计数器
                int k = 1;
                //定义存放人物名称列表信息的列表
                List<Map> personalMapList2 = new ArrayList<>();

                //定义存放事件名称列表信息的列表
                List<Map> eventMapList2 = new ArrayList<>();

                //定义存放机构名称列表信息的列表
                List<Map> organizationMapList2 = new ArrayList<>();

                //定义存放地点名称列表信息的列表
                List<Map> geographicalMapList2 = new ArrayList<>();
                //循环xml中content节点列表，并取值
                for (Element contentElement : contentList) {

                    //获取content标签的子节点，并保存入List
                    List<Node> contentNodes = contentElement.content();

                    //定义存放每个content标签属性信息的Map
                    Map<String, String> contentMap = new HashMap<>();

                    //content标签有role属性时标记为标题
                    if (StringUtils.isNotBlank(contentElement.attributeValue("role"))) {
                        // The title marker stays only on the first paragraph map of this content
                        // element, because each anchor replaces contentMap with a fresh map.
                        contentMap.put("role", "title");
                    }

                    // Walks the mixed content in document order. Text and entity elements fill two
                    // buffers: sb with HTML spans and sbText with plain text. An element carrying
                    // a pdfNum attribute closes the current paragraph. Elements of any other name
                    // without pdfNum are skipped along with their text.
                    for (Node node : contentNodes) {
                        //若node为文本，向sb中追加文本
                        if (node instanceof Text) {
                            // Text runs are trimmed before both appends, so whitespace next to a
                            // tag is lost: text "north " followed by
                            // <geographical>river</geographical> yields sbText "northriver".
                            Text text = (Text) node;
                            //向字符串sb中追加文本
                            sb.append(text.getText().trim());
                            //向字符串sbText中追加文本
                            sbText.append(text.getText().trim());
                        } else if (node instanceof Element && "personal".equals(((Element) node).getName())) {
                            //personal标签，向字符串sb中追加<span class="personal" identifier="">标签文本
                            Element personalElement = (Element) node;
                            // The plain-text buffer gets the name without markup, so sbText
                            // matches the visible text of sb.
                            sbText.append(personalElement.getTextTrim());
                            //定义存放人物名称列表信息的Map
                            Map map = new HashMap();
                            if (StringUtils.isNotBlank(personalElement.attributeValue("refid"))) {
                                //获取refid对应的文本
                                String refid = personalElement.attributeValue("refid");
                                //在Map中添加refid
                                map.put("refid", refid);
                                // With a refid, the span carries it in an identifier attribute.
                                // Without one, the span has only the class.
                                sb.append("<span class=\"personal\" identifier=\"" + refid + "\">" + personalElement.getTextTrim() + "</span>");
                            } else {
                                sb.append("<span class=\"personal\" >" + personalElement.getTextTrim() + "</span>");
                            }
                            //设置名称及资源信息
                            map.put("personalName", personalElement.getTextTrim());
                            // Each map records the source fields and orderNum k. k is a single
                            // counter shared by all four entity kinds within one table, starting
                            // at 1, so a person, a place and another person in that order get 1, 2
                            // and 3.
                            map.put("sourceId", sourceId);
                            map.put("identifier", identifier);
                            map.put("sourceType", sourceType);
                            map.put("orderNum", k);
                            //k增加1
                            k++;
                            personalMapList2.add(map);

                        } else if (node instanceof Element && "organization".equals(((Element) node).getName())) {
                            //organization标签，向字符串sb中追加<span class="organization" identifier="">标签文本
                            Element organizationElement = (Element) node;
                            // Organization, place and event elements follow the personal pattern.
                            // They differ only in the span class, the name key and the pending
                            // list they join.
                            sbText.append(organizationElement.getTextTrim());
                            //定义存放机构名称列表信息的Map
                            Map map = new HashMap();
                            if (StringUtils.isNotBlank(organizationElement.attributeValue("refid"))) {
                                //获取refid对应的文本
                                String refid = organizationElement.attributeValue("refid");
                                //在Map中添加refid
                                map.put("refid", refid);
                                sb.append("<span class=\"organization\" identifier=\"" + refid + "\">" + organizationElement.getTextTrim() + "</span>");
                            } else {
                                sb.append("<span class=\"organization\" >" + organizationElement.getTextTrim() + "</span>");
                            }
                            //设置名称及资源信息
                            map.put("organizationName", organizationElement.getTextTrim());
                            map.put("sourceId", sourceId);
                            map.put("identifier", identifier);
                            map.put("sourceType", sourceType);
                            map.put("orderNum", k);
                            //k增加1
                            k++;
                            organizationMapList2.add(map);

                        } else if (node instanceof Element && "geographical".equals(((Element) node).getName())) {
                            //geographical标签，向字符串sb中追加<span class="geographical" identifier="">标签文本
                            Element geographicalElement = (Element) node;
                            sbText.append(geographicalElement.getTextTrim());
                            //定义存放地点名称列表信息的Map
                            Map map = new HashMap();
                            if (StringUtils.isNotBlank(geographicalElement.attributeValue("refid"))) {
                                //获取refid对应的文本
                                String refid = geographicalElement.attributeValue("refid");
                                //在Map中添加refid
                                map.put("refid", refid);
                                sb.append("<span class=\"geographical\" identifier=\"" + refid + "\">" + geographicalElement.getTextTrim() + "</span>");
                            } else {
                                sb.append("<span class=\"geographical\" >" + geographicalElement.getTextTrim() + "</span>");
                            }
                            //设置名称及资源信息
                            map.put("geographicalName", geographicalElement.getTextTrim());
                            map.put("sourceId", sourceId);
                            map.put("identifier", identifier);
                            map.put("sourceType", sourceType);
                            map.put("orderNum", k);
                            //k增加1
                            k++;
                            geographicalMapList2.add(map);
                        } else if (node instanceof Element && "event".equals(((Element) node).getName())) {
                            //event标签，向字符串sb中追加<span class="event" identifier="">标签文本
                            Element eventElement = (Element) node;
                            sbText.append(eventElement.getTextTrim());
                            //定义存放事件名称列表信息的Map
                            Map map = new HashMap();
                            if (StringUtils.isNotBlank(eventElement.attributeValue("refid"))) {
                                //获取refid对应的文本
                                String refid = eventElement.attributeValue("refid");
                                //在Map中添加refid
                                map.put("refid", refid);
                                sb.append("<span class=\"event\" identifier=\"" + refid + "\">" + eventElement.getTextTrim() + "</span>");
                            } else {
                                sb.append("<span class=\"event\" >" + eventElement.getTextTrim() + "</span>");
                            }
                            //设置名称及资源信息
                            map.put("eventName", eventElement.getTextTrim());
                            map.put("sourceId", sourceId);
                            map.put("identifier", identifier);
                            map.put("sourceType", sourceType);
                            map.put("orderNum", k);
                            //k增加1
                            k++;
                            eventMapList2.add(map);
                        } else if (node instanceof Element && StringUtils.isNotBlank(((Element) node).attributeValue("pdfNum"))) {
                            //如果为anchor标签，则获取fileName、pdfNum属性值，并结束当前段落
                            Element anchorElement = (Element) node;
                            //获取anchor标签的fileName属性值
                            String fileName = anchorElement.attributeValue("fileName");
                            //获取anchor标签的pdfNum属性值
                            String pdfNum = anchorElement.attributeValue("pdfNum");
                            // An anchor stamps its pdfNum as pageNum on every pending map of each
                            // kind, wraps the pending list under one key in the file-wide list,
                            // and starts a new pending list. Example: two persons followed by an
                            // anchor with pdfNum 7 add one group of two maps, each with pageNum 7.
                            // The isNotBlank check always holds here because the branch requires
                            // pdfNum.
                            if (personalMapList2.size() > 0 && StringUtils.isNotBlank(pdfNum)) {
                                for (int i_n = 0; i_n < personalMapList2.size(); i_n++) {
                                    Map map = personalMapList2.get(i_n);
                                    map.put("pageNum", pdfNum);
                                }
                                Map<String, List> personalMap = new HashMap<>();
                                personalMap.put("personalList", personalMapList2);
                                personalMapList.add(personalMap);
                                // A new list is needed rather than clear(), because the old list
                                // object now sits inside personalMap. Maps still pending when the
                                // table ends are dropped with this local list.
                                personalMapList2 = new ArrayList<>();
                            }
                            if (eventMapList2.size() > 0 && StringUtils.isNotBlank(pdfNum)) {
                                for (int i_n = 0; i_n < eventMapList2.size(); i_n++) {
                                    Map map = eventMapList2.get(i_n);
                                    map.put("pageNum", pdfNum);
                                }
                                Map<String, List> eventMap = new HashMap<>();
                                eventMap.put("eventList", eventMapList2);
                                eventMapList.add(eventMap);
                                eventMapList2 = new ArrayList<>();
                            }
                            if (organizationMapList2.size() > 0 && StringUtils.isNotBlank(pdfNum)) {
                                for (int i_n = 0; i_n < organizationMapList2.size(); i_n++) {
                                    Map map = organizationMapList2.get(i_n);
                                    map.put("pageNum", pdfNum);
                                }
                                Map<String, List> organizationMap = new HashMap<>();
                                organizationMap.put("organizationList", organizationMapList2);
                                organizationMapList.add(organizationMap);
                                organizationMapList2 = new ArrayList<>();
                            }
                            if (geographicalMapList2.size() > 0 && StringUtils.isNotBlank(pdfNum)) {
                                for (int i_n = 0; i_n < geographicalMapList2.size(); i_n++) {
                                    Map map = geographicalMapList2.get(i_n);
                                    map.put("pageNum", pdfNum);
                                }
                                Map<String, List> geographicalMap = new HashMap<>();
                                geographicalMap.put("geographicalList", geographicalMapList2);
                                geographicalMapList.add(geographicalMap);
                                geographicalMapList2 = new ArrayList<>();
                            }

                            // The finished paragraph holds fileName, pdfNum, the span-marked
                            // content and the plain contentText. Fresh buffers and a fresh map
                            // then start the next paragraph.
                            contentMap.put("fileName", fileName);
                            if (StringUtils.isNotBlank(pdfNum)) {
                                contentMap.put("pdfNum", pdfNum);
                            }
                            contentMap.put("content", sb.toString());
                            contentMap.put("contentText", sbText.toString());
                            contentInfoList.add(contentMap);
                            contentMap = new HashMap<>();
                            sb = new StringBuilder();
                            sbText = new StringBuilder();
                        }
                    }
                    // Flushes text left after the last anchor of this content element as a
                    // paragraph with no fileName or pdfNum. contentMap never holds pdfNum at this
                    // point, since it is replaced right after each anchor, so the test reduces to
                    // whether sb holds non-blank text. A blank sb drops the map and any title
                    // marker on it.
                    if (!contentMap.containsKey("pdfNum") && StringUtils.isNotBlank(sb)) {
                        contentMap.put("content", sb.toString());
                        contentMap.put("contentText", sbText.toString());
                        contentInfoList.add(contentMap);
                        sb = new StringBuilder();
                        sbText = new StringBuilder();
                    }
                }

                //定义存放content标签列表信息的可变字符串
                StringBuilder contentTemp = new StringBuilder();
                //定义存放content标签列表去掉属性的信息的可变字符串
                StringBuilder contentTextTemp = new StringBuilder();
                //获取content内容
                for (int j = 0; j < contentInfoList.size(); j++) {
                    //获取每个content标签信息
                    Map<String, String> map = contentInfoList.get(j);

                    String content = "";
                    String contentText = "";
                    // contentType is 0 for a plain paragraph, 2 when the paragraph carries the
                    // title marker, and 3 when its content is empty; 3 overrides 2.
                    String contentType = "0";
                    String fileName = "";
                    String pdfNum = "";
                    if (map.containsKey("role")) {
                        contentType = "2";
                    }
                    //获取content内容
                    content = map.get("content");
                    // contentText is read only for non-blank content, so a blank paragraph stores
                    // empty text. Each non-blank paragraph is appended to the chart's combined
                    // content followed by <br/>.
                    if (StringUtils.isNotBlank(content)) {
                        contentText = map.get("contentText");
                        contentTemp = contentTemp.append(content);
                        contentTemp = contentTemp.append("<br/>");
                    }
                    // The plain texts are concatenated with no separator, unlike the span-marked
                    // content.
                    contentTextTemp = contentTextTemp.append(contentText);

                    //获取对应的fileName和pdfNum
                    if (!map.containsKey("pdfNum")) {
                        // A paragraph without its own page borrows fileName and pdfNum from the
                        // next paragraph that has one. Paragraphs after the last anchor get none.
                        // Example: A (no page), B (pdfNum 5) and C (no page) give A page 5, B page
                        // 5, and C a null page and an empty file name.
                        for (int j2 = j; j2 < contentInfoList.size(); j2++) {
                            if (contentInfoList.get(j2).containsKey("pdfNum")) {
                                fileName = contentInfoList.get(j2).get("fileName");
                                pdfNum = contentInfoList.get(j2).get("pdfNum");
                                break;
                            }
                        }
                    } else {
                        fileName = contentInfoList.get(j).get("fileName");
                        pdfNum = contentInfoList.get(j).get("pdfNum");
                    }
                    ChartContent chartContent = new ChartContent();
                    chartContent.setRid(IdUtils.simpleUUID());
                    chartContent.setSourceId(sourceId);
                    chartContent.setSourceType(sourceType);
                    chartContent.setIdentifier(identifier);
                    chartContent.setContentTxt(contentText);
                    chartContent.setContent(content);
                    // A paragraph made of an anchor alone has empty content, so it is stored with
                    // type 3.
                    if (StringUtils.isEmpty(chartContent.getContent())) {
                        contentType = "3";
                    }
                    chartContent.setFilePath(filePath);
                    chartContent.setType(contentType);
                    // Every pdf in the name becomes jpg, so pdf/a.pdf becomes jpg/a.jpg. When
                    // pdfNum is present it must be numeric, or parseInt throws.
                    chartContent.setFileName(StringUtils.isNotBlank(fileName) ? fileName.replace("pdf", "jpg") : "");
                    chartContent.setPageNumber(StringUtils.isNotBlank(pdfNum) ? Integer.parseInt(pdfNum) : null);
                    chartContentList.add(chartContent);
                }

                // The Chart row holds the table's own fields and the four entity counts. The
                // joined descriptive strings go only to ChartTemp.
                chart.setRid(IdUtils.simpleUUID());
                chart.setSourceId(sourceId);
                chart.setSourceType(sourceType);
                chart.setSourceName(sourceName);
                chart.setIdentifier(identifier);
                chart.setTitle(title);
                chart.setTitleIndex(titleIndex);
                chart.setType(type);
                chart.setFilePath(filePath);
                chart.setFileNumber(fileNumber);
                chart.setStartFileName(startFileName);
                chart.setEndFileName(endFileName);
                chart.setPersonalNumber(personalNum);
                chart.setOrgNumber(organizationNum);
                chart.setGeographicalNumber(geographicalNum);
                chart.setEventNumber(eventNum);

                // Both values come from the pdfNum attributes of startFileName and endFileName.
                // They must be numeric, otherwise parseInt throws and the import fails.
                chart.setStartPageNum(Integer.parseInt(startPageNum));
                chart.setEndPageNum(Integer.parseInt(endPageNum));
                // orderNum is the table's one-based position in the file.
                chart.setOrderNum((i + 1));
                chartList.add(chart);

                // ChartTemp repeats the chart's fields under its own rid. It adds the flattened
                // text built above: the last matched classification, the joined contributor,
                // entity, keyword, title, language and note strings, and the combined content.
                chartTemp.setRid(IdUtils.simpleUUID());
                chartTemp.setSourceId(sourceId);
                chartTemp.setSourceType(sourceType);
                chartTemp.setSourceName(sourceName);
                chartTemp.setIdentifier(identifier);
                chartTemp.setTitle(title);
                chartTemp.setTitleIndex(titleIndex);
                chartTemp.setType(type);
                chartTemp.setFilePath(filePath);
                chartTemp.setFileNumber(fileNumber);
                chartTemp.setStartFileName(startFileName);
                chartTemp.setEndFileName(endFileName);
                chartTemp.setStartPageNum(Integer.parseInt(startPageNum));
                chartTemp.setEndPageNum(Integer.parseInt(endPageNum));
                chartTemp.setOrderNum(i + 1);

                // These six fields describe the last non-blank classification and its match, as
                // explained at the classification temps.
                chartTemp.setClassificationCode(classificationCodeTemp);
                chartTemp.setClassificationName(classificationNameTemp);
                chartTemp.setPrimaryClassificationCode(primaryClassificationCodeTemp);
                chartTemp.setSecondaryClassificationCode(secondaryClassificationCodeTemp);
                chartTemp.setAncestorsClassificationCode(ancestorsClassificationCodeTemp);
                chartTemp.setAncestorsClassificationName(ancestorsClassificationNameTemp);
                chartTemp.setClassificationLevel(classificationLevelTemp);

                chartTemp.setContentTxt(contentTextTemp.toString());
                chartTemp.setContent(contentTemp.toString());
                chartTemp.setContributorName(contributorNameTemp);
                chartTemp.setContributorRole(contributorRoleTemp);
                chartTemp.setOriginDate(originDateTemp);
                chartTemp.setOriginPlace(originPlaceTemp);

                chartTemp.setEventName(eventNameTemp);
                chartTemp.setGeographicalName(geographicalNameTemp);
                chartTemp.setKeyword(keywordTemp);
                chartTemp.setOrganizationName(organizationNameTemp);
                chartTemp.setPersonalName(personalNameTemp);

                chartTemp.setOtherVariantTitle(otherVariantTitleTemp);
                chartTemp.setParallelTitleProper(parallelTitleTemp);
                chartTemp.setLanguageType(languageTemp);
                chartTemp.setNote(noteTemp);

                chartTemp.setPersonalNumber(personalNum);
                chartTemp.setOrgNumber(organizationNum);
                chartTemp.setGeographicalNumber(geographicalNum);
                chartTemp.setEventNumber(eventNum);
                chartTempList.add(chartTemp);
            }

            // Inserts in slices of at most fifty rows, where sumCount is the ceiling of insertNum
            // / 50. Example: 120 charts give sumCount 2 + 1 = 3 and slices [0, 50), [50, 100) and
            // [100, 120). The Chart and ChartTemp slices share bounds because both lists hold one
            // entry per table.
            int insertNum = chartList.size();
            if (insertNum > 50) {
                int oneNum = 50;
                int sumCount = insertNum / oneNum + (insertNum % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    // The last slice ends at the list size, covering either a full fifty or the
                    // remainder.
                    int end = i == sumCount - 1 ? insertNum : (i + 1) * oneNum;
                    List<Chart> charts = chartList.subList(begin, end);
                    List<ChartTemp> chartTemps = chartTempList.subList(begin, end);
                    chartMapper.batchInsert(charts);
                    chartTempMapper.batchInsert(chartTemps);
                }
            } else {
                // With fifty or fewer tables, each list is written in a single call.
                chartMapper.batchInsert(chartList);
                chartTempMapper.batchInsert(chartTempList);
            }

            // Classifications, and every list after them, use the same slicing, and their else-if
            // branch makes no insert call for an empty list.
            int insertNum2 = chartClassificationList.size();
            if (insertNum2 > 50) {
                int oneNum = 50;
                int sumCount = insertNum2 / oneNum + (insertNum2 % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? insertNum2 : (i + 1) * oneNum;
                    List<ChartClassification> chartClassifications = chartClassificationList.subList(begin, end);
                    chartClassificationMapper.batchInsert(chartClassifications);
                }
            } else if (insertNum2 > 0 && insertNum2 <= 50) {
                chartClassificationMapper.batchInsert(chartClassificationList);
            }

            int insertNum3 = chartContributorList.size();
            if (insertNum3 > 50) {
                int oneNum = 50;
                int sumCount = insertNum3 / oneNum + (insertNum3 % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? insertNum3 : (i + 1) * oneNum;
                    List<ChartContributor> chartClassifications = chartContributorList.subList(begin, end);
                    chartContributorMapper.batchInsert(chartClassifications);
                }
            } else if (insertNum3 > 0 && insertNum3 <= 50) {
                chartContributorMapper.batchInsert(chartContributorList);
            }

            // Content rows are numbered 1 to n over the whole file before the insert, so
            // paragraphs of later tables continue the count. Example: three paragraphs in the
            // first table and two in the second get 1 to 5.
            int contentNum = chartContentList.size();
            //按整体顺序设置内容顺序号
            for (int i = 0; i < chartContentList.size(); i++) {
                chartContentList.get(i).setOrderNum(i+1);
            }
            if (contentNum > 50) {
                int oneNum = 50;
                int sumCount = contentNum / oneNum + (contentNum % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? contentNum : (i + 1) * oneNum;
                    List<ChartContent> chartContents = chartContentList.subList(begin, end);
                    chartContentMapper.batchInsert(chartContents);
                }
            } else if (contentNum > 0 && contentNum <= 50) {
                chartContentMapper.batchInsert(chartContentList);
            }

            int keywordNum = chartKeywordList.size();
            if (keywordNum > 50) {
                int oneNum = 50;
                int sumCount = keywordNum / oneNum + (keywordNum % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? keywordNum : (i + 1) * oneNum;
                    List<ChartKeyword> chartKeywords = chartKeywordList.subList(begin, end);
                    chartKeywordMapper.batchInsert(chartKeywords);
                }
            } else if (keywordNum > 0 && keywordNum <= 50) {
                chartKeywordMapper.batchInsert(chartKeywordList);
            }

            int languageNum = chartLanguageList.size();
            if (languageNum > 50) {
                int oneNum = 50;
                int sumCount = languageNum / oneNum + (languageNum % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? languageNum : (i + 1) * oneNum;
                    List<ChartLanguage> chartLanguages = chartLanguageList.subList(begin, end);
                    chartLanguageMapper.batchInsert(chartLanguages);
                }
            } else if (languageNum > 0 && languageNum <= 50) {
                chartLanguageMapper.batchInsert(chartLanguageList);
            }

            int locationNum = chartLocationList.size();
            if (locationNum > 50) {
                int oneNum = 50;
                int sumCount = locationNum / oneNum + (locationNum % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? locationNum : (i + 1) * oneNum;
                    List<ChartLocation> chartLocations = chartLocationList.subList(begin, end);
                    chartLocationMapper.batchInsert(chartLocations);
                }
            } else if (locationNum > 0 && locationNum <= 50) {
                chartLocationMapper.batchInsert(chartLocationList);
            }

            int noteNum = chartNotesList.size();
            if (noteNum > 50) {
                int oneNum = 50;
                int sumCount = noteNum / oneNum + (noteNum % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? noteNum : (i + 1) * oneNum;
                    List<ChartNotes> chartNotes = chartNotesList.subList(begin, end);
                    chartNotesMapper.batchInsert(chartNotes);
                }
            } else if (noteNum > 0 && noteNum <= 50) {
                chartNotesMapper.batchInsert(chartNotesList);
            }

            int otherTitleNum = chartOtherTitleList.size();
            if (otherTitleNum > 50) {
                int oneNum = 50;
                int sumCount = otherTitleNum / oneNum + (otherTitleNum % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? otherTitleNum : (i + 1) * oneNum;
                    List<ChartOtherTitle> chartOtherTitles = chartOtherTitleList.subList(begin, end);
                    chartOtherTitleMapper.batchInsert(chartOtherTitles);
                }
            } else if (otherTitleNum > 0 && otherTitleNum <= 50) {
                chartOtherTitleMapper.batchInsert(chartOtherTitleList);
            }

            int parallelTitleNum = chartParallelTitleList.size();
            if (parallelTitleNum > 50) {
                int oneNum = 50;
                int sumCount = parallelTitleNum / oneNum + (parallelTitleNum % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? parallelTitleNum : (i + 1) * oneNum;
                    List<ChartParallelTitle> chartParallelTitles = chartParallelTitleList.subList(begin, end);
                    chartParallelTitleMapper.batchInsert(chartParallelTitles);
                }
            } else if (parallelTitleNum > 0 && parallelTitleNum <= 50) {
                chartParallelTitleMapper.batchInsert(chartParallelTitleList);
            }
            //批量插入人物信息
            int insertNum4 = chartPersonalList.size();
            // Person, event, place and organization rows follow the same slicing. A single slice
            // may mix rows from several tables.
            if (insertNum4 > 50) {
                int oneNum = 50;
                int sumCount = insertNum4 / oneNum + (insertNum4 % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? insertNum4 : (i + 1) * oneNum;
                    List<ChartPersonal> chartPersonals = chartPersonalList.subList(begin, end);
                    chartPersonalMapper.batchInsert(chartPersonals);
                }
            } else if (insertNum4 > 0 && insertNum4 <= 50) {
                chartPersonalMapper.batchInsert(chartPersonalList);
            }

            //批量插入事件信息
            int insertNum5 = chartEventList.size();
            if (insertNum5 > 50) {
                int oneNum = 50;
                int sumCount = insertNum5 / oneNum + (insertNum5 % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? insertNum5 : (i + 1) * oneNum;
                    List<ChartEvent> chartEvents = chartEventList.subList(begin, end);
                    chartEventMapper.batchInsert(chartEvents);
                }
            } else if (insertNum5 > 0 && insertNum5 <= 50) {
                chartEventMapper.batchInsert(chartEventList);
            }

            //批量插入地点信息
            int insertNum6 = chartGeographicalList.size();
            if (insertNum6 > 50) {
                int oneNum = 50;
                int sumCount = insertNum6 / oneNum + (insertNum6 % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? insertNum6 : (i + 1) * oneNum;
                    List<ChartGeographical> chartGeographicals = chartGeographicalList.subList(begin, end);
                    chartGeographicalMapper.batchInsert(chartGeographicals);
                }
            } else if (insertNum6 > 0 && insertNum6 <= 50) {
                chartGeographicalMapper.batchInsert(chartGeographicalList);
            }

            //批量插入机构信息
            int insertNum7 = chartOrgList.size();
            if (insertNum7 > 50) {
                int oneNum = 50;
                int sumCount = insertNum7 / oneNum + (insertNum7 % oneNum != 0 ? 1 : 0);
                for (int i = 0; i < sumCount; i++) {
                    int begin = i * oneNum;
                    int end = i == sumCount - 1 ? insertNum7 : (i + 1) * oneNum;
                    List<ChartOrg> chartOrgs = chartOrgList.subList(begin, end);
                    chartOrgMapper.batchInsert(chartOrgs);
                }
            } else if (insertNum7 > 0 && insertNum7 <= 50) {
                chartOrgMapper.batchInsert(chartOrgList);
            }
        } catch (Exception e) {
            // Only the message is logged, without the stack trace. The ServiceException adds the
            // file path. The method declares no checked exceptions, so ServiceException is
            // unchecked, and the rollbackFor setting rolls back the deletions and any inserts
            // already made.
            log.error(e.getMessage());
            throw new ServiceException("解析XML图表信息" + path + "失败: " + e.getMessage());
        }

        long end = System.currentTimeMillis();
        // Reached only on success, because every failure leaves through the throw above.
        log.info("耗时：" + (end - start) + "ms");
        // Success carries no payload. Callers see failures only as the exception.
        return AjaxResult.success();
    }

    /**
     * 获取资源类型
     *
     * @param sourceId 资源ID
     * @return sourceType 资源类型
     */
    private String getType(String sourceId) {
        // Maps a sourceID to a type code. It first tests letter markers anywhere in the id, or the
        // three characters at zero-based positions 4 to 6, in the order shown. It then tests the
        // book, newspaper and literature codes, and falls back to book for any other code. The id
        // needs at least seven characters, or substring throws.
        String sourceType = "";
        String sourceSub = sourceId.substring(4, 7);
        // contains searches the whole id, so a letter pair also matches outside the code. When an
        // id holds several pairs, the earliest branch wins: an id containing TB becomes 210
        // whatever its code.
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
            // Only ids that match none of the marker checks reach this block. An unrecognized code
            // here yields the book type.
            if (sourceSub.equals(ApiConstants.SOURCETYPE_BOOK)) {
                sourceType = ApiConstants.SOURCETYPE_BOOK;
            } else if (sourceSub.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
                sourceType = ApiConstants.SOURCETYPE_NEWSPAPER;
            } else if (sourceSub.equals(ApiConstants.SOURCETYPE_LITERATURE)) {
                sourceType = ApiConstants.SOURCETYPE_LITERATURE;
            } else {
                sourceType = ApiConstants.SOURCETYPE_BOOK;
            }
        }
        return sourceType;
    }

    /**
     * 删除报纸资源已存在的原有结构数据
     *
     * @param sourceId 资源ID
     */
    @Override
    public void deleteNewspaperChartBySourceId(String sourceId) {
        // Deletes from the same nineteen mappers, in the same order, as the first-table cleanup in
        // tBXMLLogic. Unlike that cleanup, it applies no source-type check.
        chartMapper.deleteBatchChartBySourceId(sourceId);
        chartTempMapper.deleteBatchChartTempBySourceId(sourceId);
        chartClassificationMapper.deleteBatchChartClassificationBySourceId(sourceId);
        chartContributorMapper.deleteBatchChartContributorBySourceId(sourceId);
        chartContentMapper.deleteBatchChartContentBySourceId(sourceId);
        chartEventMapper.deleteBatchChartEventBySourceId(sourceId);
        chartEventRefMapper.deleteBatchChartEventRefBySourceId(sourceId);
        chartGeographicalMapper.deleteBatchChartGeographicalBySourceId(sourceId);
        chartGeographicalRefMapper.deleteBatchChartGeographicalRefBySourceId(sourceId);
        chartKeywordMapper.deleteBatchChartKeywordBySourceId(sourceId);
        chartLanguageMapper.deleteBatchChartLanguageBySourceId(sourceId);
        chartLocationMapper.deleteBatchChartLocationBySourceId(sourceId);
        chartOtherTitleMapper.deleteBatchChartOtherTitleBySourceId(sourceId);
        chartParallelTitleMapper.deleteBatchChartParallelTitleBySourceId(sourceId);
        chartOrgMapper.deleteBatchChartOrgBySourceId(sourceId);
        chartOrgRefMapper.deleteBatchChartOrgRefBySourceId(sourceId);
        chartPersonalMapper.deleteBatchChartPersonalBySourceId(sourceId);
        chartPersonalRefMapper.deleteBatchChartPersonalRefBySourceId(sourceId);
        chartNotesMapper.deleteBatchChartNotesBySourceId(sourceId);
    }
}

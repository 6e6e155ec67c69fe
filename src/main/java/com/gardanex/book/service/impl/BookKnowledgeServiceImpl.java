/*
 * Manages the knowledge records attached to books: events, persons, organizations, place names and
 * products, plus book chapters and charts. Each record has a main row and a mirrored temp row, and
 * both are located by sourceId and identifier. Release toggling first checks every item's book,
 * then refreshes link counts and the isRelease flag on both rows, and then calls
 * handleDocumentIndex, which uses handleKnowledgeIsRelease to keep Lucene documents and relation
 * rows in step. The addOrUpdate methods read a JSON payload made of a baseData object and one
 * array per detail table; they create or update the main row, copy it onto the temp row, and
 * reconcile each detail array by rid. The delete paths either change delFlag across every related
 * table or remove rows outright, and the batch delFlag method also recomputes the book's per-type
 * knowledge totals.
 */
package com.gardanex.book.service.impl;

import cn.hutool.core.convert.Convert;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookEvent;
import com.gardanex.book.domain.BookGeographical;
import com.gardanex.book.domain.BookOrg;
import com.gardanex.book.domain.BookPersonal;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.mapper.BookChartMapper;
import com.gardanex.book.mapper.BookEventMapper;
import com.gardanex.book.mapper.BookEventRefMapper;
import com.gardanex.book.mapper.BookGeographicalMapper;
import com.gardanex.book.mapper.BookGeographicalRefMapper;
import com.gardanex.book.mapper.BookMapper;
import com.gardanex.book.mapper.BookOrgMapper;
import com.gardanex.book.mapper.BookOrgRefMapper;
import com.gardanex.book.mapper.BookPersonalMapper;
import com.gardanex.book.mapper.BookPersonalRefMapper;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.book.mapper.BookTempMapper;
import com.gardanex.book.service.IBookEventService;
import com.gardanex.book.service.IBookGeographicalService;
import com.gardanex.book.service.IBookOrgService;
import com.gardanex.book.service.IBookPersonalService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.mapper.ChartEventMapper;
import com.gardanex.chart.mapper.ChartEventRefMapper;
import com.gardanex.chart.mapper.ChartGeographicalMapper;
import com.gardanex.chart.mapper.ChartGeographicalRefMapper;
import com.gardanex.chart.mapper.ChartMapper;
import com.gardanex.chart.mapper.ChartOrgMapper;
import com.gardanex.chart.mapper.ChartOrgRefMapper;
import com.gardanex.chart.mapper.ChartPersonalMapper;
import com.gardanex.chart.mapper.ChartPersonalRefMapper;
import com.gardanex.chart.mapper.ChartTempMapper;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringToByteUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.bean.BeanUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.common.mapper.KnowledgeMapper;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventAbbreviate;
import com.gardanex.knowledge.event.domain.EventAchievement;
import com.gardanex.knowledge.event.domain.EventDes;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.mapper.EventAbbreviateMapper;
import com.gardanex.knowledge.event.mapper.EventAchievementMapper;
import com.gardanex.knowledge.event.mapper.EventDesMapper;
import com.gardanex.knowledge.event.mapper.EventMapper;
import com.gardanex.knowledge.event.mapper.EventPersonalMapper;
import com.gardanex.knowledge.event.mapper.EventPersonalRefMapper;
import com.gardanex.knowledge.event.mapper.EventPlaceMapper;
import com.gardanex.knowledge.event.mapper.EventSourceMapper;
import com.gardanex.knowledge.event.mapper.EventTempMapper;
import com.gardanex.knowledge.event.service.IEventAbbreviateService;
import com.gardanex.knowledge.event.service.IEventAchievementService;
import com.gardanex.knowledge.event.service.IEventDesService;
import com.gardanex.knowledge.event.service.IEventPersonalService;
import com.gardanex.knowledge.event.service.IEventPlaceService;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.event.service.IEventTempService;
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
import com.gardanex.knowledge.geographical.mapper.GeographicalSourceMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalSubjectionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalVariantNameMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalAbbreviateService;
import com.gardanex.knowledge.geographical.service.IGeographicalAzimuthService;
import com.gardanex.knowledge.geographical.service.IGeographicalCoordinateService;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.geographical.service.IGeographicalJurisdictionService;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.geographical.service.IGeographicalSubjectionService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.geographical.service.IGeographicalVariantNameService;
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
import com.gardanex.knowledge.organization.mapper.OrgEventRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgPersonalMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgPersonalRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgSourceMapper;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.knowledge.organization.service.IOrgAbbreviateService;
import com.gardanex.knowledge.organization.service.IOrgAchievementService;
import com.gardanex.knowledge.organization.service.IOrgAddrService;
import com.gardanex.knowledge.organization.service.IOrgDesService;
import com.gardanex.knowledge.organization.service.IOrgEventService;
import com.gardanex.knowledge.organization.service.IOrgNextService;
import com.gardanex.knowledge.organization.service.IOrgPersonalService;
import com.gardanex.knowledge.organization.service.IOrgPrevService;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalBiography;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.domain.PersonalKinship;
import com.gardanex.knowledge.personal.domain.PersonalNationality;
import com.gardanex.knowledge.personal.domain.PersonalNativePlace;
import com.gardanex.knowledge.personal.domain.PersonalNonKinship;
import com.gardanex.knowledge.personal.domain.PersonalNotes;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.mapper.PersonalBiographyMapper;
import com.gardanex.knowledge.personal.mapper.PersonalEmploymentMapper;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipRefMapper;
import com.gardanex.knowledge.personal.mapper.PersonalMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNationalityMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNativePlaceMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipRefMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNotesMapper;
import com.gardanex.knowledge.personal.mapper.PersonalSourceMapper;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import com.gardanex.knowledge.personal.mapper.PersonalVariantNameMapper;
import com.gardanex.knowledge.personal.mapper.PersonalWritingMapper;
import com.gardanex.knowledge.personal.service.IPersonalBiographyService;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;
import com.gardanex.knowledge.personal.service.IPersonalKinshipService;
import com.gardanex.knowledge.personal.service.IPersonalNationalityService;
import com.gardanex.knowledge.personal.service.IPersonalNativePlaceService;
import com.gardanex.knowledge.personal.service.IPersonalNonKinshipService;
import com.gardanex.knowledge.personal.service.IPersonalNotesService;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductDes;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.domain.ProductYield;
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.knowledge.product.service.IProductDesService;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.knowledge.product.service.IProductYieldService;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.knowledge.work.mapper.WorkTempMapper;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.TermQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.ModelMap;

/**
 * Registered under the explicit bean name "bookKnowledgeServiceImpl", so it can be injected by
 * that name as an IKnowledgeService. Every field is an injected collaborator, and the class keeps
 * no other state of its own.
 */
@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService {

    /**
     * Main event table service. It serves lookups by rid and by sourceId plus identifier, inserts,
     * updates, physical delete by rid, and the highest-identifier query that addOrUpdateEvent uses
     * to number new events.
     */
    @Autowired
    private IEventService eventService;

    /**
     * Temp-row service for events. It and the other *TempService fields for orgs, places, persons
     * and products are used only by the two release methods; every other temp-row operation in
     * this class goes through the *TempMapper fields instead.
     */
    @Autowired
    private IEventTempService eventTempService;

    /**
     * Main organization table service: lookups, updates, inserts, delete by rid, and the
     * highest-identifier query used when addOrUpdateOrg creates an organization.
     */
    @Autowired
    private IOrgService orgService;

    @Autowired
    private IOrgTempService orgTempService;

    /**
     * Main place-name table service. It plays the same role for places that orgService plays for
     * organizations, including identifier allocation in addOrUpdateGeographical.
     */
    @Autowired
    private IGeographicalService geographicalService;

    @Autowired
    private IGeographicalTempService geographicalTempService;

    /**
     * Main person table service, used by the release, delete and addOrUpdatePersonal paths. The
     * personalMapper field further down reaches the same data for editKnowledge, the batch flag
     * method, and the suggest and edit-number methods.
     */
    @Autowired
    private IPersonalService personalService;

    @Autowired
    private IPersonalTempService personalTempService;

    /**
     * Main product table service. Products are the only knowledge type here that has no book or
     * chart link counts.
     */
    @Autowired
    private IProductService productService;

    @Autowired
    private IProductTempService productTempService;

    /**
     * Book-to-knowledge link mappers (events here, followed by properties, places, orgs and
     * persons). They count links with delFlag "0" for the release methods, and on restore they
     * list and restore the links that point at a knowledge record.
     */
    @Autowired
    private BookEventMapper bookEventMapper;

    /**
     * Book properties row for each sourceId. It is used to check that a book exists and is not
     * flagged deleted, and to store the per-type knowledge totals that updateBatchKnowledgeDelFlag
     * recomputes.
     */
    @Autowired
    private BookPropertiesMapper bookPropertiesMapper;

    @Autowired
    private BookGeographicalMapper bookGeographicalMapper;

    @Autowired
    private BookOrgMapper bookOrgMapper;

    @Autowired
    private BookPersonalMapper bookPersonalMapper;

    /**
     * Chart-to-knowledge link mappers, the chart counterparts of the book link mappers: counts for
     * the release methods and delFlag changes on restore.
     */
    @Autowired
    private ChartEventMapper chartEventMapper;

    @Autowired
    private ChartGeographicalMapper chartGeographicalMapper;

    @Autowired
    private ChartOrgMapper chartOrgMapper;

    @Autowired
    private ChartPersonalMapper chartPersonalMapper;

    /**
     * Relation rows between knowledge records. They are counted for relationKnowledgeNumber,
     * listed and batch-released by handleDocumentIndex, and flagged together with each record's
     * delFlag.
     */
    @Autowired
    private RelationMapper relationMapper;

	/**
	 * Chapter temp and main rows, handled by onlineOroffline2, the suggest method and
	 * saveKnowledgeEditNumber. During restore they are also probed to see whether a linking
	 * chapter is still live.
	 */
	@Autowired
	private BookTempMapper bookTempMapper;

	@Autowired
	private BookMapper bookMapper;

	/**
	 * Counts chart links for one chapter. The result is stored only as relationTableNumber on the
	 * chapter's temp row.
	 */
	@Autowired
	private BookChartMapper bookChartMapper;

	/**
	 * Chart temp and main rows, the chart counterparts of the two chapter mappers above.
	 */
	@Autowired
	private ChartTempMapper chartTempMapper;

	@Autowired
	private ChartMapper chartMapper;

	/**
	 * Shared Lucene writer. It is passed to every LuceneIndexUtil call in this class and to the
	 * relation index sync task.
	 */
	@Autowired
	private IndexWriter indexWriter;
    /**
     * Bulk statements keyed by a Knowledge object's sourceId, identifier and delFlag. They back
     * the three list queries at the end of the class and every logical and physical delete
     * statement issued by logicDelete and delete.
     */
    @Autowired
    private KnowledgeMapper knowledgeMapper;
    /**
     * Direct temp-table mappers, one per knowledge type plus works. They provide released-row
     * counts for handleKnowledgeIsRelease, per-book counts for updateBatchKnowledgeDelFlag,
     * lookups by rid, and the temp-row copy written by each addOrUpdate method.
     */
    @Autowired
    private ProductTempMapper productTempMapper;
    @Autowired
    private GeographicalTempMapper geographicalTempMapper;
    @Autowired
    private OrgTempMapper orgTempMapper;
    @Autowired
    private PersonalTempMapper personalTempMapper;
    @Autowired
    private EventTempMapper eventTempMapper;
    @Autowired
    private WorkTempMapper workTempMapper;
	
	/**
	 * Person detail services. editKnowledge uses them to fill the edit view, and
	 * addOrUpdatePersonal uses them to insert, update and delete detail rows by rid.
	 */
	@Autowired
	IPersonalBiographyService personalBiographyService;
	@Autowired
	IPersonalEmploymentService personalEmploymentService;
	@Autowired
	IPersonalKinshipService personalKinshipService;
	@Autowired
	IPersonalNationalityService personalNationalityService;
	@Autowired
	IPersonalNativePlaceService personalNativePlaceService;
	@Autowired
	IPersonalNonKinshipService personalNonKinshipService;
	@Autowired
	IPersonalNotesService personalNotesService;
	
	/**
	 * Event detail services, read by editKnowledge and reconciled against the request arrays by
	 * addOrUpdateEvent.
	 */
	@Autowired
	IEventAbbreviateService eventAbbreviateService;
	@Autowired
	IEventAchievementService eventAchievementService;
	@Autowired
	IEventDesService eventDesService;
	@Autowired
	IEventPersonalService eventPersonalService;
	@Autowired
	IEventPlaceService eventPlaceService;
	
	/**
	 * Place-name detail services for the seven detail arrays that addOrUpdateGeographical
	 * reconciles and editKnowledge lists.
	 */
	@Autowired
	IGeographicalAbbreviateService geographicalAbbreviateService;
	@Autowired
	IGeographicalEvolutionService geographicalEvolutionService;
	@Autowired
	IGeographicalAzimuthService geographicalAzimuthService;
	@Autowired
	IGeographicalCoordinateService geographicalCoordinateService;
	@Autowired
	IGeographicalJurisdictionService geographicalJurisdictionService;
	@Autowired
	IGeographicalSubjectionService geographicalSubjectionService;
	@Autowired
	IGeographicalVariantNameService geographicalVariantNameService;
	
	/**
	 * Organization detail services for the eight detail arrays of addOrUpdateOrg and the matching
	 * editKnowledge lists.
	 */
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
	
	/**
	 * Product detail services for descriptions and yields.
	 */
	@Autowired
	IProductDesService productDesService;
	@Autowired
	IProductYieldService productYieldService;

    /**
     * Its list query supplies the source name stamped on every newly created knowledge record: the
     * title of the first matching properties row.
     */
    @Autowired
    IBookPropertiesService bookPropertiesService;

    /**
     * Book link services. Their only use here is inserting the chapter link when a knowledge
     * record is created with a pzIdentifier.
     */
    @Autowired
    IBookPersonalService bookPersonalService;
    @Autowired
    IBookEventService bookEventService;

    @Autowired
    IBookGeographicalService bookGeographicalService;
	
	@Autowired
	IBookOrgService bookOrgService;

    /**
     * Reference-table companions of the book and chart link mappers. updateBatchKnowledgeDelFlag
     * restores each of them together with the link it accompanies.
     */
    @Autowired
    private BookEventRefMapper bookEventRefMapper;

    @Autowired
    private BookGeographicalRefMapper bookGeographicalRefMapper;

    @Autowired
    private BookOrgRefMapper bookOrgRefMapper;

    @Autowired
    private BookPersonalRefMapper bookPersonalRefMapper;

    @Autowired
    private ChartEventRefMapper chartEventRefMapper;

    @Autowired
    private ChartGeographicalRefMapper chartGeographicalRefMapper;

    @Autowired
    private ChartOrgRefMapper chartOrgRefMapper;

    @Autowired
    private ChartPersonalRefMapper chartPersonalRefMapper;

    /**
     * Per-table mappers for main rows, detail tables and reference tables of all five knowledge
     * types. updateBatchKnowledgeDelFlag uses them to change delFlag table by table. The
     * main-table ones also serve editKnowledge and the suggest and edit-number methods.
     */
    @Autowired
    private ProductMapper productMapper;

    @Autowired
    private ProductYieldMapper productYieldMapper;

    @Autowired
    private ProductDesMapper productDesMapper;

    @Autowired
    private GeographicalAbbreviateMapper geographicalAbbreviateMapper;

    @Autowired
    private GeographicalAzimuthMapper geographicalAzimuthMapper;

    @Autowired
    private GeographicalCoordinateMapper geographicalCoordinateMapper;

    @Autowired
    private GeographicalEvolutionMapper geographicalEvolutionMapper;

    @Autowired
    private GeographicalJurisdictionMapper geographicalJurisdictionMapper;

    @Autowired
    private GeographicalMapper geographicalMapper;

    @Autowired
    private GeographicalSourceMapper geographicalSourceMapper;

    @Autowired
    private GeographicalSubjectionMapper geographicalSubjectionMapper;

    @Autowired
    private GeographicalVariantNameMapper geographicalVariantNameMapper;

    @Autowired
    private OrgAbbreviateMapper orgAbbreviateMapper;

    @Autowired
    private OrgAchievementMapper orgAchievementMapper;

    @Autowired
    private OrgAddrMapper orgAddrMapper;

    @Autowired
    private OrgDesMapper orgDesMapper;

    @Autowired
    private OrgEventRefMapper orgEventRefMapper;

    @Autowired
    private OrgEventMapper orgEventMapper;

    @Autowired
    private OrgNextRefMapper orgNextRefMapper;

    @Autowired
    private OrgNextMapper orgNextMapper;
    @Autowired
    private OrgPrevMapper orgPrevMapper;
    @Autowired
    private OrgPrevRefMapper orgPrevRefMapper;

    @Autowired
    private OrgPersonalRefMapper orgPersonalRefMapper;

    @Autowired
    private OrgPersonalMapper orgPersonalMapper;

    @Autowired
    private OrgMapper orgMapper;

    @Autowired
    private OrgSourceMapper orgSourceMapper;

    @Autowired
    private PersonalBiographyMapper personalBiographyMapper;

    @Autowired
    private PersonalEmploymentMapper personalEmploymentMapper;

    @Autowired
    private PersonalKinshipRefMapper personalKinshipRefMapper;

    @Autowired
    private PersonalKinshipMapper personalKinshipMapper;

    @Autowired
    private PersonalNationalityMapper personalNationalityMapper;

    @Autowired
    private PersonalNativePlaceMapper personalNativePlaceMapper;

    @Autowired
    private PersonalNonKinshipRefMapper personalNonKinshipRefMapper;

    @Autowired
    private PersonalNonKinshipMapper personalNonKinshipMapper;

    @Autowired
    private PersonalNotesMapper personalNotesMapper;

    @Autowired
    private PersonalMapper personalMapper;

    @Autowired
    private PersonalSourceMapper personalSourceMapper;

    @Autowired
    private PersonalVariantNameMapper personalVariantNameMapper;

    @Autowired
    private PersonalWritingMapper personalWritingMapper;

    @Autowired
    private EventAbbreviateMapper eventAbbreviateMapper;

    @Autowired
    private EventAchievementMapper eventAchievementMapper;

    @Autowired
    private EventDesMapper eventDesMapper;

    @Autowired
    private EventPersonalRefMapper eventPersonalRefMapper;

    @Autowired
    private EventPersonalMapper eventPersonalMapper;

    @Autowired
    private EventPlaceMapper eventPlaceMapper;

    @Autowired
    private EventMapper eventMapper;

    @Autowired
    private EventSourceMapper eventSourceMapper;


    /**
     * 上下线知识
     * @param knowledgeList     知识列表
     * @param updateBy          修改人
     * @return 结果 AjaxResult.success()
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult onlineOroffline(List<Knowledge> knowledgeList, String updateBy) throws Exception {
        // Sets isRelease on a batch of knowledge records in two passes. The first pass checks
        // every item's book before anything is written; the second updates the main and temp rows
        // and the search index for each item. An empty list returns a warning result rather than
        // throwing.
        if (StringUtils.isEmpty(knowledgeList)) {
            return AjaxResult.warn("请选择要操作的记录！");
        }
        // Holds the validation message. Each check appends once and then breaks, so at most one
        // book is reported even when several items fail.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < knowledgeList.size(); i++) {
            Knowledge knowledge = knowledgeList.get(i);
            // The book is looked up with delFlag "0", so a book that exists but is flagged deleted
            // fails the same way as one that is absent.
            BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(knowledge.getSourceId(),"0");
            if (bookProperties == null) {
                stringBuffer.append("图书【"+knowledge.getSourceName()+"】不存在！");
                break;
            }
            // Only one combination is refused: a requested isRelease of "0" while the book's own
            // isRelease is "1". The warning reports the book as not on the shelf. A request for
            // "1" never fails this check.
            if ("0".equals(knowledge.getIsRelease()) && ("1".equals(bookProperties.getIsRelease()))) {
                stringBuffer.append("图书【"+knowledge.getSourceName()+"】未上架！");
                break;
            }
        }
        // Returning here, before the second loop, means one invalid item cancels the whole batch
        // with nothing written.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        for (int i = 0; i < knowledgeList.size(); i++) {
            Knowledge knowledge = knowledgeList.get(i);
            // A new Date is taken per item, so items in one call can carry slightly different
            // update times.
            Date nowDate = new Date();
            // Switches on the Chinese type label. A null knowledgeType makes the string switch
            // throw NullPointerException, and the Exception rollback rule then undoes the items
            // already written.
            switch (knowledge.getKnowledgeType()) {
                case "事件":
                    // 更新事件表信息
                    Event event = eventService.selectEventBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    // Main and temp rows are looked up independently, and either may be missing. A
                    // missing main row does not skip the temp update or the reindex below.
                    if (ObjectUtils.isNotEmpty(event)) {
                        event.setIsRelease(knowledge.getIsRelease());
                        event.setUpdateBy(updateBy);
                        event.setUpdateTime(nowDate);
                        eventService.updateEvent(event);
                    }
                    // 更新事件临时表信息
                    EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    // Counts are recomputed from the live link tables on every toggle instead of
                    // being carried forward. The temp row therefore reflects the book links, chart
                    // links and relations that have delFlag "0" at this moment.
                    if (ObjectUtils.isNotEmpty(eventTemp)) {
                        // 获取该事件知识关联的图书数、图表数、知识数
                        int bookEventNum = bookEventMapper.selectBookEventNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int chartEventNum = chartEventMapper.selectChartEventNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        // 更新 关联图书个数、关联图表个数、关联知识个数、是否上架
                        eventTemp.setRelationChapterNumber(bookEventNum);
                        // The book-link count goes to relationChapterNumber and the chart-link
                        // count to relationTableNumber. Keep this pairing if the setters are
                        // rearranged.
                        eventTemp.setRelationTableNumber(chartEventNum);
                        eventTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
                        eventTemp.setIsRelease(knowledge.getIsRelease());
                        eventTemp.setUpdateBy(updateBy);
                        eventTemp.setUpdateTime(nowDate);
                        // The temp row is saved before reindexing. If the update throws,
                        // handleDocumentIndex is never reached, so the index never moves ahead of
                        // a failed write.
                        eventTempService.updateEventTemp(eventTemp);
                        // 修改索引
                        handleDocumentIndex("zsk_event_temp", knowledge.getIsRelease(), eventTemp, eventTemp.getRid());
                    }
                    break;
                // The person case follows the event case step for step, using the person link
                // counts and the index name "zsk_personal_temp".
                case "人物":
                    // 更新人物表信息
                    Personal personal = personalService.selectPersonalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(personal)) {
                        personal.setIsRelease(knowledge.getIsRelease());
                        personal.setUpdateBy(updateBy);
                        personal.setUpdateTime(nowDate);
                        personalService.updatePersonal(personal);
                    }
                    // 更新人物临时表信息
                    PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(personalTemp)) {
                        // 获取该人物知识关联的图书数、图表数、知识数
                        int bookPersonalNum = bookPersonalMapper.selectBookPersonalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int chartPersonalNum = chartPersonalMapper.selectChartPersonalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        // 更新 关联图书个数、关联图表个数、关联知识个数、是否上架
                        personalTemp.setRelationChapterNumber(bookPersonalNum);
                        personalTemp.setRelationTableNumber(chartPersonalNum);
                        personalTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
                        personalTemp.setIsRelease(knowledge.getIsRelease());
                        personalTemp.setUpdateBy(updateBy);
                        personalTemp.setUpdateTime(nowDate);
                        personalTempService.updatePersonalTemp(personalTemp);
                        // 修改索引
                        handleDocumentIndex("zsk_personal_temp", knowledge.getIsRelease(), personalTemp, personalTemp.getRid());
                    }
                    break;
                // The organization case follows the same pattern, with org link counts and the
                // index name "zsk_org_temp".
                case "机构":
                    // 更新机构表信息
                    Org org = orgService.selectOrgBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(org)) {
                        org.setIsRelease(knowledge.getIsRelease());
                        org.setUpdateBy(updateBy);
                        org.setUpdateTime(nowDate);
                        orgService.updateOrg(org);
                    }
                    // 更新机构临时表信息
                    OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(orgTemp)) {
                        // 获取该机构知识关联的图书数、图表数、知识数
                        int bookOrgNum = bookOrgMapper.selectBookOrgNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int chartOrgNum = chartOrgMapper.selectChartOrgNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        // 更新 关联图书个数、关联图表个数、关联知识个数、是否上架
                        orgTemp.setRelationChapterNumber(bookOrgNum);
                        orgTemp.setRelationTableNumber(chartOrgNum);
                        orgTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
                        orgTemp.setIsRelease(knowledge.getIsRelease());
                        orgTemp.setUpdateBy(updateBy);
                        orgTemp.setUpdateTime(nowDate);
                        orgTempService.updateOrgTemp(orgTemp);
                        // 修改索引
                        handleDocumentIndex("zsk_org_temp", knowledge.getIsRelease(), orgTemp, orgTemp.getRid());
                    }
                    break;
                // The place-name case, reached only by the label "地名", follows the same pattern
                // with the index name "zsk_geographical_temp".
                case "地名":
                    // 更新地名表信息
                    Geographical geographical = geographicalService.selectGeographicalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(geographical)) {
                        geographical.setIsRelease(knowledge.getIsRelease());
                        geographical.setUpdateBy(updateBy);
                        geographical.setUpdateTime(nowDate);
                        geographicalService.updateGeographical(geographical);
                    }
                    // 更新地名临时表信息
                    GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(geographicalTemp)) {
                        // 获取该地名知识关联的图书数、图表数、知识数
                        int bookGeographicalNum = bookGeographicalMapper.selectBookGeographicalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int chartGeographicalNum = chartGeographicalMapper.selectChartGeographicalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        // 更新 关联图书个数、关联图表个数、关联知识个数、是否上架
                        geographicalTemp.setRelationChapterNumber(bookGeographicalNum);
                        geographicalTemp.setRelationTableNumber(chartGeographicalNum);
                        geographicalTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
                        geographicalTemp.setIsRelease(knowledge.getIsRelease());
                        geographicalTemp.setUpdateBy(updateBy);
                        geographicalTemp.setUpdateTime(nowDate);
                        geographicalTempService.updateGeographicalTemp(geographicalTemp);
                        // 修改索引
                        handleDocumentIndex("zsk_geographical_temp", knowledge.getIsRelease(), geographicalTemp, geographicalTemp.getRid());
                    }
                    break;
                // Products have no book or chart link counts in this method. Their temp row only
                // receives the relation count and the release flag before being reindexed under
                // "zsk_product_temp".
                case "物产":
                    // 更新物产表信息
                    Product product = productService.selectProductBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(product)) {
                        product.setIsRelease(knowledge.getIsRelease());
                        product.setUpdateBy(updateBy);
                        product.setUpdateTime(nowDate);
                        productService.updateProduct(product);
                    }
                    // 更新物产临时信息
                    ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(productTemp)) {
                        int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        productTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
                        productTemp.setIsRelease(knowledge.getIsRelease());
                        productTemp.setUpdateBy(updateBy);
                        productTemp.setUpdateTime(nowDate);
                        productTempService.updateProductTemp(productTemp);
                        // 修改索引
                        handleDocumentIndex("zsk_product_temp", knowledge.getIsRelease(), productTemp, productTemp.getRid());
                    }
                    break;
                // Any other label is skipped without a warning. Chapters and charts are handled
                // only by onlineOroffline2.
                default:
                    break;
            }
        }
        // Success is returned even when no main or temp row matched an item, because missing rows
        // are skipped rather than reported.
        return AjaxResult.success();
}

	/**
	 * 批量上线或下线知识
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public AjaxResult onlineOroffline2(List<Knowledge> knowledgeList, String updateBy) throws Exception {
		// Runs the same validation as onlineOroffline. Its second pass also covers chapters ("篇章")
		// and charts ("图表"), and it writes knowledgeTotal on both rows of each knowledge type
		// except the product temp row. Types are matched by constant-first equals in an if/else
		// chain, so a null knowledgeType falls through every branch instead of throwing.
		if (StringUtils.isEmpty(knowledgeList)) {
			return AjaxResult.warn("请选择要操作的记录！");
		}
		// Collects a single message; the first missing or unreleased book ends the loop.
		StringBuffer stringBuffer = new StringBuffer();
		// The size is captured once in j. The list is not changed inside the loop, so this bound
		// stays correct.
		for (int i = 0, j = knowledgeList.size(); i < j; i++) {
			Knowledge knowledge = knowledgeList.get(i);
			BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(knowledge.getSourceId(), "0");
			if (bookProperties == null) {
				stringBuffer.append("图书【" + knowledge.getSourceName() + "】不存在！");
				break;
			}
			if ("0".equals(knowledge.getIsRelease()) && "1".equals(bookProperties.getIsRelease())) {
				stringBuffer.append("图书【" + knowledge.getSourceName() + "】未上架！");
				break;
			}
		}
		// The warning is returned before any write, so one failing item cancels the whole batch.
		if (stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}
		for (int i = 0, j = knowledgeList.size(); i < j; i++) {
			Knowledge knowledge = knowledgeList.get(i);
			Date nowDate = new Date();
			// Chapter branch. The temp chapter is found by sourceId, identifier and delFlag "0",
			// and the main book row by the temp row's own sourceId and identifier. Both must
			// exist: a missing one throws at the next dereference and rolls the batch back.
			if ("篇章".equals(knowledge.getKnowledgeType())) {
				BookTemp bookTemp = bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Book book = bookMapper.selectBookBySourceIdAndIdentifier2(bookTemp.getSourceId(), bookTemp.getIdentifier());
				// The chart count is stored only on the temp row; the Book object never receives
				// relationTableNumber.
				int relationTableNumber = bookChartMapper.selectBookChartCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
				bookTemp.setRelationTableNumber(relationTableNumber);
				// Each of the four knowledge counts is written to both the Book and the BookTemp
				// so the two rows stay in agreement.
				int personalNumber = bookPersonalMapper.selectBookPersonalCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
				book.setPersonalNumber(personalNumber);
				bookTemp.setPersonalNumber(personalNumber);
				int orgNumber = bookOrgMapper.selectBookOrgCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
				book.setOrgNumber(orgNumber);
				bookTemp.setOrgNumber(orgNumber);
				int eventNumber = bookEventMapper.selectBookEventCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
				book.setEventNumber(eventNumber);
				bookTemp.setEventNumber(eventNumber);
				int geographicalNumber = bookGeographicalMapper.selectBookGeographicalCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
				book.setGeographicalNumber(geographicalNumber);
				bookTemp.setGeographicalNumber(geographicalNumber);
				// The relation total is the sum of the four counts. For example, 3 persons, 1
				// organization, 2 events and 0 places give 6. Products are not part of a chapter's
				// counts.
				bookTemp.setRelationKnowledgeNumber(personalNumber + orgNumber + eventNumber + geographicalNumber);
				bookTemp.setIsRelease(knowledge.getIsRelease());
				bookTemp.setUpdateBy(updateBy);
				bookTemp.setUpdateTime(nowDate);
				// The temp row is written first, then the main row with its refreshed counts.
				bookTempMapper.updateBookTemp(bookTemp);
				bookMapper.updateBook(book);
				// Book never receives setIsRelease above, so this targeted update by sourceId and
				// identifier is the only step that changes the main row's release flag. Without it
				// the main row would keep its old value.
				bookMapper.updateBookIsRelease(bookTemp.getSourceId(), bookTemp.getIdentifier(), knowledge.getIsRelease(), updateBy, nowDate);
				// Chapters are indexed only for "0". Content and contentTxt pass through
				// StringToByteUtil.subStringBytes after the temp row has already been saved, so
				// whatever that call returns reaches only the index document; the stored row keeps
				// its content as loaded.
				if ("0".equals(knowledge.getIsRelease())) {
					bookTemp.setContentTxt(StringToByteUtil.subStringBytes(bookTemp.getContentTxt()));
					bookTemp.setContent(StringToByteUtil.subStringBytes(bookTemp.getContent()));
					LuceneIndexUtil.updateIndex("tsk_book_temp", bookTemp, indexWriter);
				}
				// Removal is tied to "1" exactly, so any other value leaves the chapter's document
				// alone. The chart branch below, by contrast, deletes for every value other than
				// "0".
				if ("1".equals(knowledge.getIsRelease())) {
					LuceneIndexUtil.deleteIndexByRid("tsk_book_temp", bookTemp.getRid(), indexWriter);
				}
			} else if ("图表".equals(knowledge.getKnowledgeType())) {
				// The chart branch mirrors the chapter branch without a chart-link count. The same
				// four knowledge counts feed both rows, and their sum becomes
				// relationKnowledgeNumber.
				ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());
				int personalNumber = chartPersonalMapper.selectChartPersonalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
				chart.setPersonalNumber(personalNumber);
				chartTemp.setPersonalNumber(personalNumber);
				int orgNumber = chartOrgMapper.selectChartOrgCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
				chart.setOrgNumber(orgNumber);
				chartTemp.setOrgNumber(orgNumber);
				int eventNumber = chartEventMapper.selectChartEventCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
				chart.setEventNumber(eventNumber);
				chartTemp.setEventNumber(eventNumber);
				int geographicalNumber = chartGeographicalMapper.selectChartGeographicalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
				chart.setGeographicalNumber(geographicalNumber);
				chartTemp.setGeographicalNumber(geographicalNumber);
				chartTemp.setRelationKnowledgeNumber(personalNumber + orgNumber + eventNumber + geographicalNumber);
				chartTemp.setIsRelease(knowledge.getIsRelease());
				chartTemp.setUpdateBy(updateBy);
				chartTemp.setUpdateTime(nowDate);
				chartTempMapper.updateChartTemp(chartTemp);
				chartMapper.updateChart(chart);
				// As with chapters, Chart is never given the new isRelease, so this dedicated
				// update is what changes the main chart row's flag.
				chartMapper.updateChartIsRelease(chartTemp.getSourceId(), chartTemp.getIdentifier(), knowledge.getIsRelease(), updateBy, nowDate);
				// Indexed under "tbk_chart_temp", after the same processing of content and
				// contentTxt on the already-saved temp object.
				if ("0".equals(knowledge.getIsRelease())) {
					chartTemp.setContentTxt(StringToByteUtil.subStringBytes(chartTemp.getContentTxt()));
					chartTemp.setContent(StringToByteUtil.subStringBytes(chartTemp.getContent()));
					LuceneIndexUtil.updateIndex("tbk_chart_temp", chartTemp, indexWriter);
				} else {
					LuceneIndexUtil.deleteIndexByRid("tbk_chart_temp", chartTemp.getRid(), indexWriter);
				}
			} else if ("事件".equals(knowledge.getKnowledgeType())) {
				// All three counts are read before either row is touched. The same relation count
				// then feeds knowledgeTotal on the main row, and both relationKnowledgeNumber and
				// knowledgeTotal on the temp row.
				int bookEventNum = bookEventMapper.selectBookEventNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int chartEventNum = chartEventMapper.selectChartEventNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Event event = eventService.selectEventBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(event)) {
					event.setIsRelease(knowledge.getIsRelease());
					event.setUpdateBy(updateBy);
					event.setUpdateTime(nowDate);
					// knowledgeTotal is the relation count alone; it does not include the book and
					// chart link counts.
					event.setKnowledgeTotal(relationKnowledgeNumber);
					eventService.updateEvent(event);
				}
				EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(eventTemp)) {
					eventTemp.setRelationChapterNumber(bookEventNum);
					eventTemp.setRelationTableNumber(chartEventNum);
					eventTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
					eventTemp.setIsRelease(knowledge.getIsRelease());
					eventTemp.setUpdateBy(updateBy);
					eventTemp.setUpdateTime(nowDate);
					eventTemp.setKnowledgeTotal(relationKnowledgeNumber);
					eventTempService.updateEventTemp(eventTemp);
					// Reindexing runs after the temp update, so the indexed object already holds
					// the refreshed counts and flag.
					handleDocumentIndex("zsk_event_temp", knowledge.getIsRelease(), eventTemp, eventTemp.getRid());
				}
			} else if ("人物".equals(knowledge.getKnowledgeType())) {
				// The person, organization and place branches repeat the event branch with their
				// own link counts, tables and index names.
				int bookPersonalNum = bookPersonalMapper.selectBookPersonalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int chartPersonalNum = chartPersonalMapper.selectChartPersonalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Personal personal = personalService.selectPersonalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(personal)) {
					personal.setIsRelease(knowledge.getIsRelease());
					personal.setUpdateBy(updateBy);
					personal.setUpdateTime(nowDate);
					personal.setKnowledgeTotal(relationKnowledgeNumber);
					personalService.updatePersonal(personal);
				}
				PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(personalTemp)) {
					personalTemp.setRelationChapterNumber(bookPersonalNum);
					personalTemp.setRelationTableNumber(chartPersonalNum);
					personalTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
					personalTemp.setKnowledgeTotal(relationKnowledgeNumber);
					personalTemp.setIsRelease(knowledge.getIsRelease());
					personalTemp.setUpdateBy(updateBy);
					personalTemp.setUpdateTime(nowDate);
					personalTempService.updatePersonalTemp(personalTemp);
					handleDocumentIndex("zsk_personal_temp", knowledge.getIsRelease(), personalTemp, personalTemp.getRid());
				}
			} else if ("机构".equals(knowledge.getKnowledgeType())) {
				// Organization counts come from the book and chart org link mappers. As with
				// events, the relation count doubles as knowledgeTotal on both rows.
				int bookOrgNum = bookOrgMapper.selectBookOrgNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int chartOrgNum = chartOrgMapper.selectChartOrgNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Org org1 = orgService.selectOrgBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(org1)) {
					org1.setIsRelease(knowledge.getIsRelease());
					org1.setUpdateBy(updateBy);
					org1.setUpdateTime(nowDate);
					org1.setKnowledgeTotal(relationKnowledgeNumber);
					orgService.updateOrg(org1);
				}
				OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(orgTemp)) {
					orgTemp.setRelationChapterNumber(bookOrgNum);
					orgTemp.setRelationTableNumber(chartOrgNum);
					orgTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
					orgTemp.setKnowledgeTotal(relationKnowledgeNumber);
					orgTemp.setIsRelease(knowledge.getIsRelease());
					orgTemp.setUpdateBy(updateBy);
					orgTemp.setUpdateTime(nowDate);
					orgTempService.updateOrgTemp(orgTemp);
					handleDocumentIndex("zsk_org_temp", knowledge.getIsRelease(), orgTemp, orgTemp.getRid());
				}
			} else if ("地名".equals(knowledge.getKnowledgeType())) {
				int bookGeographicalNum = bookGeographicalMapper.selectBookGeographicalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int chartGeographicalNum = chartGeographicalMapper.selectChartGeographicalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Geographical geographical = geographicalService.selectGeographicalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(geographical)) {
					geographical.setIsRelease(knowledge.getIsRelease());
					geographical.setUpdateBy(updateBy);
					geographical.setUpdateTime(nowDate);
					geographical.setKnowledgeTotal(relationKnowledgeNumber);
					geographicalService.updateGeographical(geographical);
				}
				GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(geographicalTemp)) {
					geographicalTemp.setRelationChapterNumber(bookGeographicalNum);
					geographicalTemp.setRelationTableNumber(chartGeographicalNum);
					geographicalTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
					geographicalTemp.setKnowledgeTotal(relationKnowledgeNumber);
					geographicalTemp.setIsRelease(knowledge.getIsRelease());
					geographicalTemp.setUpdateBy(updateBy);
					geographicalTemp.setUpdateTime(nowDate);
					geographicalTempService.updateGeographicalTemp(geographicalTemp);
					handleDocumentIndex("zsk_geographical_temp", knowledge.getIsRelease(), geographicalTemp, geographicalTemp.getRid());
				}
			} else if ("物产".equals(knowledge.getKnowledgeType())) {
				// Product branch: only the relation count is used. It is stored as knowledgeTotal
				// on the main row and as relationKnowledgeNumber on the temp row; the temp row
				// gets no knowledgeTotal here.
				int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
				Product product = productService.selectProductBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(product)) {
					product.setIsRelease(knowledge.getIsRelease());
					product.setUpdateBy(updateBy);
					product.setUpdateTime(nowDate);
					product.setKnowledgeTotal(relationKnowledgeNumber);
					productService.updateProduct(product);
				}
				ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
				if (ObjectUtils.isNotEmpty(productTemp)) {
					productTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
					productTemp.setIsRelease(knowledge.getIsRelease());
					productTemp.setUpdateBy(updateBy);
					productTemp.setUpdateTime(nowDate);
					productTempService.updateProductTemp(productTemp);
					handleDocumentIndex("zsk_product_temp", knowledge.getIsRelease(), productTemp, productTemp.getRid());
				}
			}
		}
		// Items with an unrecognized type are skipped, and success is returned regardless.
		return AjaxResult.success();
	}

    /**
     * Handle document index
     *
     * @param tableName 表
     * @param isRelease 是否发布知识
     * @param object    知识对象
     * @param rid       知识rid
     */
    public void handleDocumentIndex(String tableName, String isRelease, Object object, String rid) throws IOException, ParseException {
        // Keeps the search index and the relation rows in step with one record's release flag. For
        // "0", the record's document is upserted and its relations are released wherever the far
        // end is also released. For any other value, null included, the document is removed by rid
        // and every relation touching the record is flagged "1" and purged from the index. The
        // object is converted to a map only to read its sourceId and identifier properties.
        Map<String, Object> map = BeanUtils.objectToMap(object);
        // String.valueOf turns a missing property into the text "null" rather than a null
        // reference, and the isNotBlank guard in the else branch accepts that text as a value.
        String sourceId = String.valueOf(map.get("sourceId"));
        String identifier = String.valueOf(map.get("identifier"));

        if ("0".equals(isRelease)) {
            // The record's own document is written first; everything after this line touches only
            // relation documents.
            LuceneIndexUtil.updateIndex(tableName, object, indexWriter);
            // Two parallel lists: the relations to reindex, and their rids for the single batch
            // flag update.
            List<Relation> relationList = new ArrayList<>();
            List<String> relationIdList = new ArrayList<>();
            // Relations stored for this record's sourceId and identifier. The loop below handles
            // the record appearing at either end of a relation.
            List<Relation> relations = relationMapper.selectRelationListBySourceIdAndIdentifier(sourceId, identifier);
            if (relations.size() > 0) {

                // 发布关系，直接更新isRelease
                List<Relation> noKnowledgeRelations = relations.stream().filter(item -> org.apache.commons.lang3.StringUtils.isEmpty(item.getTargetSourceId())).collect(Collectors.toList());
                if (noKnowledgeRelations != null && noKnowledgeRelations.size() > 0) {
                    relationList.addAll(noKnowledgeRelations);
                    relationIdList.addAll(noKnowledgeRelations.stream().map(Relation::getRid).collect(Collectors.toList()));
                }

                // 发布关系，关联知识存在是否发布全部为已发布
                List<Relation> knowledgeRelations = relations.stream().filter(item -> org.apache.commons.lang3.StringUtils.isNotBlank(item.getTargetSourceId())).collect(Collectors.toList());
                for (Relation relation : knowledgeRelations) {
                    String refSourceId = relation.getRefSourceId();
                    String relSourceId = relation.getSourceId();
                    String sourceType = relation.getSourceType();
                    String refTargetSourceId = relation.getRefTargetSourceId();
                    String targetSourceId = relation.getTargetSourceId();
                    String targetType = relation.getTargetType();
                    // 第一种情况：当前知识为关系源，检查目标知识是否发布
                    if (refSourceId.equals(sourceId) && relSourceId.equals(identifier)) {
                        // The relation is released only if the target's temp table has a released
                        // row. A relation to an unreleased record waits; when that record is
                        // released, this same code runs from its side and finds this record
                        // released.
                        if (handleKnowledgeIsRelease(refTargetSourceId, targetSourceId, targetType)) {
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                    // 第二种情况：当前知识为关系目标，检查源知识是否发布
                    if (refTargetSourceId.equals(sourceId) && targetSourceId.equals(identifier)) {
                        if (handleKnowledgeIsRelease(refSourceId, relSourceId, sourceType)) {
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                }

                // Nothing is written when no relation qualified. The flag change is one batch
                // statement by rid, and the relation documents are rebuilt by a task handed to
                // AsyncLuceneManager rather than written inline.
                if (relationIdList.size() > 0) {
                    // 跟新对应关系isRelease状态，
                    relationMapper.updateBatchRelationIsReleaseByRids(relationIdList);
                    // 同步更新Lucene索引
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_relation", relationList, indexWriter));
                }
            }
        } else {
            //删除未发布的索引
            LuceneIndexUtil.deleteIndexByRid(tableName, rid, indexWriter);

            // 删除关联所有的关系(zsk_relation)索引
            if (org.apache.commons.lang3.StringUtils.isNotBlank(sourceId) && org.apache.commons.lang3.StringUtils.isNotBlank(identifier)) {
                // Relations are un-released in bulk without checking the far end: one side going
                // offline is enough. The purge that follows removes the matching relation
                // documents directly instead of resyncing them.
                relationMapper.updateBatchRelationIsReleaseBySourceIdAndIdentifier(sourceId, identifier, "1");
                // 删除关系索引（按关系refSourceId）
                BooleanQuery.Builder query = new BooleanQuery.Builder();
                // Delete query shape: tableName is "zsk_relation" AND (the source pair matches OR
                // the target pair matches), matched as exact terms on the _keyword fields.
                query.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);

                BooleanQuery.Builder asSourceQuery = new BooleanQuery.Builder();
                // Source pair: refSourceId_keyword carries the record's sourceId and
                // sourceId_keyword its identifier, the same crossover as in the release branch.
                asSourceQuery.add(new TermQuery(new Term("refSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                asSourceQuery.add(new TermQuery(new Term("sourceId_keyword", identifier)), BooleanClause.Occur.MUST);
                BooleanQuery.Builder asTargetQuery = new BooleanQuery.Builder();
                asTargetQuery.add(new TermQuery(new Term("refTargetSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                asTargetQuery.add(new TermQuery(new Term("targetSourceId_keyword", identifier)), BooleanClause.Occur.MUST);

                // A query built only from SHOULD clauses must match at least one of them, so this
                // group acts as an OR of the two pairs inside the outer MUST.
                BooleanQuery.Builder inIdentifierQuery = new BooleanQuery.Builder();
                inIdentifierQuery.add(asSourceQuery.build(), BooleanClause.Occur.SHOULD);
                inIdentifierQuery.add(asTargetQuery.build(), BooleanClause.Occur.SHOULD);

                query.add(inIdentifierQuery.build(), BooleanClause.Occur.MUST);

                // Deletes every matching relation document directly through LuceneIndexUtil,
                // unlike the task used on the release path.
                LuceneIndexUtil.deleteIndexByMoreCondition(query.build(), indexWriter);
            }
        }
    }

    /**
     * <p>是否发布知识</p>
     * <p>查找关联知识是否存在已发布记录</p>
     *
     * @param sourceId   来源ID
     * @param identifier 知识标识
     * @param type       知识类型
     * @return 已发布返回true
     */
    private Boolean handleKnowledgeIsRelease(String sourceId, String identifier, String type) {
        // Counts released temp rows for one record and reports whether there is at least one. The
        // type keys are lowercase English words taken from the relation, not the Chinese labels
        // used elsewhere in this class. An unknown key leaves count at 0, so the far end counts as
        // unreleased and the relation stays unpublished; a null key throws from the switch.
        int count = 0;
        switch (type) {
            case "organization":
                //机构
                count = orgTempMapper.selectOrgTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);

                break;

            case "personal":
                //人物
                count = personalTempMapper.selectPersonalTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "geographical":
                //地理
                count = geographicalTempMapper.selectGeographicalTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "event":
                //事件
                count = eventTempMapper.selectEventTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;

            case "product":
                //物产
                count = productTempMapper.selectProductTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            // Works appear only here; no other method in this class creates, releases or deletes
            // work records.
            case "work":
                //作品
                count = workTempMapper.selectWorkTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            default:
                break;
        }
        // A Boolean built from a primitive comparison, so it is never null.
        return count > 0;
    }

    /**
     * 逻辑删除
     * 得到sourceId,identifier,delFlag根据rid
     * 根据sourceId,identifier,delFlag进行逻辑删除
     *
     * @param knowledge  知识
     * @param deleteFlag 逻辑删除标志
     * @return 始终为0
     */
    @Override
    public int logicDelete(Knowledge knowledge, String deleteFlag) {
        int result = 0;
        // Looks the main row up by rid, then copies its sourceId and identifier plus the requested
        // flag onto the caller's Knowledge object. That same object is passed to every
        // KnowledgeMapper statement, so the caller sees it changed afterwards. The method has no
        // @Transactional of its own, so whether the statements run atomically depends on the
        // caller.
        switch (knowledge.getKnowledgeType()) {
            case "事件":
                // The rid must belong to a main event row, not a temp row. An unknown rid makes
                // the branch do nothing.
                Event event = eventService.selectEventById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(event)) {
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationLogicDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookEventLogicDelete(knowledge);
                    // Book links and their reference rows, then the main and temp event rows, all
                    // receive the same flag, so no copy sharing this identifier is left behind.
                    knowledgeMapper.bookEventRefLogicDelete(knowledge);
                    knowledgeMapper.eventLogicDelete(knowledge);
                    knowledgeMapper.eventTempLogicDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartEventLogicDelete(knowledge);
                    knowledgeMapper.chartEventRefLogicDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperEventLogicDelete(knowledge);
                    // Newspaper link tables are flagged here too. Their statements live in
                    // KnowledgeMapper; no newspaper-specific mapper is injected in this class.
                    knowledgeMapper.newspaperEventRefLogicDelete(knowledge);

                    // --------- 删除事件详情相关表关系（包含对应参照表） ---------
                    knowledgeMapper.eventAbbreviateLogicDelete(knowledge);
                    knowledgeMapper.eventAchievementLogicDelete(knowledge);
                    knowledgeMapper.eventDesLogicDelete(knowledge);
                    knowledgeMapper.eventPersonalLogicDelete(knowledge);
                    knowledgeMapper.eventPersonalRefLogicDelete(knowledge);
                    knowledgeMapper.eventPlaceLogicDelete(knowledge);
                    knowledgeMapper.eventSourceLogicDelete(knowledge);
                }
                break;
            case "人物":
                // The person branch covers the most detail tables. When a person detail table is
                // added, this list, the one in delete, and the one in updateBatchKnowledgeDelFlag
                // each need the matching statement.
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationLogicDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookPersonalLogicDelete(knowledge);
                    knowledgeMapper.bookPersonalRefLogicDelete(knowledge);
                    knowledgeMapper.personalLogicDelete(knowledge);
                    knowledgeMapper.personalTempLogicDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartPersonalLogicDelete(knowledge);
                    knowledgeMapper.chartPersonalRefLogicDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperPersonalLogicDelete(knowledge);
                    knowledgeMapper.newspaperPersonalRefLogicDelete(knowledge);
                    // --------- 删除人物详情相关表关系（包含对应参照表）---------
                    knowledgeMapper.personalBiographyLogicDelete(knowledge);
                    knowledgeMapper.personalEmploymentLogicDelete(knowledge);
                    knowledgeMapper.personalKinshipLogicDelete(knowledge);
                    knowledgeMapper.personalKinshipRefLogicDelete(knowledge);
                    knowledgeMapper.personalNationalityLogicDelete(knowledge);
                    knowledgeMapper.personalNativePlaceLogicDelete(knowledge);
                    knowledgeMapper.personalNonKinshipLogicDelete(knowledge);
                    knowledgeMapper.personalNonKinshipRefLogicDelete(knowledge);
                    knowledgeMapper.personalNotesLogicDelete(knowledge);
                    knowledgeMapper.personalSourceLogicDelete(knowledge);
                    knowledgeMapper.personalVariantNameLogicDelete(knowledge);
                    knowledgeMapper.personalWritingLogicDelete(knowledge);
                }
                break;
            case "机构":
                // The organization branch flags the next, previous, person and event tables
                // together with their reference tables, alongside the address, description and
                // source tables.
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationLogicDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookOrgLogicDelete(knowledge);
                    knowledgeMapper.bookOrgRefLogicDelete(knowledge);
                    knowledgeMapper.orgLogicDelete(knowledge);
                    knowledgeMapper.orgTempLogicDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartOrgLogicDelete(knowledge);
                    knowledgeMapper.chartOrgRefLogicDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperOrgLogicDelete(knowledge);
                    knowledgeMapper.newspaperOrgRefLogicDelete(knowledge);
                    // --------- 删除机构详情相关表关系（包含对应参照表）---------
                    knowledgeMapper.orgAbbreviateLogicDelete(knowledge);
                    knowledgeMapper.orgAchievementLogicDelete(knowledge);
                    knowledgeMapper.orgAddrLogicDelete(knowledge);
                    knowledgeMapper.orgDesLogicDelete(knowledge);
                    knowledgeMapper.orgEventLogicDelete(knowledge);
                    knowledgeMapper.orgEventRefLogicDelete(knowledge);
                    knowledgeMapper.orgNextLogicDelete(knowledge);
                    knowledgeMapper.orgNextRefLogicDelete(knowledge);
                    knowledgeMapper.orgPersonalLogicDelete(knowledge);
                    knowledgeMapper.orgPersonalRefLogicDelete(knowledge);
                    knowledgeMapper.orgPrevLogicDelete(knowledge);
                    knowledgeMapper.orgPrevRefLogicDelete(knowledge);
                    knowledgeMapper.orgSourceLogicDelete(knowledge);
                }
                break;
            // Both "地名" and "地理" reach the place branch here. The other methods in this class
            // accept only "地名", except editKnowledge, which accepts only "地理".
            case "地名":
            case "地理":
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationLogicDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookGeographicalLogicDelete(knowledge);
                    knowledgeMapper.bookGeographicalRefLogicDelete(knowledge);
                    knowledgeMapper.geographicalLogicDelete(knowledge);
                    knowledgeMapper.geographicalTempLogicDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartGeographicalLogicDelete(knowledge);
                    knowledgeMapper.chartGeographicalRefLogicDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperGeographicalLogicDelete(knowledge);
                    knowledgeMapper.newspaperGeographicalRefLogicDelete(knowledge);
                    // --------- 删除地理详情相关表关系----------
                    knowledgeMapper.geographicalAbbreviateLogicDelete(knowledge);
                    knowledgeMapper.geographicalAzimuthLogicDelete(knowledge);
                    knowledgeMapper.geographicalCoordinateLogicDelete(knowledge);
                    knowledgeMapper.geographicalEvolutionLogicDelete(knowledge);
                    knowledgeMapper.geographicalJurisdictionLogicDelete(knowledge);
                    knowledgeMapper.geographicalSourceLogicDelete(knowledge);
                    knowledgeMapper.geographicalSubjectionLogicDelete(knowledge);
                }
                break;
            case "物产":
                // Product branch: there are no book, chart or newspaper link tables, only
                // relations, the main and temp rows, and the two detail tables.
                Product product = productService.selectProductById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationLogicDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.productLogicDelete(knowledge);
                    knowledgeMapper.productTempLogicDelete(knowledge);
                    // --------- 删除物产详情相关表关系 ----------
                    knowledgeMapper.productDesLogicDelete(knowledge);
                    knowledgeMapper.productYieldLogicDelete(knowledge);
                }
                break;
            // Unknown labels change nothing and the method still returns 0.
            default:
                break;
        }
        return result;
    }

    /**
     * 物理删除
     * 得到sourceId,identifier根据rid
     * 根据sourceId,identifier进行完全删除
     *
     * @param knowledge 知识
     */
    @Override
    public void delete(Knowledge knowledge) {
        // Physical counterpart of logicDelete. It does the same rid lookup and the same mutation
        // of the caller's Knowledge object, but rows are removed instead of flagged. The sourceId
        // and identifier are copied onto knowledge before the main row is deleted by rid, because
        // afterwards that row can no longer be read to obtain them. Like logicDelete, it has no
        // transaction of its own.
        switch (knowledge.getKnowledgeType()) {
            case "事件":
                Event event = eventService.selectEventById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(event)) {
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());
                    // The main row is removed through the entity service by rid. The
                    // KnowledgeMapper statements that follow rely only on the sourceId and
                    // identifier already copied onto knowledge.
                    eventService.deleteEventById(knowledge.getRid());
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookEventDelete(knowledge);
                    knowledgeMapper.bookEventRefDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartEventDelete(knowledge);
                    knowledgeMapper.chartEventRefDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperEventDelete(knowledge);
                    knowledgeMapper.newspaperEventRefDelete(knowledge);
                    // The main and temp event rows are removed by sourceId and identifier, after
                    // the relation and link tables.
                    knowledgeMapper.eventDelete(knowledge);
                    knowledgeMapper.eventTempDelete(knowledge);


                    // --------- 删除事件详情相关表关系（包含对应参照表） ---------
                    knowledgeMapper.eventAbbreviateDelete(knowledge);
                    knowledgeMapper.eventAchievementDelete(knowledge);
                    knowledgeMapper.eventDesDelete(knowledge);
                    knowledgeMapper.eventPersonalDelete(knowledge);
                    knowledgeMapper.eventPersonalRefDelete(knowledge);
                    knowledgeMapper.eventPlaceDelete(knowledge);
                    knowledgeMapper.eventSourceDelete(knowledge);
                }
                break;
            case "人物":
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());
                    // The person branch issues no personalDelete; the main person row goes only
                    // through deletePersonalById above, and the temp row through
                    // personalTempDelete.
                    personalService.deletePersonalById(knowledge.getRid());
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookPersonalDelete(knowledge);
                    knowledgeMapper.bookPersonalRefDelete(knowledge);
                    knowledgeMapper.personalTempDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartPersonalDelete(knowledge);
                    knowledgeMapper.chartPersonalRefDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperPersonalDelete(knowledge);
                    knowledgeMapper.newspaperPersonalRefDelete(knowledge);
                    // --------- 删除人物详情相关表关系（包含对应参照表）---------
                    knowledgeMapper.personalBiographyDelete(knowledge);
                    knowledgeMapper.personalEmploymentDelete(knowledge);
                    knowledgeMapper.personalKinshipDelete(knowledge);
                    knowledgeMapper.personalKinshipRefDelete(knowledge);
                    knowledgeMapper.personalNationalityDelete(knowledge);
                    knowledgeMapper.personalNativePlaceDelete(knowledge);
                    knowledgeMapper.personalNonKinshipDelete(knowledge);
                    knowledgeMapper.personalNonKinshipRefDelete(knowledge);
                    knowledgeMapper.personalNotesDelete(knowledge);
                    knowledgeMapper.personalSourceDelete(knowledge);
                    knowledgeMapper.personalVariantNameDelete(knowledge);
                    knowledgeMapper.personalWritingDelete(knowledge);
                }
                break;
            case "机构":
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());
                    // Same order as the event branch: service delete by rid, then relations,
                    // links, main and temp rows, then the detail and reference tables.
                    orgService.deleteOrgById(knowledge.getRid());
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookOrgDelete(knowledge);
                    knowledgeMapper.bookOrgRefDelete(knowledge);
                    knowledgeMapper.orgDelete(knowledge);
                    knowledgeMapper.orgTempDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartOrgDelete(knowledge);
                    knowledgeMapper.chartOrgRefDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperOrgDelete(knowledge);
                    knowledgeMapper.newspaperOrgRefDelete(knowledge);
                    // --------- 删除机构详情相关表关系（包含对应参照表）---------
                    knowledgeMapper.orgAbbreviateDelete(knowledge);
                    knowledgeMapper.orgAchievementDelete(knowledge);
                    knowledgeMapper.orgAddrDelete(knowledge);
                    knowledgeMapper.orgDesDelete(knowledge);
                    knowledgeMapper.orgEventDelete(knowledge);
                    knowledgeMapper.orgEventRefDelete(knowledge);
                    knowledgeMapper.orgNextDelete(knowledge);
                    knowledgeMapper.orgNextRefDelete(knowledge);
                    knowledgeMapper.orgPersonalDelete(knowledge);
                    knowledgeMapper.orgPersonalRefDelete(knowledge);
                    knowledgeMapper.orgPrevDelete(knowledge);
                    knowledgeMapper.orgPrevRefDelete(knowledge);
                    knowledgeMapper.orgSourceDelete(knowledge);
                }
                break;
            // Both place labels share one branch here as well.
            case "地名":
            case "地理":
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());
                    geographicalService.deleteGeographicalById(knowledge.getRid());
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookGeographicalDelete(knowledge);
                    knowledgeMapper.bookGeographicalRefDelete(knowledge);
                    knowledgeMapper.geographicalDelete(knowledge);
                    knowledgeMapper.geographicalTempDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartGeographicalDelete(knowledge);
                    knowledgeMapper.chartGeographicalRefDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperGeographicalDelete(knowledge);
                    knowledgeMapper.newspaperGeographicalRefDelete(knowledge);
                    // --------- 删除地理详情相关表关系----------
                    knowledgeMapper.geographicalAbbreviateDelete(knowledge);
                    knowledgeMapper.geographicalAzimuthDelete(knowledge);
                    knowledgeMapper.geographicalCoordinateDelete(knowledge);
                    knowledgeMapper.geographicalEvolutionDelete(knowledge);
                    knowledgeMapper.geographicalJurisdictionDelete(knowledge);
                    knowledgeMapper.geographicalSourceDelete(knowledge);
                    knowledgeMapper.geographicalSubjectionDelete(knowledge);
                }
                break;
            case "物产":
                Product product = productService.selectProductById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());
                    // Product branch: relations, main and temp rows, and the two detail tables are
                    // removed; there are no link tables to clear.
                    productService.deleteProductById(knowledge.getRid());
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.productDelete(knowledge);
                    knowledgeMapper.productTempDelete(knowledge);
                    // --------- 删除物产详情相关表关系 ----------
                    knowledgeMapper.productDesDelete(knowledge);
                    knowledgeMapper.productYieldDelete(knowledge);
                }
                break;
            default:
                break;
        }
    }

	@Override
	public void editKnowledge(String rid, String type, ModelMap mmap) {
		// Prepares the edit view for one record. The rid names a temp row; its sourceId and
		// identifier locate the main row, which goes into the map under a type-specific key
		// together with "sourceId" and one list per detail table. Accepted labels are "事件", "机构",
		// "地理", "人物" and "物产". "地名" and any other label fall to default and leave the map
		// unchanged, and a null type throws from the switch.
		switch (type) {
		case "事件":
			// Both rows must exist: a rid without a temp row, or a temp row without a main row,
			// throws before anything is put in the map.
			EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
			Event event = eventMapper.selectEventBySourceIdAndIdentifier(eventTemp.getSourceId(), eventTemp.getIdentifier());
			mmap.put("event", event);
			mmap.put("sourceId", event.getSourceId());
			// A probe object with only identifier set is handed to each list query, so the detail
			// rows are selected by the main row's identifier.
			EventAbbreviate eventAbbreviate = new EventAbbreviate();
			eventAbbreviate.setIdentifier(event.getIdentifier());
			List<EventAbbreviate> eventAbbreviateList = eventAbbreviateService.selectEventAbbreviateList(eventAbbreviate);
			mmap.put("eventAbbreviateList", eventAbbreviateList);
			EventAchievement eventAchievement = new EventAchievement();
			eventAchievement.setIdentifier(event.getIdentifier());
			List<EventAchievement> eventAchievementList = eventAchievementService.selectEventAchievementList(eventAchievement);
			mmap.put("eventAchievementList", eventAchievementList);
			EventDes eventDes = new EventDes();
			eventDes.setIdentifier(event.getIdentifier());
			List<EventDes> eventDesList = eventDesService.selectEventDesList(eventDes);
			mmap.put("eventDesList", eventDesList);
			EventPersonal eventPersonal = new EventPersonal();
			eventPersonal.setIdentifier(event.getIdentifier());
			List<EventPersonal> eventPersonalList = eventPersonalService.selectEventPersonalList(eventPersonal);
			mmap.put("eventPersonalList", eventPersonalList);
			EventPlace eventPlace = new EventPlace();
			eventPlace.setIdentifier(event.getIdentifier());
			List<EventPlace> eventPlaceList = eventPlaceService.selectEventPlaceList(eventPlace);
			mmap.put("eventPlaceList", eventPlaceList);
			break;
		case "机构":
			// Organization lists are loaded the same way. Predecessor and successor organizations
			// are kept as two separate lists.
			OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
			Org org = orgMapper.selectOrgBySourceIdAndIdentifier(orgTemp.getSourceId(), orgTemp.getIdentifier());
			mmap.put("org", org);
			mmap.put("sourceId", org.getSourceId());
			OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
			orgAbbreviate.setIdentifier(org.getIdentifier());
			List<OrgAbbreviate> orgAbbreviateList = orgAbbreviateService.selectOrgAbbreviateList(orgAbbreviate);
			mmap.put("orgAbbreviateList", orgAbbreviateList);
			OrgAchievement orgAchievement = new OrgAchievement();
			orgAchievement.setIdentifier(org.getIdentifier());
			List<OrgAchievement> orgAchievementList = orgAchievementService.selectOrgAchievementList(orgAchievement);
			mmap.put("orgAchievementList", orgAchievementList);
			OrgAddr orgAddr = new OrgAddr();
			orgAddr.setIdentifier(org.getIdentifier());
			List<OrgAddr> orgAddrList = orgAddrService.selectOrgAddrList(orgAddr);
			mmap.put("orgAddrList", orgAddrList);
			OrgDes orgDes = new OrgDes();
			orgDes.setIdentifier(org.getIdentifier());
			List<OrgDes> orgDesList = orgDesService.selectOrgDesList(orgDes);
			mmap.put("orgDesList", orgDesList);
			OrgEvent orgEvent = new OrgEvent();
			orgEvent.setIdentifier(org.getIdentifier());
			List<OrgEvent> orgEventList = orgEventService.selectOrgEventList(orgEvent);
			mmap.put("orgEventList", orgEventList);
			OrgPrev orgPrev = new OrgPrev();
			orgPrev.setIdentifier(org.getIdentifier());
			List<OrgPrev> orgPrevList = orgPrevService.selectOrgPrevList(orgPrev);
			mmap.put("orgPrevList", orgPrevList);
			OrgNext orgNext = new OrgNext();
			orgNext.setIdentifier(org.getIdentifier());
			List<OrgNext> orgNextList = orgNextService.selectOrgNextList(orgNext);
			mmap.put("orgNextList", orgNextList);
			OrgPersonal orgPersonal = new OrgPersonal();
			orgPersonal.setIdentifier(org.getIdentifier());
			List<OrgPersonal> orgPersonalList = orgPersonalService.selectOrgPersonalList(orgPersonal);
			mmap.put("orgPersonalList", orgPersonalList);
			break;
		case "地理":
			// Seven place lists, each queried by identifier through its own probe object.
			GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
			Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier(geographicalTemp.getSourceId(), geographicalTemp.getIdentifier());
			mmap.put("geographical", geographical);
			mmap.put("sourceId", geographical.getSourceId());
			GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
			geographicalAbbreviate.setIdentifier(geographical.getIdentifier());
			List<GeographicalAbbreviate> geographicalAbbreviateList = geographicalAbbreviateService.selectGeographicalAbbreviateList(geographicalAbbreviate);
			mmap.put("geographicalAbbreviateList", geographicalAbbreviateList);
			GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
			geographicalAzimuth.setIdentifier(geographical.getIdentifier());
			List<GeographicalAzimuth> geographicalAzimuthList = geographicalAzimuthService.selectGeographicalAzimuthList(geographicalAzimuth);
			mmap.put("geographicalAzimuthList", geographicalAzimuthList);
			GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
			geographicalEvolution.setIdentifier(geographical.getIdentifier());
			List<GeographicalEvolution> geographicalEvolutionList = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
			mmap.put("geographicalEvolutionList", geographicalEvolutionList);
			GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
			geographicalCoordinate.setIdentifier(geographical.getIdentifier());
			List<GeographicalCoordinate> geographicalCoordinateList = geographicalCoordinateService.selectGeographicalCoordinateList(geographicalCoordinate);
			mmap.put("geographicalCoordinateList", geographicalCoordinateList);
			GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
			geographicalJurisdiction.setIdentifier(geographical.getIdentifier());
			List<GeographicalJurisdiction> geographicalJurisdictionList = geographicalJurisdictionService.selectGeographicalJurisdictionList(geographicalJurisdiction);
			mmap.put("geographicalJurisdictionList", geographicalJurisdictionList);
			GeographicalSubjection geographicalSubjection = new GeographicalSubjection();
			geographicalSubjection.setIdentifier(geographical.getIdentifier());
			List<GeographicalSubjection> geographicalSubjectionList = geographicalSubjectionService.selectGeographicalSubjectionList(geographicalSubjection);
			mmap.put("geographicalSubjectionList", geographicalSubjectionList);
			GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
			geographicalVariantName.setIdentifier(geographical.getIdentifier());
			List<GeographicalVariantName> geographicalVariantNameList = geographicalVariantNameService.selectGeographicalVariantNameList(geographicalVariantName);
			mmap.put("geographicalVariantNameList", geographicalVariantNameList);
			break;
		case "人物":
			// Person details are fetched with selectXByIdentifier methods instead of probe
			// objects.
			PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
			Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier(personalTemp.getSourceId(), personalTemp.getIdentifier());
			mmap.put("personal", personal);
			mmap.put("sourceId", personal.getSourceId());
			List<PersonalBiography> biographyList = personalBiographyService.selectPersonalBiographyByIdentifier(personal.getIdentifier());//传记资料
			mmap.put("biographyList", biographyList);
			List<PersonalEmployment> personalEmploymentsList = personalEmploymentService.selectPersonalEmploymentByIdentifier(personal.getIdentifier());//职务
			mmap.put("personalEmploymentsList", personalEmploymentsList);
			List<PersonalKinship> personalKinshipsList  = personalKinshipService.selectPersonalKinshipByIdentifier(personal.getIdentifier());//血缘亲属
			mmap.put("personalKinshipsList", personalKinshipsList);
			List<PersonalNationality> personalNationalityList  = personalNationalityService.selectPersonalNationalityByIdentifier(personal.getIdentifier());//民族
			mmap.put("personalNationalityList", personalNationalityList);
			List<PersonalNativePlace> personalNativePlacesList  = personalNativePlaceService.selectPersonalNativePlaceByIdentifier(personal.getIdentifier());//籍贯
			// Native places go under "personalNativePlaces", without the List suffix that the
			// other keys carry; the view has to read this exact key.
			mmap.put("personalNativePlaces", personalNativePlacesList);
			List<PersonalNonKinship> personalNonKinshipList  = personalNonKinshipService.selectPersonalNonKinshipByIdentifier(personal.getIdentifier());//非血缘亲属
			mmap.put("personalNonKinshipList", personalNonKinshipList);
			List<PersonalNotes> personalNotesList  = personalNotesService.selectPersonalNotesByIdentifier(personal.getIdentifier());
			mmap.put("personalNotesList", personalNotesList);
			break;
		case "物产":
			// Products carry only description and yield lists.
			ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
			Product product = productMapper.selectProductBySourceIdAndIdentifier(productTemp.getSourceId(), productTemp.getIdentifier());
			mmap.put("product", product);
			mmap.put("sourceId", product.getSourceId());
			ProductDes productDes = new ProductDes();
			productDes.setIdentifier(product.getIdentifier());
			List<ProductDes> productDesList = productDesService.selectProductDesList(productDes);
			mmap.put("productDesList", productDesList);
			ProductYield productYield = new ProductYield();
			productYield.setIdentifier(product.getIdentifier());
			List<ProductYield> productYieldList = productYieldService.selectProductYieldList(productYield);
			mmap.put("productYieldList", productYieldList);
			break;
		default:
			break;
		}
	}




    /**
     * 通过JSONObject新增或修改人物
     * @param jsonObject
     */
    @Override
    public void addOrUpdatePersonal(JSONObject jsonObject) {
        // Upserts one person from a JSON payload. baseData holds the main fields, and the arrays
        // "biographys", "employment", "kinships", "nonKinships", "nationalitys", "nativePlaces"
        // and "notes" hold detail entries, each with an optional rid. A non-empty baseData.rid
        // means update; otherwise a new rid and identifier are generated. Every array key must be
        // present, because fastjson returns null for a missing key and the following size() call
        // then throws.
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        String sourceId = baseData.getString("sourceId");
        String pzIdentifier = baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");
        String gender = baseData.getString("gender");
        String period = baseData.getString("period");
        String personalName = baseData.getString("personalName");
        String birthDate = baseData.getString("birthDate");
        String deathDate = baseData.getString("deathDate");
        String personalNameIndex = baseData.getString("personalNameIndex");
        // Records which path ran. It gates the chapter link, which only new persons get, and the
        // clean-up of stored detail rows, which only updates get.
        boolean isInsert = false;
        //基本信息
        Personal personal;
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {  //不为空
            // The update path loads the stored main row. A rid that matches nothing leaves
            // personal null, and the setters below then throw.
            personal = personalService.selectPersonalById(rid);
        } else {
            personal = new Personal();

            // A new person gets a fresh rid, and both date roles default to "C.E."; the update
            // path keeps whatever roles are stored.
            personal.setRid(IdUtils.simpleUUID());
            personal.setBirthDateRole("C.E.");
            personal.setDeathDateRole("C.E.");

            // The next identifier is sourceId + "RW" + a five-digit counter. For example, with
            // sourceId "B12" and highest "B12RW00041": replace strips "B12RW" to leave "00041",
            // Integer.valueOf gives 41, adding 1 gives 42, and "%05d" gives "00042", so the result
            // is "B12RW00042". With no stored identifier the first is "B12RW00001"; past 99999 the
            // format simply widens to six digits.
            String maxIdentifier = personalService.selectMaxIdentifierBySourceId(sourceId);
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
                maxIdentifier = sourceId + "RW00001";
            } else {
                maxIdentifier = sourceId + "RW" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "RW", "")) + 1);
            }
            personal.setIdentifier(maxIdentifier);
            personal.setSourceId(sourceId);
            //选择第一本书作为来源
            BookProperties bookProperties = new BookProperties();
            bookProperties.setSourceId(sourceId);
            // get(0) on an empty result throws IndexOutOfBoundsException before anything is saved,
            // so the sourceId must have at least one properties row.
            String sourceName = bookPropertiesService.selectBookPropertiesList(bookProperties).get(0).getTitle();
            personal.setSourceName(sourceName);
            personal.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
        }

        // These fields are applied on both paths, so on update a key missing from baseData
        // overwrites the stored field with null.
        personal.setGender(gender);
        personal.setPeriod(period);
        personal.setPersonalName(personalName);
        personal.setBirthDate(birthDate);
        personal.setDeathDate(deathDate);
        personal.setPersonalNameIndex(personalNameIndex);

        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            // Update: the main row is written first. Then the temp row with the same sourceId and
            // identifier is refreshed from it by copyProperties, with "rid" excluded, so the temp
            // row keeps its own rid.
            personalService.updatePersonal(personal);
            PersonalTemp personalTemp = personalTempMapper.selectPersonalTempBySourceIdAndIdentifier(personal.getSourceId(), personal.getIdentifier());
            BeanUtils.copyProperties(personal, personalTemp, "rid");
            personalTempMapper.updatePersonalTemp(personalTemp);
        } else {
            personalService.insertPersonal(personal);
            PersonalTemp personalTemp = new PersonalTemp();
            // Insert: the temp row is copied in full, rid included, so a new person's main and
            // temp rows share one rid.
            BeanUtils.copyProperties(personal, personalTemp);
            personalTempMapper.insertPersonalTemp(personalTemp);
            isInsert = true;
        }

        //新增人物时关联到书籍
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier) && isInsert) {
            BookPersonal bookPersonal = new BookPersonal();
            bookPersonal.setRid(IdUtils.simpleUUID());
            bookPersonal.setBookSourceId(sourceId);
            bookPersonal.setIdentifier(pzIdentifier);
            bookPersonal.setPersonalName(personal.getPersonalName());
            // refSourceIdentifier ties the link to the person's generated identifier, while
            // identifier holds the chapter's pzIdentifier.
            bookPersonal.setRefSourceIdentifier(personal.getIdentifier());
            //此人物来自 "人物知识库"
            bookPersonal.setRefSourceType("RW");
            bookPersonalService.insertBookPersonal(bookPersonal);
        }

        //1.人物生平
        JSONArray biographys = jsonObject.getJSONArray("biographys");
        // Rids kept by this submission, both existing and newly generated, for the difference
        // check after the loop.
        List<String> biographyRids = new ArrayList<>();
        for (int i = 0; i < biographys.size(); i++) {
            JSONObject biography = biographys.getJSONObject(i);
            String biographyRid = biography.getString("rid");
            String biographyStr = biography.getString("biography");
            // For an existing rid only the text is replaced. A rid that no longer exists yields
            // null, and the setter throws.
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(biographyRid)) {
                PersonalBiography personalBiography = personalBiographyService.selectPersonalBiographyById(biographyRid);
                personalBiography.setBiography(biographyStr);
                personalBiographyService.updatePersonalBiography(personalBiography);
                biographyRids.add(biographyRid);
            } else {
                PersonalBiography personalBiography = new PersonalBiography();
                personalBiography.setRid(IdUtils.simpleUUID());
                personalBiography.setIdentifier(personal.getIdentifier());
                personalBiography.setSourceId(sourceId);
                personalBiography.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                personalBiography.setBiography(biographyStr);
                // New biographies always get orderNum 1, so their position in the array is not
                // recorded in orderNum.
                personalBiography.setOrderNum(1);
                personalBiographyService.insertPersonalBiography(personalBiography);
                biographyRids.add(personalBiography.getRid());
            }
        }
        // Biographies are the only list reconciled by difference: stored rows whose rid was not
        // submitted are deleted. For example, stored {a, b, c} with submitted {a, new} updates a,
        // inserts one row, and deletes b and c.
        if (!isInsert) {
            //删除数据库存储的、本次未提交的人物生平
            List<PersonalBiography> list = personalBiographyService.selectPersonalBiographyByIdentifier(personal.getIdentifier());
            list.stream().filter(eve -> !biographyRids.contains(eve.getRid())).forEach(eve ->
                    personalBiographyService.deletePersonalBiographyById(eve.getRid())
            );
        }

        //2.入仕经历
        JSONArray personalEmployments = jsonObject.getJSONArray("employment");
        // Each employment entry goes through one shared object for both paths. The code then
        // branches again on the same rid to choose between update and insert.
        for (int i = 0; i < personalEmployments.size(); i++) {
            JSONObject employment = personalEmployments.getJSONObject(i);
            String employmentRid = employment.getString("rid");
            String institution = employment.getString("institution");
            String organizationAddress = employment.getString("organizationAddress");
            String position = employment.getString("position");
            String employTime = employment.getString("employTime");
            String employTime2 = employment.getString("employTime2");

            PersonalEmployment personalEmployment;
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(employmentRid)) {
                personalEmployment = personalEmploymentService.selectPersonalEmploymentById(employmentRid);
            } else {
                personalEmployment = new PersonalEmployment();
                personalEmployment.setRid(IdUtils.simpleUUID());
                personalEmployment.setIdentifier(personal.getIdentifier());
                personalEmployment.setSourceId(sourceId);
                // New employment rows get source type "h0" rather than the book constant used by
                // the other person detail rows, and orderNum 1.
                personalEmployment.setSourceType("h0");
                personalEmployment.setOrderNum(1);
            }
            personalEmployment.setInstitution(institution);
            personalEmployment.setPosition(position);
            personalEmployment.setOrganizationAddress(organizationAddress);
            personalEmployment.setEmployTime(employTime);
            personalEmployment.setEmployTime2(employTime2);
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(employmentRid)){
                personalEmploymentService.updatePersonalEmployment(personalEmployment);
            }else{
                personalEmploymentService.insertPersonalEmployment(personalEmployment);
            }
        }
        // Every list after biographies is cleared only when its array is empty; a non-empty array
        // never deletes anything. For example, stored {a, b} with submitted {a} keeps b, while
        // submitted [] deletes both a and b.
        if (!isInsert && personalEmployments.size() == 0) {
            //没有人物入仕经历了， 删除数据库存储的人物入仕经历
            List<PersonalEmployment> list = personalEmploymentService.selectPersonalEmploymentByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalEmploymentService.deletePersonalEmploymentById(eve.getRid())
            );
        }

        //3.亲属关系
        JSONArray kinships = jsonObject.getJSONArray("kinships");
        for (int i = 0; i < kinships.size(); i++) {
            JSONObject kinship = kinships.getJSONObject(i);
            String kinshipRid = kinship.getString("rid");
            String kinshipStr = kinship.getString("kinship");
            String kinshipPerson = kinship.getString("kinshipPerson");
            // For an existing kinship, both the relation text and the related person's text are
            // replaced.
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(kinshipRid)) {
                PersonalKinship personalKinship = personalKinshipService.selectPersonalKinshipById(kinshipRid);
                personalKinship.setKinship(kinshipStr);
                personalKinship.setKinshipPerson(kinshipPerson);
                personalKinshipService.updatePersonalKinship(personalKinship);
            } else {
                PersonalKinship personalKinship = new PersonalKinship();
                personalKinship.setRid(IdUtils.simpleUUID());
                personalKinship.setIdentifier(personal.getIdentifier());
                personalKinship.setSourceId(sourceId);
                // New kinship rows are tied to this person's identifier and the request's
                // sourceId. The non-kinship, nationality, native place and notes lists below
                // create their new rows the same way.
                personalKinship.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                personalKinship.setKinship(kinshipStr);
                personalKinship.setKinshipPerson(kinshipPerson);
                personalKinshipService.insertPersonalKinship(personalKinship);
            }
        }
        if (!isInsert && kinships.size() == 0) {
            //没有亲属关系了， 删除数据库存储的亲属关系
            List<PersonalKinship> list = personalKinshipService.selectPersonalKinshipByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalKinshipService.deletePersonalKinshipById(eve.getRid())
            );
        }

        //4.非亲属关系
        JSONArray nonKinships = jsonObject.getJSONArray("nonKinships");
        for (int i = 0; i < nonKinships.size(); i++) {
            JSONObject nonKinship = nonKinships.getJSONObject(i);
            // kinshipRid here holds the non-kinship entry's rid.
            String kinshipRid = nonKinship.getString("rid");
            String nonKinshipStr = nonKinship.getString("nonKinship");
            String nonKinshipPerson = nonKinship.getString("nonKinshipPerson");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(kinshipRid)) {
                PersonalNonKinship personalNonKinship = personalNonKinshipService.selectPersonalNonKinshipById(kinshipRid);
                personalNonKinship.setNonKinship(nonKinshipStr);
                personalNonKinship.setNonKinshipPerson(nonKinshipPerson);
                personalNonKinshipService.updatePersonalNonKinship(personalNonKinship);
            } else {
                PersonalNonKinship personalNonKinship = new PersonalNonKinship();
                personalNonKinship.setRid(IdUtils.simpleUUID());
                personalNonKinship.setIdentifier(personal.getIdentifier());
                personalNonKinship.setSourceId(sourceId);
                personalNonKinship.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                personalNonKinship.setNonKinship(nonKinshipStr);
                personalNonKinship.setNonKinshipPerson(nonKinshipPerson);
                personalNonKinshipService.insertPersonalNonKinship(personalNonKinship);
            }
        }
        if (!isInsert && nonKinships.size() == 0) {
            //没有非亲属关系了， 删除数据库存储的非亲属关系
            List<PersonalNonKinship> list = personalNonKinshipService.selectPersonalNonKinshipByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalNonKinshipService.deletePersonalNonKinshipById(eve.getRid())
            );
        }

        //5.国族关系
        JSONArray nationalitys = jsonObject.getJSONArray("nationalitys");
        for (int i = 0; i < nationalitys.size(); i++) {
            JSONObject nationality = nationalitys.getJSONObject(i);
            String nationalityRid = nationality.getString("rid");
            String nationalityStr = nationality.getString("nationality");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(nationalityRid)) {
                PersonalNationality personalNationality = personalNationalityService.selectPersonalNationalityById(nationalityRid);
                personalNationality.setNationality(nationalityStr);
                personalNationalityService.updatePersonalNationality(personalNationality);
            } else {
                PersonalNationality personalNationality = new PersonalNationality();
                personalNationality.setRid(IdUtils.simpleUUID());
                personalNationality.setIdentifier(personal.getIdentifier());
                personalNationality.setSourceId(sourceId);
                personalNationality.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                personalNationality.setNationality(nationalityStr);
                personalNationalityService.insertPersonalNationality(personalNationality);
            }
        }
        if (!isInsert && nationalitys.size() == 0) {
            //没有国族关系了， 删除数据库存储的国族关系
            List<PersonalNationality> list = personalNationalityService.selectPersonalNationalityByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalNationalityService.deletePersonalNationalityById(eve.getRid())
            );
        }

        //6.籍贯
        JSONArray nativePlaces = jsonObject.getJSONArray("nativePlaces");
        for (int i = 0; i < nativePlaces.size(); i++) {
            JSONObject nativePlacesJsonObject = nativePlaces.getJSONObject(i);
            String nativePlaceRid = nativePlacesJsonObject.getString("rid");
            String nativePlaceStr = nativePlacesJsonObject.getString("nativePlace");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(nativePlaceRid)) {
                PersonalNativePlace nativePlacess = personalNativePlaceService.selectPersonalNativePlaceById(nativePlaceRid);
                nativePlacess.setNativePlace(nativePlaceStr);
                personalNativePlaceService.updatePersonalNativePlace(nativePlacess);
            } else {
                PersonalNativePlace nativePlacess = new PersonalNativePlace();
                nativePlacess.setRid(IdUtils.simpleUUID());
                nativePlacess.setIdentifier(personal.getIdentifier());
                nativePlacess.setSourceId(sourceId);
                nativePlacess.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                nativePlacess.setNativePlace(nativePlaceStr);
                personalNativePlaceService.insertPersonalNativePlace(nativePlacess);
            }
        }
        if (!isInsert && nativePlaces.size() == 0) {
            //没有籍贯了， 删除数据库存储的籍贯
            List<PersonalNativePlace> list = personalNativePlaceService.selectPersonalNativePlaceByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalNativePlaceService.deletePersonalNativePlaceById(eve.getRid())
            );
        }

        //7.备注
        JSONArray notes = jsonObject.getJSONArray("notes");
        for (int i = 0; i < notes.size(); i++) {
            JSONObject notesJsonObject = notes.getJSONObject(i);
            String notesRid = notesJsonObject.getString("rid");
            String notesStr = notesJsonObject.getString("notes");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(notesRid)) {
                PersonalNotes personalNotes = personalNotesService.selectPersonalNotesById(notesRid);
                personalNotes.setNotes(notesStr);
                personalNotesService.updatePersonalNotes(personalNotes);
            } else {
                PersonalNotes personalNotes = new PersonalNotes();
                personalNotes.setRid(IdUtils.simpleUUID());
                personalNotes.setIdentifier(personal.getIdentifier());
                personalNotes.setSourceId(sourceId);
                personalNotes.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                personalNotes.setNotes(notesStr);
                personalNotesService.insertPersonalNotes(personalNotes);
            }
        }
        // Notes follow the same clear-only-when-empty rule as the lists above.
        if (!isInsert && notes.size() == 0) {
            //没有备注了， 删除数据库存储的备注
            List<PersonalNotes> list = personalNotesService.selectPersonalNotesByIdentifier(personal.getIdentifier());
            list.forEach(eve ->
                    personalNotesService.deletePersonalNotesById(eve.getRid())
            );
        }




    }

    @Override
    public void addOrUpdateEvent(JSONObject jsonObject)
    {
        // Upserts one event the same way addOrUpdatePersonal handles persons. baseData fills the
        // main row, and the arrays "abbreviates", "achievements", "des", "personals" and "place"
        // are each reconciled: an entry is updated when it has a rid and inserted otherwise. Every
        // array key must be present, or size() throws on null.
        JSONObject baseData = jsonObject.getJSONObject("baseData");

        // 基础信息
        String sourceId = baseData.getString("sourceId");
        String pzIdentifier = baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");

        String chiEventName = baseData.getString("chiEventName");
        String chiEventNameIndex = baseData.getString("chiEventNameIndex");
        String engEventName = baseData.getString("engEventName");
        String type = baseData.getString("type");
        String startTime = baseData.getString("startTime");
        String endTime = baseData.getString("endTime");

        Event event;
        // Gates the chapter link for new events and the clearing of stored detail rows for
        // updates.
        boolean isInsert = false;

        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            // Loads the stored event. An unknown rid leaves event null, and the setters below
            // throw.
            event = eventService.selectEventById(rid);
        } else {
            event = new Event();
            event.setRid(IdUtils.simpleUUID());

            // New events default the start and end time roles to "C.E."; updates keep the stored
            // roles.
            event.setStartTimeRole("C.E.");
            event.setEndTimeRole("C.E.");
            // Identifier example: with sourceId "B12" and highest "B12SJ00007", 7 + 1 = 8 gives
            // "B12SJ00008"; with none stored, the result is "B12SJ00001".
            String maxIdentifier = eventService.selectMaxIdentifierBySourceId(sourceId);
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
                maxIdentifier = sourceId + "SJ00001";
            } else {
                int max = Integer.valueOf(maxIdentifier.replace(sourceId + "SJ", "")) + 1;
                maxIdentifier = sourceId + "SJ" + String.format("%05d", max);
            }
            event.setIdentifier(maxIdentifier);
            event.setSourceId(sourceId);
            BookProperties bookProperties = new BookProperties();
            bookProperties.setSourceId(sourceId);
            List<BookProperties> bookPropertiesList = bookPropertiesService.selectBookPropertiesList(bookProperties);
            // The source name is the first matching book title. An empty list throws
            // IndexOutOfBoundsException before anything is written.
            String sourceName = bookPropertiesList.get(0).getTitle();
            event.setSourceName(sourceName);
            event.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
        }
        // Applied on both paths; on update, any missing baseData key overwrites the stored value
        // with null.
        event.setChiEventName(chiEventName);
        event.setChiEventNameIndex(chiEventNameIndex);
        event.setEngEventName(engEventName);
        event.setType(type);
        event.setStartTime(startTime);
        event.setEndTime(endTime);

        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            eventService.updateEvent(event);
            // The temp row is refreshed from the main row with rid excluded, so each row keeps its
            // own primary key.
            EventTemp eventTemp = eventTempMapper.selectEventTempBySourceIdAndIdentifier(event.getSourceId(), event.getIdentifier());
            BeanUtils.copyProperties(event, eventTemp, "rid");
            eventTempMapper.updateEventTemp(eventTemp);
        } else {
            eventService.insertEvent(event);
            EventTemp eventTemp = new EventTemp();
            // The new temp row is copied in full, so the main and temp rows share the rid.
            BeanUtils.copyProperties(event, eventTemp);
            eventTempMapper.insertEventTemp(eventTemp);
            isInsert = true;
        }

        // Only a newly created event gets the chapter link, and its refSourceType "SJ" is the same
        // text as the identifier prefix.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier) && isInsert) { // 若存在书目关联
            BookEvent bookEvent = new BookEvent();
            bookEvent.setRid(IdUtils.simpleUUID());
            bookEvent.setBookSourceId(sourceId);
            bookEvent.setIdentifier(pzIdentifier);
            bookEvent.setEventName(event.getChiEventName());
            bookEvent.setRefSourceIdentifier(event.getIdentifier());
            bookEvent.setRefSourceType("SJ");
            bookEventService.insertBookEvent(bookEvent);
        }

        // 事件别称
        JSONArray abbreviates = jsonObject.getJSONArray("abbreviates");
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject(i);
            String abbreviateRid = abbreviate.getString("rid");
            String abbreviatedEventName = abbreviate.getString("abbreviatedEventName");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(abbreviateRid)) { // 更新
                EventAbbreviate eventAbbreviate = eventAbbreviateService.selectEventAbbreviateById(abbreviateRid);
                eventAbbreviate.setAbbreviatedEventName(abbreviatedEventName);
                eventAbbreviateService.updateEventAbbreviate(eventAbbreviate);
            } else { // 新增
                EventAbbreviate eventAbbreviate = new EventAbbreviate();
                eventAbbreviate.setRid(IdUtils.simpleUUID());
                eventAbbreviate.setIdentifier(event.getIdentifier());
                eventAbbreviate.setSourceId(sourceId);
                eventAbbreviate.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                eventAbbreviate.setAbbreviatedEventName(abbreviatedEventName);
                eventAbbreviateService.insertEventAbbreviate(eventAbbreviate);
            }
        }
        // Abbreviations are removed on update only when the array is empty; a partial array keeps
        // the stored rows it leaves out.
        if (!isInsert && abbreviates.size() == 0) {
            EventAbbreviate eventAbbreviate = new EventAbbreviate();
            eventAbbreviate.setIdentifier(event.getIdentifier());
            List<EventAbbreviate> list = eventAbbreviateService.selectEventAbbreviateList(eventAbbreviate);
            list.forEach(eve -> {
                eventAbbreviateService.deleteEventAbbreviateById(eve.getRid());
            });
        }

        // 成就
        JSONArray achievements = jsonObject.getJSONArray("achievements");
        for (int i = 0; i < achievements.size(); i++) {
            JSONObject achievement = achievements.getJSONObject(i);
            String achievementRid = achievement.getString("rid");
            String achievementName = achievement.getString("achievement");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(achievementRid)) { // 更新
                EventAchievement eventAchievement = eventAchievementService.selectEventAchievementById(achievementRid);
                eventAchievement.setAchievement(achievementName);
                eventAchievementService.updateEventAchievement(eventAchievement);
            } else { // 新增
                EventAchievement eventAchievement = new EventAchievement();
                eventAchievement.setRid(IdUtils.simpleUUID());
                eventAchievement.setIdentifier(event.getIdentifier());
                eventAchievement.setSourceId(sourceId);
                eventAchievement.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                eventAchievement.setAchievement(achievementName);
                eventAchievementService.insertEventAchievement(eventAchievement);
            }
        }
        if (!isInsert && achievements.size() == 0) {
            EventAchievement eventAchievement = new EventAchievement();
            eventAchievement.setIdentifier(event.getIdentifier());
            List<EventAchievement> list = eventAchievementService.selectEventAchievementList(eventAchievement);
            list.forEach(eve -> {
                eventAchievementService.deleteEventAchievementById(eve.getRid());
            });
        }

        // 描述
        JSONArray des = jsonObject.getJSONArray("des");
        for (int i = 0; i < des.size(); i++) {
            // The entry variable is named kinship but holds a description entry with the keys rid
            // and description.
            JSONObject kinship = des.getJSONObject(i);
            String eventDesRid = kinship.getString("rid");
            String description = kinship.getString("description");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(eventDesRid)) {
                EventDes eventDes = eventDesService.selectEventDesById(eventDesRid);
                eventDes.setDescription(description);
                eventDesService.updateEventDes(eventDes);
            } else {
                EventDes eventDes = new EventDes();
                eventDes.setRid(IdUtils.simpleUUID());
                eventDes.setIdentifier(event.getIdentifier());
                eventDes.setSourceId(sourceId);
                eventDes.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                eventDes.setDescription(description);
                eventDesService.insertEventDes(eventDes);
            }
        }
        if (!isInsert && des.size() == 0) {
            EventDes eventDes = new EventDes();
            eventDes.setIdentifier(event.getIdentifier());
            List<EventDes> list = eventDesService.selectEventDesList(eventDes);
            list.forEach(eve -> {
                eventDesService.deleteEventDesById(eve.getRid());
            });
        }

        // 相关人物
        JSONArray personal = jsonObject.getJSONArray("personals");
        for (int i = 0; i < personal.size(); i++) {
            // nonKinship here holds a related-person entry with the keys rid, personalName and
            // personalDes; personalDes is stored as personalDescription.
            JSONObject nonKinship = personal.getJSONObject(i);
            String personalRid = nonKinship.getString("rid");
            String personalName = nonKinship.getString("personalName");
            String personalDes = nonKinship.getString("personalDes");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(personalRid)) {
                EventPersonal eventPersonal = eventPersonalService.selectEventPersonalById(personalRid);
                eventPersonal.setPersonalName(personalName);
                eventPersonal.setPersonalDescription(personalDes);
                eventPersonalService.updateEventPersonal(eventPersonal);
            } else {
                EventPersonal eventPersonal = new EventPersonal();
                eventPersonal.setRid(IdUtils.simpleUUID());
                eventPersonal.setIdentifier(event.getIdentifier());
                eventPersonal.setSourceId(sourceId);
                eventPersonal.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                eventPersonal.setPersonalName(personalName);
                eventPersonal.setPersonalDescription(personalDes);
                eventPersonalService.insertEventPersonal(eventPersonal);
            }
        }
        if (!isInsert && personal.size() == 0) {
            EventPersonal eventPersonal = new EventPersonal();
            eventPersonal.setIdentifier(event.getIdentifier());
            List<EventPersonal> list = eventPersonalService.selectEventPersonalList(eventPersonal);
            list.forEach(eve -> {
                eventPersonalService.deleteEventPersonalById(eve.getRid());
            });
        }

        // 地点
        JSONArray eventPlaces = jsonObject.getJSONArray("place");
        for (int i = 0; i < eventPlaces.size(); i++) {
            JSONObject place = eventPlaces.getJSONObject(i);
            String placeRid = place.getString("rid");
            String placeStr = place.getString("place");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(placeRid)) {
                EventPlace eventPlace = eventPlaceService.selectEventPlaceById(placeRid);
                eventPlace.setPlace(placeStr);
                eventPlaceService.updateEventPlace(eventPlace);
            } else {
                EventPlace eventPlace = new EventPlace();
                eventPlace.setRid(IdUtils.simpleUUID());
                eventPlace.setIdentifier(event.getIdentifier());
                eventPlace.setSourceId(sourceId);
                eventPlace.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
                eventPlace.setPlace(placeStr);
                eventPlaceService.insertEventPlace(eventPlace);
            }
        }
        // Places, read from the "place" array, follow the same clear-only-when-empty rule.
        if (!isInsert && eventPlaces.size() == 0) {
            EventPlace eventPlace = new EventPlace();
            eventPlace.setIdentifier(event.getIdentifier());
            List<EventPlace> list = eventPlaceService.selectEventPlaceList(eventPlace);
            list.forEach(eve -> {
                eventPlaceService.deleteEventPlaceById(eve.getRid());
            });
        }

    }

    @Override
    public void addOrUpdateGeographical(JSONObject jsonObject) {
        // Upserts a place name. baseData fills the main row, followed by the arrays "abbreviate",
        // "azimuth", "coordinate", "evolution", "jurisdiction", "subjection" and "variantName".
        // Each entry is updated by rid or inserted otherwise, and on update each list is cleared
        // only when its array is empty. A missing array key makes size() throw on null.
        JSONObject baseData = jsonObject.getJSONObject ( "baseData" );
        String sourceId = baseData.getString ( "sourceId" );//书标识id
        String pzIdentifier = baseData.getString ( "pzIdentifier" );//识别码（从书中引用）
        String rid = baseData.getString ( "rid" );//从rid获取记录，判断是否为新增
        String geographicalName =baseData.getString ( "geographicalName" );//空间地理名称
        String geographicalNameIndex = baseData.getString ( "geographicalNameIndex" );//空间地理名称索引
        String startTime = baseData.getString ( "startTime" );//开始时间
        String fmtStartTime = baseData.getString ( "fmtStartTime" );//开始时间
        String endTime =baseData.getString ( "endTime" );//结束时间
        String fmtEndTime =baseData.getString ( "fmtEndTime" );//结束时间
        String administrativeLevel =baseData.getString ( "administrativeLevel" );//行政级别
        boolean isInsert=false;//该地理是否为新增；非新增且某类子数据为空时，删除其原有数据
        Geographical geographical;
        if(org.apache.commons.lang3.StringUtils.isNotEmpty ( rid )){
            // An unknown rid leaves geographical null, and the setters below throw.
            geographical = geographicalService.selectGeographicalById ( rid );
        }else{
            geographical = new Geographical();
            geographical.setRid ( IdUtils.simpleUUID () );
            geographical.setStartTimeRole ( "C.E." );
            geographical.setEndTimeRole ( "C.E." );
            //按书标识生成下一个地理识别码
            String maxIdentifier = geographicalService.selectMaxIdentifierBySourceId ( sourceId );
            if(org.apache.commons.lang3.StringUtils.isEmpty ( maxIdentifier )){
                maxIdentifier=sourceId+"DM00001";
            }else{
                // Only the inner Integer.valueOf parses; the outer one just reboxes the sum for
                // formatting. For example, highest "B12DM00009" gives 9 + 1 = 10 and "B12DM00010".
                maxIdentifier=sourceId+"DM"+String.format("%05d",Integer.valueOf ( Integer.valueOf ( maxIdentifier.replace ( sourceId+"DM", "" ))+1));
            }
            geographical.setIdentifier (maxIdentifier );
            geographical.setSourceId ( sourceId );
            BookProperties bookProperties = new BookProperties();
            bookProperties.setSourceId ( sourceId );
            // The source name comes from the first properties row for sourceId; if there is none,
            // get(0) throws before anything is saved.
            String sourceName =  bookPropertiesService.selectBookPropertiesList ( bookProperties ).get ( 0 ).getTitle ();
            geographical.setSourceName ( sourceName );
            geographical.setSourceType ( ResourceTypeConstants.RESOURCE_BOOK );
        }

        // The raw and fmt variants of the start and end times are taken straight from baseData
        // with no conversion between them, and on update a missing key stores null.
        geographical.setGeographicalName ( geographicalName );
        geographical.setGeographicalNameIndex ( geographicalNameIndex );
        geographical.setStartTime ( startTime );
        geographical.setFmtStartTime ( fmtStartTime );
        geographical.setEndTime ( endTime );
        geographical.setFmtEndTime ( fmtEndTime );
        geographical.setAdministrativeLevel ( administrativeLevel );

        if(org.apache.commons.lang3.StringUtils.isNotEmpty ( rid )){//若rid不为空，说明直接修改即可
            geographicalService.updateGeographical ( geographical );
            GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier(geographical.getSourceId(), geographical.getIdentifier());
            // The temp row is refreshed with rid excluded so its own primary key survives.
            BeanUtils.copyProperties(geographical, geographicalTemp, "rid");
            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
        }else{//否则新增
            geographicalService.insertGeographical ( geographical );
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            BeanUtils.copyProperties(geographical, geographicalTemp);
            geographicalTempMapper.insertGeographicalTemp(geographicalTemp);
            isInsert=true;
        }

        // Only newly created places are linked to the chapter, with refSourceType "DM".
        if(org.apache.commons.lang3.StringUtils.isNotEmpty ( pzIdentifier )&&isInsert==true){
            //新增书与实体关系
            BookGeographical bookGeographical = new BookGeographical();
            bookGeographical.setRid ( IdUtils.simpleUUID () );
            bookGeographical.setBookSourceId (sourceId );
            bookGeographical.setIdentifier ( pzIdentifier );
            bookGeographical.setGeographicalName ( geographical.getGeographicalName () );
            bookGeographical.setRefSourceIdentifier ( geographical.getIdentifier () );
            bookGeographical.setRefSourceType ( "DM" );
            bookGeographicalService.insertBookGeographical ( bookGeographical );
        }


        JSONArray abbreviates = jsonObject.getJSONArray ( "abbreviate" );
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject ( i );
            String abbreviateRid = abbreviate.getString ( "rid" );
            String abbreviatedGeographicalName = abbreviate.getString ( "abbreviatedGeographicalName" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( abbreviateRid )){
                GeographicalAbbreviate geographicalAbbreviate = geographicalAbbreviateService.selectGeographicalAbbreviateById ( abbreviateRid );
                geographicalAbbreviate.setAbbreviatedGeographicalName ( abbreviatedGeographicalName );
                geographicalAbbreviateService.updateGeographicalAbbreviate ( geographicalAbbreviate );
            }else{
                GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
                geographicalAbbreviate.setRid ( IdUtils.simpleUUID () );
                geographicalAbbreviate.setIdentifier ( geographical.getIdentifier () );
                geographicalAbbreviate.setSourceId ( sourceId );
                geographicalAbbreviate.setSourceType ( ResourceTypeConstants.RESOURCE_BOOK );
                geographicalAbbreviate.setAbbreviatedGeographicalName ( abbreviatedGeographicalName );
                geographicalAbbreviateService.insertGeographicalAbbreviate ( geographicalAbbreviate );
            }

        }
        // Stored abbreviations are cleared only when this is an update and the array is empty.
        if(isInsert==false&&abbreviates.size()==0){
            GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
            geographicalAbbreviate.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalAbbreviate> geographicalAbbreviates =  geographicalAbbreviateService.selectGeographicalAbbreviateList ( geographicalAbbreviate );
            geographicalAbbreviates.forEach ( eve->{
                geographicalAbbreviateService.deleteGeographicalAbbreviateById ( eve.getRid () );
            } );
        }

        JSONArray azimuths = jsonObject.getJSONArray ( "azimuth" );
        for (int i = 0; i < azimuths.size(); i++) {
            // The entry variable named abbreviate holds an azimuth entry here.
            JSONObject abbreviate = azimuths.getJSONObject ( i );
            String azimuthRid = abbreviate.getString ( "rid" );
            String azimuthStr = abbreviate.getString ( "azimuth" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( azimuthRid )){
                GeographicalAzimuth geographicalAzimuth = geographicalAzimuthService.selectGeographicalAzimuthById ( azimuthRid );
                geographicalAzimuth.setAzimuth ( azimuthStr );
                geographicalAzimuthService.updateGeographicalAzimuth ( geographicalAzimuth );
            }else{
                GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
                geographicalAzimuth.setRid ( IdUtils.simpleUUID () );
                geographicalAzimuth.setIdentifier ( geographical.getIdentifier () );
                geographicalAzimuth.setSourceId ( sourceId );
                geographicalAzimuth.setSourceType ( ResourceTypeConstants.RESOURCE_BOOK );
                geographicalAzimuth.setAzimuth ( azimuthStr );
                geographicalAzimuthService.insertGeographicalAzimuth ( geographicalAzimuth );
            }

        }
        if(isInsert==false&&azimuths.size()==0){
            GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
            geographicalAzimuth.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalAzimuth> geographicalAzimuthList =  geographicalAzimuthService.selectGeographicalAzimuthList ( geographicalAzimuth );
            geographicalAzimuthList.forEach ( eve->{
                geographicalAzimuthService.deleteGeographicalAzimuthById ( eve.getRid () );
            } );
        }


        JSONArray coordinates = jsonObject.getJSONArray ( "coordinate" );
        for (int i = 0; i < coordinates.size(); i++) {
            JSONObject abbreviate = coordinates.getJSONObject ( i );
            // azimuthRid holds the coordinate entry's rid.
            String azimuthRid = abbreviate.getString ( "rid" );
            String coordinateStr = abbreviate.getString ( "coordinate" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( azimuthRid )){
                GeographicalCoordinate geographicalCoordinate = geographicalCoordinateService.selectGeographicalCoordinateById ( azimuthRid );
                geographicalCoordinate.setCoordinate ( coordinateStr );
                geographicalCoordinateService.updateGeographicalCoordinate ( geographicalCoordinate );
            }else{
                GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate ();
                geographicalCoordinate.setRid ( IdUtils.simpleUUID () );
                geographicalCoordinate.setIdentifier ( geographical.getIdentifier () );
                geographicalCoordinate.setSourceId ( sourceId );
                geographicalCoordinate.setSourceType ( ResourceTypeConstants.RESOURCE_BOOK );
                geographicalCoordinate.setCoordinate ( coordinateStr );
                geographicalCoordinateService.insertGeographicalCoordinate ( geographicalCoordinate );
            }
        }
        if(isInsert==false&&coordinates.size()==0){
            GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate ();
            geographicalCoordinate.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalCoordinate> geographicalCoordinateList =  geographicalCoordinateService.selectGeographicalCoordinateList ( geographicalCoordinate );
            geographicalCoordinateList.forEach ( eve->{
                geographicalCoordinateService.deleteGeographicalCoordinateById ( eve.getRid () );
            } );
        }


        JSONArray evolutions = jsonObject.getJSONArray ( "evolution" );

        for (int i = 0; i < evolutions.size(); i++) {
            JSONObject abbreviate = evolutions.getJSONObject ( i );
            String evolutionRid = abbreviate.getString ( "rid" );
            String evolutionTime = abbreviate.getString ( "evolutionTime" );
            String evolutionTime2 = abbreviate.getString ( "evolutionTime2" );
            String evolutionEventType = abbreviate.getString ( "evolutionEventType" );
            String notes = abbreviate.getString ( "notes" );
            GeographicalEvolution geographicalEvolution;
            // Evolutions share one object for both paths. New ones get a fresh rid and an
            // evolutionTimeRole of "C.E.". Both paths then set the two times, the event type and
            // the notes before branching again on the rid to update or insert.
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( evolutionRid )){
                geographicalEvolution = geographicalEvolutionService.selectGeographicalEvolutionById ( evolutionRid );
            }else{
                geographicalEvolution=new GeographicalEvolution();
                geographicalEvolution.setRid ( IdUtils.simpleUUID () );
                geographicalEvolution.setIdentifier ( geographical.getIdentifier () );
                geographicalEvolution.setSourceId ( sourceId );
                geographicalEvolution.setSourceType ( ResourceTypeConstants.RESOURCE_BOOK );
                geographicalEvolution.setEvolutionTimeRole ( "C.E." );
            }
            geographicalEvolution.setEvolutionTime ( evolutionTime );
            geographicalEvolution.setEvolutionTime2 ( evolutionTime2 );
            geographicalEvolution.setEvolutionEventType ( evolutionEventType );
            geographicalEvolution.setNotes ( notes );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( evolutionRid )){
                geographicalEvolutionService.updateGeographicalEvolution ( geographicalEvolution );
            }else{
                geographicalEvolutionService.insertGeographicalEvolution ( geographicalEvolution );
            }

        }
        if(isInsert==false&&evolutions.size()==0){
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution ();
            geographicalEvolution.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalEvolution> geographicalEvolutionList =  geographicalEvolutionService.selectGeographicalEvolutionList ( geographicalEvolution );
            geographicalEvolutionList.forEach ( eve->{
                geographicalEvolutionService.deleteGeographicalEvolutionById ( eve.getRid () );
            } );
        }

        JSONArray jurisdictions = jsonObject.getJSONArray ( "jurisdiction" );
        for (int i = 0; i < jurisdictions.size(); i++) {
            JSONObject jurisdiction = jurisdictions.getJSONObject ( i );
            String jurisdictionRid = jurisdiction.getString ( "rid" );
            String jurisdictionStr = jurisdiction.getString ( "jurisdiction" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( jurisdictionRid )){
                GeographicalJurisdiction geographicalJurisdiction = geographicalJurisdictionService.selectGeographicalJurisdictionById ( jurisdictionRid );
                geographicalJurisdiction.setJurisdiction ( jurisdictionStr );
                geographicalJurisdictionService.updateGeographicalJurisdiction ( geographicalJurisdiction );
            }else{
                GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction ();
                geographicalJurisdiction.setRid ( IdUtils.simpleUUID () );
                geographicalJurisdiction.setIdentifier ( geographical.getIdentifier () );
                geographicalJurisdiction.setSourceId ( sourceId );
                geographicalJurisdiction.setSourceType ( ResourceTypeConstants.RESOURCE_BOOK );
                geographicalJurisdiction.setJurisdiction ( jurisdictionStr );
                geographicalJurisdictionService.insertGeographicalJurisdiction ( geographicalJurisdiction );
            }
        }
        if(isInsert==false&&jurisdictions.size()==0){
            GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction ();
            geographicalJurisdiction.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalJurisdiction> geographicalJurisdictionList =  geographicalJurisdictionService.selectGeographicalJurisdictionList ( geographicalJurisdiction );
            geographicalJurisdictionList.forEach ( eve->{
                geographicalJurisdictionService.deleteGeographicalJurisdictionById ( eve.getRid () );
            } );
        }

        JSONArray subjections = jsonObject.getJSONArray ( "subjection" );
        for (int i = 0; i < subjections.size(); i++) {
            JSONObject jurisdiction = subjections.getJSONObject ( i );
            // underJurisdictionStrRid holds the subjection entry's rid; the text comes from the
            // underJurisdiction key.
            String underJurisdictionStrRid = jurisdiction.getString ( "rid" );
            String underJurisdictionStr = jurisdiction.getString ( "underJurisdiction" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( underJurisdictionStrRid )){
                GeographicalSubjection geographicalSubjection = geographicalSubjectionService.selectGeographicalSubjectionById ( underJurisdictionStrRid );
                geographicalSubjection.setUnderJurisdiction ( underJurisdictionStr );
                geographicalSubjectionService.updateGeographicalSubjection ( geographicalSubjection );
            }else{
                GeographicalSubjection geographicalSubjection = new GeographicalSubjection ();
                geographicalSubjection.setRid ( IdUtils.simpleUUID () );
                geographicalSubjection.setIdentifier ( geographical.getIdentifier () );
                geographicalSubjection.setSourceId ( sourceId );
                geographicalSubjection.setSourceType ( ResourceTypeConstants.RESOURCE_BOOK );
                geographicalSubjection.setUnderJurisdiction ( underJurisdictionStr );
                geographicalSubjectionService.insertGeographicalSubjection ( geographicalSubjection );
            }
        }
        if(isInsert==false&&subjections.size()==0){
            GeographicalSubjection geographicalSubjection = new GeographicalSubjection ();
            geographicalSubjection.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalSubjection> geographicalSubjectionList =  geographicalSubjectionService.selectGeographicalSubjectionList ( geographicalSubjection );
            geographicalSubjectionList.forEach ( eve->{
                geographicalSubjectionService.deleteGeographicalSubjectionById ( eve.getRid () );
            } );
        }

        JSONArray variantNames = jsonObject.getJSONArray ( "variantName" );
        for (int i = 0; i < variantNames.size(); i++) {
            JSONObject jurisdiction = variantNames.getJSONObject ( i );
            String underJurisdictionStrRid = jurisdiction.getString ( "rid" );
            // Variant-name entries use the keys geographicalName and geographicalNameType, stored
            // as variantGeographicalName and its type. This geographicalName belongs to the entry,
            // not to baseData.
            String geographicalNameStr = jurisdiction.getString ( "geographicalName" );
            String geographicalType = jurisdiction.getString ( "geographicalNameType" );
            if(org.apache.commons.lang3.StringUtils.isNotEmpty ( underJurisdictionStrRid )){
                GeographicalVariantName geographicalVariantName = geographicalVariantNameService.selectGeographicalVariantNameById ( underJurisdictionStrRid );
                geographicalVariantName.setVariantGeographicalName ( geographicalNameStr );
                geographicalVariantName.setVariantGeographicalNameType(geographicalType);
                geographicalVariantNameService.updateGeographicalVariantName ( geographicalVariantName );
            }else{
                GeographicalVariantName geographicalVariantName = new GeographicalVariantName ();
                geographicalVariantName.setRid ( IdUtils.simpleUUID () );
                geographicalVariantName.setIdentifier ( geographical.getIdentifier () );
                geographicalVariantName.setSourceId ( sourceId );
                geographicalVariantName.setSourceType ( ResourceTypeConstants.RESOURCE_BOOK );
                geographicalVariantName.setVariantGeographicalName ( geographicalNameStr );
                geographicalVariantName.setVariantGeographicalNameType(geographicalType);
                geographicalVariantNameService.insertGeographicalVariantName ( geographicalVariantName );
            }
        }
        if(isInsert==false&&variantNames.size()==0){
            GeographicalVariantName geographicalVariantName = new GeographicalVariantName ();
            geographicalVariantName.setIdentifier ( geographical.getIdentifier () );
            List<GeographicalVariantName> geographicalVariantNameList =  geographicalVariantNameService.selectGeographicalVariantNameList ( geographicalVariantName );
            geographicalVariantNameList.forEach ( eve->{
                geographicalVariantNameService.deleteGeographicalVariantNameById ( eve.getRid () );
            } );
        }


    }
	
	@Override
	public void addOrUpdateOrg(JSONObject jsonObject) {
		// Upserts an organization. baseData fills the main row, followed by the arrays
		// "abbreviate", "achievement", "addr", "des", "event", "prev", "next" and "personal". The
		// same update-by-rid, insert-otherwise and clear-when-empty rules apply as in the other
		// addOrUpdate methods.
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
		// Named organization rather than org: a local variable called org would obscure the org
		// package, and the fully qualified org.apache.commons.lang3.StringUtils calls below would
		// no longer compile.
		Org organization = null;
		boolean isInsert = false;
		if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) { // 更新
			// An unknown rid leaves organization null, and the setters below throw.
			organization = orgService.selectOrgById(rid);
		} else {
			organization = new Org();
			organization.setRid(IdUtils.simpleUUID());
			// New organizations default both time roles to "C.E."; updates keep the stored roles.
			organization.setStartTimeRole("C.E.");
			organization.setEndTimeRole("C.E.");
			String maxIdentifier = orgService.selectMaxIdentifierBySourceId(sourceId);
			if(org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
				maxIdentifier = sourceId + "JG00001";
			} else {
				// Identifier example: highest "B12JG00012" gives 12 + 1 = 13 and "B12JG00013";
				// with none stored the result is "B12JG00001".
				maxIdentifier = sourceId + "JG" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "JG", "")) + 1);
			}
			organization.setIdentifier(maxIdentifier);
			organization.setSourceId(sourceId);
			BookProperties bookProperties = new BookProperties();
			bookProperties.setSourceId(sourceId);
			// Uses the first book title for sourceId; an empty list throws before any write.
			String sourceName = bookPropertiesService.selectBookPropertiesList(bookProperties).get(0).getTitle();
			organization.setSourceName(sourceName);
			organization.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
		}
		
		// Names and both raw and fmt time variants are copied from baseData on both paths; on
		// update, absent keys become null.
		organization.setChiOrganizationName(chiOrganizationName);
		organization.setChiOrganizationNameIndex(chiOrganizationNameIndex);
		organization.setEngOrganizationName(engOrganizationName);
		organization.setStartTime(startTime);
		organization.setFmtStartTime(fmtStartTime);
		organization.setEndTime(endTime);
		organization.setFmtEndTime(fmtEndTime);		
		
		if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
			orgService.updateOrg(organization);
			OrgTemp orgTemp = orgTempMapper.selectOrgTempBySourceIdAndIdentifier(organization.getSourceId(), organization.getIdentifier());
			// The temp row is refreshed from the main row with rid excluded.
			BeanUtils.copyProperties(organization, orgTemp, "rid");
			orgTempMapper.updateOrgTemp(orgTemp);
		} else {
			orgService.insertOrg(organization);
			OrgTemp orgTemp = new OrgTemp();
			BeanUtils.copyProperties(organization, orgTemp);
			orgTempMapper.insertOrgTemp(orgTemp);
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
			// Entries carry the key "abbreviatedGeographicalName" even for organizations, and its
			// value is stored as abbreviatedOrganizationName.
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
				orgAbbreviate.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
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
			// In every org loop after the first, the entry variable is still called abbreviate,
			// whatever the entry actually holds.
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
				orgAchievement.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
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
				orgAddr.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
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
				orgDes.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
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
				orgEvent.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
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
				orgPrev.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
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
				orgNext.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
				orgNext.setNextOrganization(nextOrganization);
				orgNextService.insertOrgNext(orgNext);
			}
		}
		// Successor organizations follow the same clear-only-when-empty rule as the predecessors
		// above.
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
			// Each entry carries personalName and personalDescription, and both are written on
			// update and on insert.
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
				personal.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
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
		// Upserts a product. baseData fills the main row, followed by the arrays "des" and
		// "yield". Unlike the other addOrUpdate methods, it sets no time roles and adds no book
		// link.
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
			// An unknown rid leaves product null, and the setters below throw.
			product = productService.selectProductById(rid);
		} else {
			product = new Product();
			product.setRid(IdUtils.simpleUUID());
			String maxIdentifier = productService.selectMaxIdentifierBySourceId(sourceId);
			if(org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
				maxIdentifier = sourceId + "WC00001";
			} else {
				// Identifier example: highest "B12WC00003" gives 3 + 1 = 4 and "B12WC00004"; with
				// none stored the result is "B12WC00001".
				maxIdentifier = sourceId + "WC" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "WC", "")) + 1);
			}
			product.setIdentifier(maxIdentifier);
			product.setSourceId(sourceId);
			BookProperties bookProperties = new BookProperties();
			bookProperties.setSourceId(sourceId);
			// Uses the first book title for sourceId; an empty list throws before any write.
			String sourceName = bookPropertiesService.selectBookPropertiesList(bookProperties).get(0).getTitle();
			product.setSourceName(sourceName);
			product.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
		}
		// Applied on both paths, so on update a missing baseData key overwrites the stored field
		// with null.
		product.setProductName(productName);
		product.setProductNameIndex(productNameIndex);
		product.setOriginPlace(originPlace);
		product.setOriginPlaceIndex(originPlaceIndex);
		product.setType(type);
		
		
		if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
			productService.updateProduct(product);
			ProductTemp productTemp = productTempMapper.selectProductTempBySourceIdAndIdentifier(product.getSourceId(), product.getIdentifier());
			// The temp row is refreshed from the main row with rid excluded, so it keeps its own
			// primary key.
			BeanUtils.copyProperties(product, productTemp, "rid");
			productTempMapper.updateProductTemp(productTemp);
		} else {
			productService.insertProduct(product);
			ProductTemp productTemp = new ProductTemp();
			BeanUtils.copyProperties(product, productTemp);
			productTempMapper.insertProductTemp(productTemp);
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
				productDes.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
				productDes.setDescription(description);
				productDesService.insertProductDes(productDes);
			}
		}
		
		// Descriptions are cleared on update only when the array is empty.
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
				productYield.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
				productYield.setYield(yield);
				productYieldService.insertProductYield(productYield);
			}
		}
		// Yields follow the same rule.
		if(!isInsert && yields.size() == 0) {
			ProductYield productYield = new ProductYield();
			productYield.setIdentifier(product.getIdentifier());
			List<ProductYield> list = productYieldService.selectProductYieldList(productYield);
			list.forEach(eve -> productYieldService.deleteProductYieldById(eve.getRid()));
		}
	}
    
    /**
     * 批量修改知识记录删除标志，并更新图书种知识大分类数量
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchKnowledgeDelFlag(String sourceIds, String identifiers, String knowledgeTypes, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
    	//=========================================================
        //===================参数准备开始===========================
        //=========================================================
        StringBuffer stringBuffer = new StringBuffer();
        //记录标识号数据
        String[] ridArr = Convert.toStrArray(rids);
        //图书种基础文献记录标识号数据
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        // Sets a new delFlag on a batch of records given as parallel lists. Position i of
        // sourceIds, identifiers, knowledgeTypes and rids describes one record, and rids holds
        // temp-row rids. For "1" and "0" the book's per-type totals are recomputed; for "0" the
        // links from live chapters and charts are restored as well; "2" only changes flags. This
        // is the first of three emptiness checks.
        if(StringUtils.isEmpty(sourceIdArr)) {
        	stringBuffer.append("基础文献记录标识号不能为空！");
        }
        //记录标识号数据
        String[] identifierArr = Convert.toStrArray(identifiers);
        // Each missing list adds its own message, so all three problems can be reported together.
        if(StringUtils.isEmpty(identifierArr)) {
        	stringBuffer.append("记录标识号不能为空！");
        }
        //知识分类数据
        String[] knowledgeTypeArr = Convert.toStrArray(knowledgeTypes);
        if(StringUtils.isEmpty(knowledgeTypeArr)) {
        	stringBuffer.append("知识类型不能为空！");
        }
        
        //=====================三数组校验================================
        if(StringUtils.isNotEmpty(sourceIdArr) && StringUtils.isNotEmpty(identifierArr) && StringUtils.isNotEmpty(knowledgeTypeArr) &&  "0".equals(delFlag)) {
	        //还原时校验基础文献记录标识号是否存在
	        for(int i = 0; i < sourceIdArr.length; i++) {
	            // Restore only: every sourceId must still have a book with delFlag "0". The first
	            // one without is reported and the loop stops.
	            String sourceId = sourceIdArr[i];
	            BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
	            if(bookProperties == null) {
	            	stringBuffer.append("图书种基础文献记录标识号：【" + sourceId + "】，不存在不可还原！");
	                break;
	            }
	        }
        }
        
        // Any message aborts before a write. rids is not checked; the loop below indexes all four
        // arrays by sourceIdArr's length, so each must be at least that long, or
        // ArrayIndexOutOfBoundsException ends the call and the batch rolls back.
        if(stringBuffer.length() != 0) {
        	return AjaxResult.warn(stringBuffer.toString());
        }
        // One pass per record. The book properties and counts are re-read every time, so several
        // records of the same book in one call accumulate correctly. For example, deleting two
        // events from a book with 10 live events: the first pass stores 9 and saves the temp row's
        // new flag, and the second pass reads 9 and stores 8.
        for(int i = 0; i < sourceIdArr.length; i++) {
            //基础文献记录标识号
            String sourceId = sourceIdArr[i];
            //记录标识号
            String identifier = identifierArr[i];
            //知识分类
            String knowledgeType = knowledgeTypeArr[i];
            //临时记录标识号
            String rid = ridArr[i];
            
            //知识统计数据更新
            BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
            // The counts stay 0 for "2" and any other value, since no total is recomputed then.
            int eventTempNum = 0;
            int personalTempNum = 0;
            int orgTempNum = 0;
            int geographicalTempNum = 0;
            int productTempNum = 0;
            int knowledgeTotalNum = 0;
            //知识大类数量变化
            if("1".equals(delFlag) || "0".equals(delFlag)) {
            	//事件库临时数据总数
                eventTempNum = eventTempMapper.selectEventTempCountBySourceIdAndDelFlag(sourceId, "0");
                //人物库临时数据总数
                personalTempNum = personalTempMapper.selectPersonalTempCountBySourceIdAndDelFlag(sourceId, "0");
                //机构库临时数据总数
                orgTempNum = orgTempMapper.selectOrgTempCountBySourceIdAndDelFlag(sourceId, "0");
                //地名库临时数据总数
                geographicalTempNum = geographicalTempMapper.selectGeographicalTempCountBySourceIdAndDelFlag(sourceId, "0");
                //物产库临时数据总数
                productTempNum = productTempMapper.selectProductTempCountBySourceIdAndDelFlag(sourceId, "0");
            	//计算知识大类数量
            	knowledgeTotalNum = eventTempNum + personalTempNum + orgTempNum + geographicalTempNum + productTempNum;
            	//=======更新图书种知识大分类数量==========
                bookProperties.setEventTotalNumber(eventTempNum);
            	// All five totals and their sum are refreshed from live temp counts, so stored
            	// totals that had drifted are corrected here; the affected type is then adjusted
            	// below. These values are saved only inside a matching type branch.
            	bookProperties.setPersonalTotalNumber(personalTempNum);
            	bookProperties.setOrgTotalNumber(orgTempNum);
            	bookProperties.setGeographicalTotalNumber(geographicalTempNum);
            	bookProperties.setProductTotalNumber(productTempNum);
            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum);
            }
            
            //=================事件知识大分类状态变更==================
        	if("事件".equals(knowledgeType)) {
        		//查询事件临时记录
		        EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
		        //根据知识大分类变化对知识大分类计数
		        if("1".equals(delFlag) || "0".equals(delFlag)) {
		        	//=======更新图书种知识大分类数量==========
			        //事件知识大分类数量变化
			        if("1".equals(delFlag)) {
			        	// The counts were taken with delFlag "0" before this record's flag
			        	// changed. When deleting, the record is still counted, so one is taken
			        	// off: 10 live events store 9, and a knowledge total of 25 stores 24.
			        	bookProperties.setEventTotalNumber(eventTempNum - 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
			        }else {
			        	// When restoring, the record is not yet counted, so one is added: 9 live
			        	// events store 10, and a knowledge total of 24 stores 25.
			        	bookProperties.setEventTotalNumber(eventTempNum + 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
			        }
			        //更新图书种事件信息
		            bookProperties.setUpdateBy(updateBy);
		            bookProperties.setUpdateTime(updateTime);
		            // The book totals are saved before any knowledge row changes, inside the same
		            // transaction.
		            bookPropertiesMapper.updateBookProperties(bookProperties);
		        	
		        	//还原时，同步变更图书种和图表种中引用该事件的知识记录
        	        if("0".equals(delFlag)) {
        	        	//变更图书种知识记录
        	        	List<BookEvent> bookEventList = bookEventMapper.selectBookKnowledgeEventList3(sourceId, identifier, "1");
		                // Restore: for each link returned for this event with "1", the link and
		                // its reference rows are restored only when the chapter named by the
		                // link's identifier still has a temp row with delFlag "0". Links inside
		                // chapters that are themselves deleted stay as they are.
		                if(StringUtils.isNotEmpty(bookEventList)) {
		                	for(int j = 0; j < bookEventList.size(); j++) {
		                		BookEvent obj = bookEventList.get(j);
		                		BookTemp bookTemp = bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(bookTemp != null) {
			        				//事件
			        				bookEventMapper.updateBatchBookEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关事件
			        				bookEventRefMapper.updateBatchBookEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
		        		//变更图表种知识记录
		                List<ChartEvent> chartEventList = chartEventMapper.selectChartKnowledgeEventList3(sourceId, identifier, "1");
		                // The same rule applies to chart links: only charts whose temp row is live
		                // get their links back.
		                if(StringUtils.isNotEmpty(chartEventList)) {
		                	for(int j = 0; j < chartEventList.size(); j++) {
		                		ChartEvent obj = chartEventList.get(j);
		                		ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(chartTemp != null) {
			        				//事件
			        				chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关事件
			        				chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
        	        }
		        }
		        //变更事件库删除标志
		        if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
			        //变更事件表内容
		            eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_简称
		            eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_成就
		            eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_描述
		            eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_人物关联
		            eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_人物
		            eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_地名
		            eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_来源
		            eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        //变更知识类关联关系
		            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        //更新临时知识库临时记录删除状态
		            eventTemp.setDelFlag(delFlag);
		            eventTemp.setUpdateBy(updateBy);
		            eventTemp.setUpdateTime(updateTime);
		            // The temp row's own flag is written last, after the main row, details, links
		            // and relations.
		            eventTempMapper.updateEventTemp(eventTemp);
		        }
        	}
        	
        	//=======================人物知识大分类删除变更==============================
			if("人物".equals(knowledgeType)) {
        		//查询人物临时记录
				PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
				//根据知识大分类变化对知识大分类计数
		        if("1".equals(delFlag) || "0".equals(delFlag)) {
		        //=======更新图书种知识大分类数量==========
			        //人物知识大分类数量变化
			        if("1".equals(delFlag)) {
			        	// Same arithmetic as for events, applied to the person total: minus one on
			        	// delete, plus one on restore, with the knowledge total moving by the same
			        	// step.
			        	bookProperties.setPersonalTotalNumber(personalTempNum - 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
			        }else {
			        	bookProperties.setPersonalTotalNumber(personalTempNum + 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
			        }
			        //更新图书种人物信息
		            bookProperties.setUpdateBy(updateBy);
		            bookProperties.setUpdateTime(updateTime);
		            bookPropertiesMapper.updateBookProperties(bookProperties);
		            
		            //还原时，同步变更图书种和图表种中引用该人物的知识记录
        	        if("0".equals(delFlag)) {
        	        	//变更图书种知识记录
        	        	List<BookPersonal> bookPersonalList = bookPersonalMapper.selectBookKnowledgePersonalList3(sourceId, identifier, "1");
		                // Person links are restored only within live chapters, then only within
		                // live charts.
		                if(StringUtils.isNotEmpty(bookPersonalList)) {
		                	for(int j = 0; j < bookPersonalList.size(); j++) {
		                		BookPersonal obj = bookPersonalList.get(j);
		                		BookTemp bookTemp = bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(bookTemp != null) {
			        				//人物
			        				bookPersonalMapper.updateBatchBookPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关人物
			        				bookPersonalRefMapper.updateBatchBookPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
		        		//变更图表种知识记录
		                List<ChartPersonal> chartPersonalList = chartPersonalMapper.selectChartKnowledgePersonalList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(chartPersonalList)) {
		                	for(int j = 0; j < chartPersonalList.size(); j++) {
		                		ChartPersonal obj = chartPersonalList.get(j);
		                		ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(chartTemp != null) {
			        				//人物
			        				chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关人物
			        				chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
        	        }
		        }
		        //变更人物表内容
		        if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
		        	 //人物表
		            personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		         // 人物_生平
		            personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_就业
		            personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_亲属标识
		            personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_亲属标识关联
		            personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_国籍
		            personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_籍贯
		            personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_非亲属标识
		            personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_非亲属标识关联
		            personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_释文
		            personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_来源
		            personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_又用
		            personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_著作
		            personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更知识类关联关系
		            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            // The person temp row's flag is written after every person table and the
		            // relations.
		            personalTemp.setDelFlag(delFlag);
		            personalTemp.setUpdateBy(updateBy);
		            personalTemp.setUpdateTime(updateTime);
		            personalTempMapper.updatePersonalTemp(personalTemp);
		        }
        	}
        	
        	//=======================机构知识大分类删除变更==============================
			if("机构".equals(knowledgeType)) {
        		//查询机构临时记录
				OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
				//根据知识大分类变化对知识大分类计数
		        if("1".equals(delFlag) || "0".equals(delFlag)) {
		        //=======更新图书种知识大分类数量==========
			        //机构知识大分类数量变化
			        if("1".equals(delFlag)) {
			        	// The organization total is adjusted by the same plus-or-minus-one rule.
			        	bookProperties.setOrgTotalNumber(orgTempNum - 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
			        }else {
			        	bookProperties.setOrgTotalNumber(orgTempNum + 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
			        }
			        //更新图书种机构信息
		            bookProperties.setUpdateBy(updateBy);
		            bookProperties.setUpdateTime(updateTime);
		            bookPropertiesMapper.updateBookProperties(bookProperties);
		            
		            //还原时，同步变更图书种和图表种中引用该机构的知识记录
        	        if("0".equals(delFlag)) {
        	        	//变更图书种知识记录
        	        	List<BookOrg> bookOrgList = bookOrgMapper.selectBookKnowledgeOrgList3(sourceId, identifier, "1");
		                // Organization links are restored only within live chapters and charts.
		                if(StringUtils.isNotEmpty(bookOrgList)) {
		                	for(int j = 0; j < bookOrgList.size(); j++) {
		                		BookOrg obj = bookOrgList.get(j);
		                		BookTemp bookTemp = bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(bookTemp != null) {
			        				//机构
			        				bookOrgMapper.updateBatchBookOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关机构
			        				bookOrgRefMapper.updateBatchBookOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
		        		//变更图表种知识记录
		                List<ChartOrg> chartOrgList = chartOrgMapper.selectChartKnowledgeOrgList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(chartOrgList)) {
		                	for(int j = 0; j < chartOrgList.size(); j++) {
		                		ChartOrg obj = chartOrgList.get(j);
		                		ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(chartTemp != null) {
			        				//机构
			        				chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关机构
			        				chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
        	        }
		        }
		        //机构表
		        if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
	        		//机构表主表变更
		            orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_简称
		            orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_成就
		            orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_描述
		            orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_事件关联
		            orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_事件
		            orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_所属关联
		            orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_所属
		            orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_人物关联
		            orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		            //变更机构表_人物
		            orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		            //变更机构表_来源
		            orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更机构表_先前改称关联
		            orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
		            //变更机构表_先前改称
		            orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
		        	//变更机构表_地址
		            orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更知识类关联关系
		            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        //更新临时知识库临时记录删除状态
		            orgTemp.setDelFlag(delFlag);
		            // The organization temp row is written last, as for the other types.
		            orgTemp.setUpdateBy(updateBy);
		            orgTemp.setUpdateTime(updateTime);
		            orgTempMapper.updateOrgTemp(orgTemp);
		        }
        	}
        	
        	//=======================地名知识大分类删除变更==============================
        	if("地名".equals(knowledgeType)) {
        		//查询地名临时记录
				GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
				//根据知识大分类变化对知识大分类计数
		        if("1".equals(delFlag) || "0".equals(delFlag)) {
		        //=======更新图书种知识大分类数量==========
			        //地名知识大分类数量变化
			        if("1".equals(delFlag)) {
			        	// The place total is adjusted by the same plus-or-minus-one rule; only the
			        	// label "地名" reaches this branch.
			        	bookProperties.setGeographicalTotalNumber(geographicalTempNum - 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
			        }else {
			        	bookProperties.setGeographicalTotalNumber(geographicalTempNum + 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
			        }
			        //更新图书种地名信息
		            bookProperties.setUpdateBy(updateBy);
		            bookProperties.setUpdateTime(updateTime);
		            bookPropertiesMapper.updateBookProperties(bookProperties);
		            
		            //还原时，同步变更图书种和图表种中引用该地名的知识记录
        	        if("0".equals(delFlag)) {
        	        	//变更图书种知识记录
        	        	List<BookGeographical> bookGeographicalList = bookGeographicalMapper.selectBookKnowledgeGeographicalList3(sourceId, identifier, "1");
		                // Place links are restored only within live chapters and charts.
		                if(StringUtils.isNotEmpty(bookGeographicalList)) {
		                	for(int j = 0; j < bookGeographicalList.size(); j++) {
		                		BookGeographical obj = bookGeographicalList.get(j);
		                		BookTemp bookTemp = bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(bookTemp != null) {
			        				//地名
			        				bookGeographicalMapper.updateBatchBookGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关地名
			        				bookGeographicalRefMapper.updateBatchBookGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
		        		//变更图表种知识记录
		                List<ChartGeographical> chartGeographicalList = chartGeographicalMapper.selectChartKnowledgeGeographicalList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(chartGeographicalList)) {
		                	for(int j = 0; j < chartGeographicalList.size(); j++) {
		                		ChartGeographical obj = chartGeographicalList.get(j);
		                		ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(chartTemp != null) {
			        				//地名
			        				chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关地名
			        				chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
        	        }
		        }
		        //地名表
		        if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
		        	//变更地名主表
		            geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_简称
		            geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_方位
		            geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_经纬度坐标
		            geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_沿革
		            geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_隶属
		            geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_来源
		            geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_又用
		            geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_管辖
		            geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更ID关联表
		            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//更新临时库
		            geographicalTemp.setDelFlag(delFlag);
		            // The place temp row is written last.
		            geographicalTemp.setUpdateBy(updateBy);
		            geographicalTemp.setUpdateTime(updateTime);
		            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
		        }
        	}
        	
        	//=======================物产知识大分类删除变更==============================
        	if("物产".equals(knowledgeType)) {
        		//查询物产临时记录
        		ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
				//根据知识大分类变化对知识大分类计数
		        if("1".equals(delFlag) || "0".equals(delFlag)) {
			        //=======更新图书种知识大分类数量==========
			        //物产知识大分类数量变化
			        if("1".equals(delFlag)) {
			        	// The product total is adjusted by the same plus-or-minus-one rule.
			        	bookProperties.setProductTotalNumber(productTempNum - 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
			        }else {
			        	bookProperties.setProductTotalNumber(productTempNum + 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
			        }
			        //更新图书种物产信息
		            bookProperties.setUpdateBy(updateBy);
		            bookProperties.setUpdateTime(updateTime);
		            // Products have no book or chart links, so a restore stops at the totals and
		            // the product tables.
		            bookPropertiesMapper.updateBookProperties(bookProperties);
		        }
		        //物产表
		        if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
			        //变更物产表
		            productMapper.updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更物产_描述
		            productDesMapper.updateBatchProductDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更物产_物产量
		            productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更知识类关联关系
		            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        //更新临时知识库
		            productTemp.setDelFlag(delFlag);
		            // The product temp row is written last.
		            productTemp.setUpdateBy(updateBy);
		            productTemp.setUpdateTime(updateTime);
		            productTempMapper.updateProductTemp(productTemp);
		        }
        	}
        }
        // Records whose label matches no branch change nothing, and the totals recomputed for them
        // are never saved.
        return AjaxResult.success();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    //同时修改临时表和正式表的推荐状态
    public AjaxResult updateBatchSuggestOrCancelSuggest(String knowledgeTypes, String rids, String type, String updateBy, Date updateTime) throws Exception {
        // Copies one isHot value onto both the temp and the main row of each record. The rids are
        // temp-row rids, and each main row is found from its temp row's sourceId and identifier.
        // Both lists are checked for emptiness but not for equal length, so knowledgeTypeArr must
        // be at least as long as ridArr. No search document is touched here.
        StringBuffer stringBuffer=new StringBuffer();
        String[] ridArr = Convert.toStrArray(rids);
        if (StringUtils.isEmpty(ridArr)) {
            stringBuffer.append("请选择要操作的记录！");
        }
        String[] knowledgeTypeArr = Convert.toStrArray(knowledgeTypes);
        if (StringUtils.isEmpty(knowledgeTypeArr)) {
            stringBuffer.append("知识类型不能为空！");
        }
        if (stringBuffer.length()!=0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        for (int i = 0; i < ridArr.length; i++) {
            String rid = ridArr[i];
            String knowledgeType = knowledgeTypeArr[i];
            // Chapters and charts are handled alongside the five knowledge types. The labels are
            // distinct, so at most one of these independent blocks runs per record.
            if ("篇章".equals(knowledgeType)) {
                // Both rows must exist: a rid without a temp row, or a temp row without a main
                // row, throws and the batch rolls back.
                BookTemp bookTemp = bookTempMapper.selectBookTempById(rid);
                bookTemp.setIsHot(type);
                bookTemp.setUpdateBy(updateBy);
                bookTemp.setUpdateTime(updateTime);
                bookTempMapper.updateBookTemp(bookTemp);
                Book book = bookMapper.selectBookBySourceIdAndIdentifier2(bookTemp.getSourceId(), bookTemp.getIdentifier());
                book.setIsHot(type);
                book.setUpdateBy(updateBy);
                book.setUpdateTime(updateTime);
                bookMapper.updateBook(book);
            }
            if ("图表".equals(knowledgeType)) {
                ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);
                chartTemp.setIsHot(type);
                chartTemp.setUpdateBy(updateBy);
                chartTemp.setUpdateTime(updateTime);
                chartTempMapper.updateChartTemp(chartTemp);
                Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());
                chart.setIsHot(type);
                chart.setUpdateBy(updateBy);
                chart.setUpdateTime(updateTime);
                chartMapper.updateChart(chart);
            }
            if ("人物".equals(knowledgeType)) {
                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
                personalTemp.setIsHot(type);
                personalTemp.setUpdateBy(updateBy);
                personalTemp.setUpdateTime(updateTime);
                personalTempMapper.updatePersonalTemp(personalTemp);
                Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(), personalTemp.getIdentifier());
                personal.setIsHot(type);
                personal.setUpdateBy(updateBy);
                personal.setUpdateTime(updateTime);
                personalMapper.updatePersonal(personal);
            }
            if ("机构".equals(knowledgeType)) {
                OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
                orgTemp.setIsHot(type);
                orgTemp.setUpdateBy(updateBy);
                orgTemp.setUpdateTime(updateTime);
                orgTempMapper.updateOrgTemp(orgTemp);
                Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(), orgTemp.getIdentifier());
                org.setIsHot(type);
                org.setUpdateBy(updateBy);
                org.setUpdateTime(updateTime);
                orgMapper.updateOrg(org);
            }
            // The place label here is "地名" only.
            if ("地名".equals(knowledgeType)) {
                GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
                geographicalTemp.setIsHot(type);
                geographicalTemp.setUpdateBy(updateBy);
                geographicalTemp.setUpdateTime(updateTime);
                geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
                Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(), geographicalTemp.getIdentifier());
                geographical.setIsHot(type);
                geographical.setUpdateBy(updateBy);
                geographical.setUpdateTime(updateTime);
                geographicalMapper.updateGeographical(geographical);
            }
            if ("事件".equals(knowledgeType)) {
                EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
                eventTemp.setIsHot(type);
                eventTemp.setUpdateBy(updateBy);
                eventTemp.setUpdateTime(updateTime);
                eventTempMapper.updateEventTemp(eventTemp);
                Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(), eventTemp.getIdentifier());
                event.setIsHot(type);
                event.setUpdateBy(updateBy);
                event.setUpdateTime(updateTime);
                eventMapper.updateEvent(event);
            }
            if ("物产".equals(knowledgeType)) {
                ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
                productTemp.setIsHot(type);
                productTemp.setUpdateBy(updateBy);
                productTemp.setUpdateTime(updateTime);
                productTempMapper.updateProductTemp(productTemp);
                Product product = productMapper.selectProductBySourceIdAndIdentifier2(productTemp.getSourceId(), productTemp.getIdentifier());
                product.setIsHot(type);
                product.setUpdateBy(updateBy);
                product.setUpdateTime(updateTime);
                productMapper.updateProduct(product);
            }
        }
        // Unknown labels are skipped, and success is still returned.
        return AjaxResult.success();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    //编辑排序序号、热度序号、点击量、收藏量
    public AjaxResult saveKnowledgeEditNumber(Knowledge knowledge, String updateBy) throws Exception {
        // Partial update of one record: each null counter in the request leaves that stored field
        // unchanged, so a caller can send only the fields it edits. The temp and main rows receive
        // the same values and the same update time.
        StringBuffer stringBuffer=new StringBuffer();
        // A null request, type or rid yields a warning. After that the type is matched with
        // equals, so an unknown label changes nothing and still returns success.
        if(StringUtils.isNull(knowledge) || StringUtils.isNull(knowledge.getKnowledgeType()) || StringUtils.isNull(knowledge.getRid())){
            stringBuffer.append("请选择要操作的记录！");
        }
        if (stringBuffer.length()!=0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        String knowledgeType = knowledge.getKnowledgeType();
        // One timestamp shared by the temp and main rows.
        Date updateTime = new Date();
        String rid = knowledge.getRid();
        if ("篇章".equals(knowledgeType)) {
            // rid is a temp-row rid. If it matches nothing, the null temp row throws before the
            // update.
            BookTemp bookTemp = bookTempMapper.selectBookTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                bookTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                bookTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                bookTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                bookTemp.setCollectNum(knowledge.getCollectNum());
            }
            bookTemp.setUpdateBy(updateBy);
            bookTemp.setUpdateTime(updateTime);
            bookTempMapper.updateBookTemp(bookTemp);
            // Only temp rows with isRelease "0" are reindexed; for any other value the database
            // changes but the index is left untouched.
            if ("0".equals(bookTemp.getIsRelease())) {
                LuceneIndexUtil.updateIndex("tsk_book_temp",bookTemp,indexWriter);
            }
            // The main row is found from the temp row's sourceId and identifier and receives the
            // same non-null values.
            Book book = bookMapper.selectBookBySourceIdAndIdentifier2(bookTemp.getSourceId(), bookTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                book.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                book.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                book.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                book.setCollectNum(knowledge.getCollectNum());
            }
            book.setUpdateBy(updateBy);
            book.setUpdateTime(updateTime);
            bookMapper.updateBook(book);
        }
        // The chart, person, org, place, event and product blocks repeat the chapter block with
        // their own index names. Only the temp row is ever indexed.
        if ("图表".equals(knowledgeType)) {
            ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                chartTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                chartTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                chartTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                chartTemp.setCollectNum(knowledge.getCollectNum());
            }
            chartTemp.setUpdateBy(updateBy);
            chartTemp.setUpdateTime(updateTime);
            chartTempMapper.updateChartTemp(chartTemp);
            if ("0".equals(chartTemp.getIsRelease())) {
                LuceneIndexUtil.updateIndex("tbk_chart_temp",chartTemp,indexWriter);
            }
            Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                chart.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                chart.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                chart.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                chart.setCollectNum(knowledge.getCollectNum());
            }
            chart.setUpdateBy(updateBy);
            chart.setUpdateTime(updateTime);
            chartMapper.updateChart(chart);
        }
        if ("人物".equals(knowledgeType)) {
            PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                personalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                personalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                personalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                personalTemp.setCollectNum(knowledge.getCollectNum());
            }
            personalTemp.setUpdateBy(updateBy);
            personalTemp.setUpdateTime(updateTime);
            personalTempMapper.updatePersonalTemp(personalTemp);
            if ("0".equals(personalTemp.getIsRelease())) {
                LuceneIndexUtil.updateIndex("zsk_personal_temp",personalTemp,indexWriter);
            }
            Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(), personalTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                personal.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                personal.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                personal.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                personal.setCollectNum(knowledge.getCollectNum());
            }
            personal.setUpdateBy(updateBy);
            personal.setUpdateTime(updateTime);
            personalMapper.updatePersonal(personal);
        }
        if ("机构".equals(knowledgeType)) {
            OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                orgTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                orgTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                orgTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                orgTemp.setCollectNum(knowledge.getCollectNum());
            }
            orgTemp.setUpdateBy(updateBy);
            orgTemp.setUpdateTime(updateTime);
            orgTempMapper.updateOrgTemp(orgTemp);
            if ("0".equals(orgTemp.getIsRelease())) {
                LuceneIndexUtil.updateIndex("zsk_org_temp",orgTemp,indexWriter);
            }
            Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(), orgTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                org.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                org.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                org.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                org.setCollectNum(knowledge.getCollectNum());
            }
            org.setUpdateBy(updateBy);
            org.setUpdateTime(updateTime);
            orgMapper.updateOrg(org);
        }
        if ("地名".equals(knowledgeType)) {
            GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                geographicalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                geographicalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                geographicalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                geographicalTemp.setCollectNum(knowledge.getCollectNum());
            }
            geographicalTemp.setUpdateBy(updateBy);
            geographicalTemp.setUpdateTime(updateTime);
            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
            if ("0".equals(geographicalTemp.getIsRelease())) {
                LuceneIndexUtil.updateIndex("zsk_geographical_temp",geographicalTemp,indexWriter);
            }
            Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(), geographicalTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                geographical.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                geographical.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                geographical.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                geographical.setCollectNum(knowledge.getCollectNum());
            }
            geographical.setUpdateBy(updateBy);
            geographical.setUpdateTime(updateTime);
            geographicalMapper.updateGeographical(geographical);
        }
        if ("事件".equals(knowledgeType)) {
            EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                eventTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                eventTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                eventTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                eventTemp.setCollectNum(knowledge.getCollectNum());
            }
            eventTemp.setUpdateBy(updateBy);
            eventTemp.setUpdateTime(updateTime);
            eventTempMapper.updateEventTemp(eventTemp);
            if ("0".equals(eventTemp.getIsRelease())) {
                LuceneIndexUtil.updateIndex("zsk_event_temp",eventTemp,indexWriter);
            }
            Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(), eventTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                event.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                event.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                event.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                event.setCollectNum(knowledge.getCollectNum());
            }
            event.setUpdateBy(updateBy);
            event.setUpdateTime(updateTime);
            eventMapper.updateEvent(event);
        }
        if ("物产".equals(knowledgeType)) {
            ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                productTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                productTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                productTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                productTemp.setCollectNum(knowledge.getCollectNum());
            }
            productTemp.setUpdateBy(updateBy);
            productTemp.setUpdateTime(updateTime);
            productTempMapper.updateProductTemp(productTemp);
            if ("0".equals(productTemp.getIsRelease())) {
                LuceneIndexUtil.updateIndex("zsk_product_temp",productTemp,indexWriter);
            }
            Product product = productMapper.selectProductBySourceIdAndIdentifier2(productTemp.getSourceId(), productTemp.getIdentifier());
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {//热度
                product.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {//排序
                product.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {//点击量
                product.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {//收藏量
                product.setCollectNum(knowledge.getCollectNum());
            }
            product.setUpdateBy(updateBy);
            product.setUpdateTime(updateTime);
            productMapper.updateProduct(product);
        }
        return AjaxResult.success();
    }

    @Override
    public List<Map<String, Object>> selectBookKnowledgeRelationKnowledgeList(String tableName, String sourceId, String identifier, String knowledgeType){
        // Returns candidate temp records for a link field while a record is being edited.
        // tableName names the table being edited and knowledgeType names the field in snake_case;
        // together they choose which temp table to list for the same sourceId. identifier is
        // passed where the candidates are the same kind as the edited record (place jurisdiction,
        // org predecessor and successor, person kin) and for the person institution list;
        // everywhere else null is passed.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // A null tableName throws here. A null knowledgeType is tolerated by the constant-first
        // equals calls, except inside the product block.
        if(tableName.equals("zsk_geographical_temp")){//地理
            if("jurisdiction".equals(knowledgeType) || "under_jurisdiction".equals(knowledgeType)){//辖属、下辖
                list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,identifier);
            }
        }
        if(tableName.equals("zsk_org_temp")){//组织
            if("address".equals(knowledgeType)){//地址
                list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
            if("previous_organization".equals(knowledgeType) || "next_organization".equals(knowledgeType)){//前身、后身
                list = orgTempMapper.selectOrgTempListBySourceIdAndNotIdentifier(sourceId,identifier);
            }
            if("personal_name".equals(knowledgeType)){//人名
                list = personalTempMapper.selectPersonalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
            if("event_name".equals(knowledgeType)){//事件名称
                list = eventTempMapper.selectEventTempBySourceIdAndNotIdentifier(sourceId,null);
            }
        }
        if(tableName.equals("zsk_event_temp")){//事件
            if("place".equals(knowledgeType)){//地点
                list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
            if("personal_name".equals(knowledgeType)){//人名
                list = personalTempMapper.selectPersonalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
        }
        if(tableName.equals("zsk_personal_temp")){//人物
            if("kinship_person".equals(knowledgeType) || "non_kinship_person".equals(knowledgeType)){//亲属、非亲属
                list = personalTempMapper.selectPersonalTempListBySourceIdAndNotIdentifier(sourceId,identifier);
            }
            if("native_place".equals(knowledgeType)){//籍贯
                list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
            if("institution".equals(knowledgeType)){//机构
                list = orgTempMapper.selectOrgTempListBySourceIdAndNotIdentifier(sourceId,identifier);
            }
        }
        if(tableName.equals("zsk_product_temp")){//创造物
            if(knowledgeType.equals("origin_place")){
                //原产地
                list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,null);
            }
        }
        // Combinations with no match return the empty list created above, never null.
        return list;
    }
    /**
     * These three list methods delegate straight to KnowledgeMapper; all filtering is done in the
     * mapper statements.
     */
    @Override
    public List<Knowledge> selectKnowledgeList(Knowledge knowledge) {
        return knowledgeMapper.selectKnowledgeList(knowledge);
    }

    @Override
    public List<Knowledge> selectKnowledgeList2(Knowledge knowledge) {
        return knowledgeMapper.selectKnowledgeList2(knowledge);
    }

    /**
     * The mapper statement is named selectBookKnowledgeListBysAndi, which differs from this
     * method's name.
     */
    @Override
    public List<Knowledge> selectKnowledgeListbyIdentifier(Knowledge knowledge) {
        return knowledgeMapper.selectBookKnowledgeListBysAndi(knowledge);
    }
}

/*
 * Maintains the knowledge items taken from a literature source: events, persons, organizations,
 * places and products, each keyed by the literature sourceId plus an identifier. Each item has a
 * main row and a temp row. The temp row is the one that gets indexed in Lucene, under table names
 * such as zsk_event_temp. The write methods save the main row first and then copy it onto the temp
 * row. Release switching updates both rows, then handleDocumentIndex adds or removes the index
 * document and passes the release state on to relation rows. Deletion, restore and edit methods
 * work through each type's detail and reference tables and keep the literature's knowledge counts
 * current.
 */
package com.gardanex.literature.service.impl;

import cn.hutool.core.convert.Convert;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.mapper.ChartEventMapper;
import com.gardanex.chart.mapper.ChartEventRefMapper;
import com.gardanex.chart.mapper.ChartGeographicalMapper;
import com.gardanex.chart.mapper.ChartGeographicalRefMapper;
import com.gardanex.chart.mapper.ChartOrgMapper;
import com.gardanex.chart.mapper.ChartOrgRefMapper;
import com.gardanex.chart.mapper.ChartPersonalMapper;
import com.gardanex.chart.mapper.ChartPersonalRefMapper;
import com.gardanex.chart.mapper.ChartTempMapper;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AjaxResult;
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
import com.gardanex.knowledge.organization.mapper.OrgPersonalRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevRefMapper;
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
import com.gardanex.literature.domain.LiteratureEvent;
import com.gardanex.literature.domain.LiteratureGeographical;
import com.gardanex.literature.domain.LiteratureOrg;
import com.gardanex.literature.domain.LiteraturePersonal;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.mapper.LiteratureEventMapper;
import com.gardanex.literature.mapper.LiteratureEventRefMapper;
import com.gardanex.literature.mapper.LiteratureGeographicalMapper;
import com.gardanex.literature.mapper.LiteratureGeographicalRefMapper;
import com.gardanex.literature.mapper.LiteratureOrgMapper;
import com.gardanex.literature.mapper.LiteratureOrgRefMapper;
import com.gardanex.literature.mapper.LiteraturePersonalMapper;
import com.gardanex.literature.mapper.LiteraturePersonalRefMapper;
import com.gardanex.literature.mapper.LiteraturePropertiesMapper;
import com.gardanex.literature.mapper.LiteratureTempMapper;
import com.gardanex.literature.service.IKnowledgeService;
import com.gardanex.literature.service.ILiteratureEventService;
import com.gardanex.literature.service.ILiteratureGeographicalService;
import com.gardanex.literature.service.ILiteratureOrgService;
import com.gardanex.literature.service.ILiteraturePersonalService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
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
 * Knowledge service for literature: switches knowledge items online or offline,
 * updates the matching records and their search index entries, and checks
 * whether a knowledge item is released.
 */
@Service("literatureKnowledgeServiceImpl")
public class LiteratureKnowledgeServiceImpl implements IKnowledgeService
{
    /**
     * Service for the main event table. onlineOroffline, logicDelete, delete and addOrUpdateEvent
     * read and write events through it. The event temp table is reached separately through
     * eventTempService or eventTempMapper.
     */
    @Autowired
    private IEventService eventService;
    @Autowired
    private IEventTempService eventTempService;
    @Autowired
    private IOrgService orgService;
    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private IGeographicalService geographicalService;
    /**
     * Each knowledge type is handled by a pair of services: one for the main table and one for its
     * temp table. onlineOroffline always updates the two members of a pair together, so a released
     * or unreleased state never sits on only one of them when both rows exist.
     */
    @Autowired
    private IGeographicalTempService geographicalTempService;
    @Autowired
    private IPersonalService personalService;
    @Autowired
    private IPersonalTempService personalTempService;
    @Autowired
    private IProductService productService;
    @Autowired
    private IProductTempService productTempService;
    /**
     * Reads and writes the literature's properties row. onlineOroffline and
     * updateBatchKnowledgeDelFlag use it to check that the source still exists with delFlag "0".
     * updateBatchKnowledgeDelFlag also writes the recomputed per-type knowledge totals back
     * through it.
     */
    @Autowired
    private LiteraturePropertiesMapper literaturePropertiesMapper;
    /**
     * Shared Lucene writer. handleDocumentIndex and saveKnowledgeEditNumber pass it to
     * LuceneIndexUtil for updates and deletes, and handleDocumentIndex also passes it to the
     * asynchronous relation index sync, so every index change made by this class goes through one
     * writer.
     */
    @Autowired
    private IndexWriter indexWriter;
    @Autowired
    private ProductTempMapper productTempMapper;
    /**
     * Relation rows link two knowledge items by source and target sourceId and identifier.
     * handleDocumentIndex uses them to pass the release state on. updateBatchKnowledgeDelFlag uses
     * them to pass delFlag changes on to every relation that names a changed item.
     */
    @Autowired
    private RelationMapper relationMapper;
    /**
     * Temp-table mappers serve several roles: the release counts in handleKnowledgeIsRelease, the
     * live per-source counts in updateBatchKnowledgeDelFlag, the temp copies written by the
     * addOrUpdate methods, and the rid lookups in editKnowledge and saveKnowledgeEditNumber.
     */
    @Autowired
    private GeographicalTempMapper geographicalTempMapper;
    @Autowired
    private OrgTempMapper orgTempMapper;
    @Autowired
    private PersonalTempMapper personalTempMapper;
    @Autowired
    private EventTempMapper eventTempMapper;
    @Autowired
    private EventPlaceMapper eventPlaceMapper;
    @Autowired
    private EventSourceMapper eventSourceMapper;
    /**
     * Checks whether a literature text record, found by sourceId and its own identifier, is still
     * present with delFlag "0". A restore reactivates a literature link row only when this lookup
     * succeeds, so links belonging to deleted literature stay deleted.
     */
    @Autowired
    private LiteratureTempMapper literatureTempMapper;
    /**
     * Does the same for chart records: a chart link to a restored item comes back only when the
     * chart record it belongs to is found with delFlag "0".
     */
    @Autowired
    private ChartTempMapper chartTempMapper;
    /**
     * Consulted only for the "work" type in handleKnowledgeIsRelease, where a relation's other end
     * may be a work.
     */
    @Autowired
    private WorkTempMapper workTempMapper;
    /**
     * Holds the knowledge list queries plus one logical and one physical delete statement per
     * related table. logicDelete and delete call these statements, passing one Knowledge object
     * whose sourceId, identifier and, for logical deletes, delFlag are filled in first.
     */
    @Autowired
    private KnowledgeMapper knowledgeMapper;
    /**
     * Person detail services. editKnowledge uses them to load the lists for the edit page.
     * addOrUpdatePersonal uses them to update, insert or clear detail rows by rid and identifier.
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
     * Event detail services, used the same way by editKnowledge for reading and by
     * addOrUpdateEvent for updating, inserting or clearing rows.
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
     * Place detail services. editKnowledge reads through them, and addOrUpdateGeographical writes
     * each of the seven kinds of place detail through them.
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
     * Organization detail services, covering abbreviations, achievements, addresses, descriptions,
     * events, previous and next organizations, and persons. editKnowledge reads through them and
     * addOrUpdateOrg writes through them.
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
     * Product description and yield services, used by editKnowledge and addOrUpdateProduct.
     */
    @Autowired
    IProductDesService productDesService;
    @Autowired
    IProductYieldService productYieldService;
    /**
     * Link services between a literature passage, given as pzIdentifier in the payload, and a
     * newly created knowledge item. literaturePropertiesService also supplies the source title
     * that new records store as sourceName.
     */
    @Autowired
    ILiteraturePersonalService literaturePersonalService;
    @Autowired
    ILiteraturePropertiesService literaturePropertiesService;
    @Autowired
    ILiteratureEventService literatureEventService;
    @Autowired
    ILiteratureGeographicalService literatureGeographicalService;
    @Autowired
    ILiteratureOrgService literatureOrgService;
	/**
	 * Literature and chart link mappers together with their reference mappers. During a restore,
	 * updateBatchKnowledgeDelFlag finds deleted links that point at the item and switches their
	 * flag back only when the owning literature or chart record is live.
	 */
	@Autowired
	private LiteratureEventMapper literatureEventMapper;
	@Autowired
	private LiteratureEventRefMapper literatureEventRefMapper;
	@Autowired
	private LiteratureGeographicalRefMapper literatureGeographicalRefMapper;
	@Autowired
	private LiteratureGeographicalMapper literatureGeographicalMapper;
	@Autowired
	private LiteratureOrgRefMapper literatureOrgRefMapper;
	@Autowired
	private LiteratureOrgMapper literatureOrgMapper;
	@Autowired
	private LiteraturePersonalRefMapper literaturePersonalRefMapper;
	@Autowired
	private LiteraturePersonalMapper literaturePersonalMapper;
	@Autowired
	private ChartEventRefMapper chartEventRefMapper;
	@Autowired
	private ChartEventMapper chartEventMapper;
	@Autowired
	private ChartGeographicalRefMapper chartGeographicalRefMapper;
	@Autowired
	private ChartGeographicalMapper chartGeographicalMapper;
	@Autowired
	private ChartOrgRefMapper chartOrgRefMapper;
	@Autowired
	private ChartOrgMapper chartOrgMapper;
	@Autowired
	private ChartPersonalRefMapper chartPersonalRefMapper;
	@Autowired
	private ChartPersonalMapper chartPersonalMapper;
	/**
	 * Detail and reference mappers, one per table. updateBatchKnowledgeDelFlag calls their batch
	 * delFlag statements with sourceId, identifier, the new flag and the old flag, so the whole
	 * set of an item's rows moves from one state to the other.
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
	private OrgPersonalRefMapper orgPersonalRefMapper;
	@Autowired
	private OrgPersonalMapper orgPersonalMapper;
	@Autowired
	private OrgPrevRefMapper orgPrevRefMapper;
	@Autowired
	private OrgPrevMapper orgPrevMapper;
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
    /**
     * Main-table mappers. editKnowledge and saveKnowledgeEditNumber also use them to find the main
     * record that matches a temp row by sourceId and identifier.
     */
    @Autowired
    private EventMapper eventMapper;

    /**
     * Pure pass-through: all filtering happens in the mapper query built from the fields set on
     * the Knowledge argument, and the rows come back unchanged.
     */
    @Override
    public List<Knowledge> selectKnowledgeList(Knowledge knowledge) {
        return knowledgeMapper.selectKnowledgeList(knowledge);
    }

    /**
     * Delegates to the mapper's selectLiteratureKnowledgeListBysAndi query and returns its rows as
     * they are, with no extra filtering or mapping here.
     */
    @Override
    public List<Knowledge> selectKnowledgeListbyIdentifier(Knowledge knowledge) {
        return knowledgeMapper.selectLiteratureKnowledgeListBysAndi(knowledge);
    }

    /**
     * Sets isRelease on each listed item in two passes. The first pass checks every item's
     * literature; the second writes both rows and adjusts the index. As handleDocumentIndex shows,
     * "0" releases an item and any other value takes it offline. Because the method rolls back on
     * any exception, a failure on a later item also undoes the database updates already made for
     * earlier items in the batch. The method returns a warning if the list is empty or a check
     * fails, and success otherwise.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult onlineOroffline(List<Knowledge> knowledgeList, String updateBy) throws Exception {
        // An empty list returns a warning before any lookup runs.
        if(StringUtils.isEmpty(knowledgeList)) return AjaxResult.warn("请选择要操作的记录！");
        // Collects the validation message. Each failing check appends its message and breaks, so
        // at most one message is produced and the items after the first failure are not checked.
        StringBuffer stringBuffer = new StringBuffer();
        for(int i = 0; i < knowledgeList.size(); i++){
            Knowledge knowledge = knowledgeList.get(i);
            // A literature row counts as existing only if it has delFlag "0". A deleted source
            // blocks the whole batch, including the items from other sources in the same list.
            LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(knowledge.getSourceId(), "0");
            if(literatureProperties == null){
                stringBuffer.append("古籍【" + knowledge.getSourceName() + "】不存在！");
                break;
            }
            // Refuses to release an item whose literature still has isRelease "1". For example, an
            // item with isRelease "0" whose literature has "1" produces the not-on-shelf warning.
            // Taking an item offline is never blocked by this check.
            if("0".equals(knowledge.getIsRelease()) && "1".equals(literatureProperties.getIsRelease())){
                stringBuffer.append("古籍【" + knowledge.getSourceName() + "】未上架！");
                break;
            }
        }
        // A message here means nothing has been written yet, because writes start only in the
        // second loop; returning now leaves every table and the index untouched.
        if(stringBuffer.length() != 0) return AjaxResult.warn(stringBuffer.toString());
        // Second pass. Every item has passed the checks above, so each one is applied in list
        // order.
        for(int i = 0; i < knowledgeList.size(); i++){
            Knowledge knowledge = knowledgeList.get(i);
            // A fresh timestamp per item, shared by that item's main-row and temp-row updates.
            Date nowDate = new Date();
            // The branch is chosen by the Chinese type label. A label that matches no branch
            // leaves the item unchanged and the loop moves on.
            if("事件".equals(knowledge.getKnowledgeType())){
                // 在【事件】表中查找
                Event event = eventService.selectEventBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                // Either table may lack the record. Each row is updated only when it is found, so
                // an item that exists only in the temp table still changes.
                if(ObjectUtils.isNotEmpty(event)){
                    event.setIsRelease(knowledge.getIsRelease());
                    event.setUpdateBy(updateBy);
                    event.setUpdateTime(nowDate);
                    eventService.updateEvent(event);
                }
                // 在【事件临时表】表中查找
                EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                // Only the temp row is indexed. The index is adjusted after the temp update, keyed
                // by the temp row's own rid, so an item with only a main row gets no index change.
                if(ObjectUtils.isNotEmpty(eventTemp)){
                    eventTemp.setIsRelease(knowledge.getIsRelease());
                    eventTemp.setUpdateBy(updateBy);
                    eventTemp.setUpdateTime(nowDate);
                    // After this temp update, the handleDocumentIndex call that follows re-indexes
                    // the event temp row and its relations for a release, or deletes them for a
                    // take-down.
                    eventTempService.updateEventTemp(eventTemp);
                    // 上线、下线--处理luncene索引
                    handleDocumentIndex("zsk_event_temp", knowledge.getIsRelease(), eventTemp, eventTemp.getRid());
                }

            } else if("人物".equals(knowledge.getKnowledgeType())) {
                // 在【人物】表中查找
                Personal personal = personalService.selectPersonalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                // Same pattern as for events: the main person row is updated only when it exists,
                // with the shared timestamp and updateBy.
                if(ObjectUtils.isNotEmpty(personal)){
                    personal.setIsRelease(knowledge.getIsRelease());
                    personal.setUpdateBy(updateBy);
                    personal.setUpdateTime(nowDate);
                    personalService.updatePersonal(personal);
                }
                // 在【人物临时表】表中查找
                PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(personalTemp)){
                    personalTemp.setIsRelease(knowledge.getIsRelease());
                    personalTemp.setUpdateBy(updateBy);
                    personalTemp.setUpdateTime(nowDate);
                    // The person temp row is saved before the index is adjusted, so the index
                    // works from the bean that has just been written.
                    personalTempService.updatePersonalTemp(personalTemp);
                    // 上线、下线--处理luncene索引
                    handleDocumentIndex("zsk_personal_temp", knowledge.getIsRelease(), personalTemp, personalTemp.getRid());
                }
            } else if("机构".equals(knowledge.getKnowledgeType())){
                // 在【机构】表中查找
                Org org = orgService.selectOrgBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                // Main organization row, updated only if found.
                if(ObjectUtils.isNotEmpty(org)){
                    org.setIsRelease(knowledge.getIsRelease());
                    org.setUpdateBy(updateBy);
                    org.setUpdateTime(nowDate);
                    orgService.updateOrg(org);
                }
                // 在【机构临时表】表中查找
                OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(orgTemp)){
                    orgTemp.setIsRelease(knowledge.getIsRelease());
                    orgTemp.setUpdateBy(updateBy);
                    orgTemp.setUpdateTime(nowDate);
                    // After saving, the organization temp row goes to the index under
                    // zsk_org_temp.
                    orgTempService.updateOrgTemp(orgTemp);
                    // 上线、下线--处理luncene索引
                    handleDocumentIndex("zsk_org_temp", knowledge.getIsRelease(), orgTemp, orgTemp.getRid());
                }

            } else if("地名".equals(knowledge.getKnowledgeType())) {
                // 在【地理】表中查找
                Geographical geographical = geographicalService.selectGeographicalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                // Places use the label 地名 here. The delete methods below match a different label
                // for places, so callers must send the label each method expects.
                if(ObjectUtils.isNotEmpty(geographical)){
                    geographical.setIsRelease(knowledge.getIsRelease());
                    geographical.setUpdateBy(updateBy);
                    geographical.setUpdateTime(nowDate);
                    geographicalService.updateGeographical(geographical);
                }
                // 在【地理临时表】表中查找
                GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(geographicalTemp)){
                    geographicalTemp.setIsRelease(knowledge.getIsRelease());
                    geographicalTemp.setUpdateBy(updateBy);
                    geographicalTemp.setUpdateTime(nowDate);
                    // The place temp row is indexed under zsk_geographical_temp after its update.
                    geographicalTempService.updateGeographicalTemp(geographicalTemp);
                    // 上线、下线--处理luncene索引
                    handleDocumentIndex("zsk_geographical_temp", knowledge.getIsRelease(), geographicalTemp, geographicalTemp.getRid());
                }

            } else if("物产".equals(knowledge.getKnowledgeType())) {
                // 在【物产】表中查找
                Product product = productService.selectProductBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                // Main product row, updated only if found.
                if(ObjectUtils.isNotEmpty(product)){
                    product.setIsRelease(knowledge.getIsRelease());
                    product.setUpdateBy(updateBy);
                    product.setUpdateTime(nowDate);
                    productService.updateProduct(product);
                }
                // 在【物产临时表】表中查找
                ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(productTemp)) {
                    productTemp.setIsRelease(knowledge.getIsRelease());
                    productTemp.setUpdateBy(updateBy);
                    productTemp.setUpdateTime(nowDate);
                    // The product temp row goes to the index under zsk_product_temp.
                    productTempService.updateProductTemp(productTemp);
                    // 上线、下线--处理luncene索引
                    handleDocumentIndex("zsk_product_temp", knowledge.getIsRelease(), productTemp, productTemp.getRid());
                }
            }
        }
        // Reached only after every item has been processed without an exception.
        return AjaxResult.success();
    }

    /**
     * Brings the search index in line with a temp row's new release state. isRelease "0"
     * re-indexes the row, then marks as released every relation whose other end is already
     * released and sends those relations to the relation index asynchronously. Any other value
     * deletes the row's document, marks every relation that names the item as unreleased, and
     * deletes those relation documents. Both the IOException and the ParseException propagate to
     * the caller, which in onlineOroffline triggers a rollback.
     */
    public void handleDocumentIndex(String tableName, String isRelease, Object object, String rid) throws IOException, ParseException {
        // The bean is turned into a map only to read its sourceId and identifier, so any temp bean
        // that has those properties can be passed.
        Map<String, Object> map = BeanUtils.objectToMap(object);
        // Concatenating with an empty string turns a missing value into the text "null" instead of
        // throwing, so both keys are always non-null strings after this line.
        String sourceId = map.get("sourceId") + "", identifier = map.get("identifier") + "";
        // Release branch: first the item's own document is rewritten from the bean, then the
        // relation cascade runs.
        if("0".equals(isRelease)){
            LuceneIndexUtil.updateIndex(tableName, object, indexWriter);
            // 更新lucene关系索引表里的数据（上线新增关系、并更新关系isRelease；查询已上线的关联知识，更新关系索引表的数据）
            List<Relation> relationList = new ArrayList<>();
            // relationIdList grows together with relationList. The ids drive the database batch
            // update, and the beans drive the relation index sync.
            List<String> relationIdList = new ArrayList<>();
            // The loop below tests both roles, source and target, on each returned row, so a
            // relation counts whichever end this item is on.
            List<Relation> relations = relationMapper.selectRelationListBySourceIdAndIdentifier(sourceId, identifier);
            // An item with no relations ends the release branch after its own document is indexed.
            if(relations.size() > 0) {
                // 无关联知识的直接上线
                List<Relation> noKnowledgeRelations = relations.stream().filter(relation -> org.apache.commons.lang3.StringUtils.isEmpty(relation.getTargetSourceId())).collect(Collectors.toList());
                // A relation without a targetSourceId points at no knowledge item, so it is
                // released with this item without checking anything else.
                if(noKnowledgeRelations != null && noKnowledgeRelations.size() > 0){
                    relationList.addAll(noKnowledgeRelations);
                    relationIdList.addAll(noKnowledgeRelations.stream().map(Relation::getRid).collect(Collectors.toList()));
                }
                // The two filters differ on whitespace: a targetSourceId made only of spaces is
                // not empty, so the first filter skips it, and it is blank, so this filter skips
                // it as well. Such a relation lands in neither list.
                List<Relation> knowledgeRelations = relations.stream().filter(relation -> org.apache.commons.lang3.StringUtils.isNotBlank(relation.getTargetSourceId())).collect(Collectors.toList());
                // Each remaining relation is added when the end that is not this item has a
                // released temp row.
                for(Relation relation : knowledgeRelations){
                    // 关系【源】
                    String refSourceId = relation.getRefSourceId();
                    // In a relation, sourceId holds the source item's identifier and refSourceId
                    // holds that item's literature source; the target fields follow the same
                    // layout. The checks below rely on this layout.
                    String sourceId1 = relation.getSourceId();
                    String sourceType = relation.getSourceType();
                    // 关系【目标】
                    String refTargetSourceId = relation.getRefTargetSourceId();
                    String targetSourceId = relation.getTargetSourceId();
                    String targetType = relation.getTargetType();
                    // 当前知识为【源】，查看【目标】是否上线
                    if(refSourceId.equals(sourceId) && sourceId1.equals(identifier)){
                        // The other end must have at least one released temp row, otherwise the
                        // relation keeps its current state. Example: this item is the source, and
                        // the target type "personal" has a count of 1, so the relation is added.
                        if(handleKnowledgeIsRelease(refTargetSourceId, targetSourceId, targetType)){ // true：上线
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                    // 当前知识为【目标】，查看【源】是否上线
                    if(refTargetSourceId.equals(sourceId) && targetSourceId.equals(identifier)){
                        // A relation whose two ends are both this item passes both role checks and
                        // is added twice, once per role.
                        if(handleKnowledgeIsRelease(refSourceId, sourceId1, sourceType)){ // true：上线
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                }
                // Nothing is written when no relation qualifies. The database update runs inside
                // the caller's transaction, while the index sync is handed to AsyncLuceneManager
                // instead of being written on this thread.
                if(relationIdList.size() > 0){
                    // Only rids are passed; the mapper statement sets the released value itself.
                    relationMapper.updateBatchRelationIsReleaseByRids(relationIdList);
                    // The relation beans go to the index under zsk_relation. This uses the same
                    // writer as the item's own document above.
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_relation", relationList, indexWriter));
                }
            }
        }else{
            // 下线：从lucene索引中删除
            LuceneIndexUtil.deleteIndexByRid(tableName, rid, indexWriter);
            // 下线与该知识相关的关系，并删除其lucene索引
            if(org.apache.commons.lang3.StringUtils.isNotBlank(sourceId) && org.apache.commons.lang3.StringUtils.isNotBlank(identifier)) {
                // Marks as unreleased, with "1", every relation that names this item, as matched
                // by the mapper on sourceId and identifier.
                relationMapper.updateBatchRelationIsReleaseBySourceIdAndIdentifier(sourceId, identifier, "1");
                // Builds the query tableName = zsk_relation AND ((refSourceId_keyword = sourceId
                // AND sourceId = identifier) OR (refTargetSourceId_keyword = sourceId AND
                // targetSourceId = identifier)). The two SHOULD clauses sit inside one MUST
                // clause, so at least one role has to match.
                BooleanQuery.Builder query = new BooleanQuery.Builder();
                query.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);
                BooleanQuery.Builder asSourceQuery = new BooleanQuery.Builder();
                asSourceQuery.add(new TermQuery(new Term("refSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                asSourceQuery.add(new TermQuery(new Term("sourceId", identifier)), BooleanClause.Occur.MUST);
                BooleanQuery.Builder asTargetQuery = new BooleanQuery.Builder();
                asTargetQuery.add(new TermQuery(new Term("refTargetSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                asTargetQuery.add(new TermQuery(new Term("targetSourceId", identifier)), BooleanClause.Occur.MUST);
                BooleanQuery.Builder inIdentifierQuery = new BooleanQuery.Builder();
                // Inside a builder with no MUST clause, SHOULD clauses act as an OR. A document
                // matching either the source form or the target form qualifies.
                inIdentifierQuery.add(asSourceQuery.build(), BooleanClause.Occur.SHOULD);
                inIdentifierQuery.add(asTargetQuery.build(), BooleanClause.Occur.SHOULD);
                // The OR group is required next to the table term, so documents from other tables
                // never match, even if their fields share these values.
                query.add(inIdentifierQuery.build(), BooleanClause.Occur.MUST);
                // 删除lucene索引
                LuceneIndexUtil.deleteIndexByMoreCondition(query.build(), indexWriter);
            }
        }
    }

    /**
     * Answers whether the item with this literature sourceId, identifier and type code has at
     * least one released temp row. The codes are the English type values stored on relations, not
     * the Chinese labels used elsewhere. An unlisted code leaves count at 0 and the answer is
     * false. A null type throws NullPointerException, because Java's switch on a String throws on
     * null.
     */
    private Boolean handleKnowledgeIsRelease(String sourceId, String identifier, String type){
        int count = 0;
        switch (type) {
            case "organization":
                count = orgTempMapper.selectOrgTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "personal":
                count = personalTempMapper.selectPersonalTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "geographical":
                count = geographicalTempMapper.selectGeographicalTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "event":
                count = eventTempMapper.selectEventTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "product":
                count = productTempMapper.selectProductTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            // "work" is the one code whose item type this class does not manage itself; it is
            // answered from the work temp table.
            case "work":
                count = workTempMapper.selectWorkTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
        }
        // Any positive count means released. For example, a count of 2 gives true and a count of 0
        // gives false.
        return count > 0;
    }

    /***知识信息数据库操作***/
    /***事件Service接口***/
    /***机构Service接口***/
    /***地理Service接口***/
    /***人物Service接口***/
    /***物产Service接口***/

    /**
     * 知识信息逻辑删除
     */
    @Override
    public int logicDelete(Knowledge knowledge, String delFlag) {
        // result is returned without ever being changed, so callers always receive 0 whatever was
        // updated.
        int result = 0;
        // Switching on a null knowledge type throws NullPointerException before any lookup.
        switch (knowledge.getKnowledgeType()) {
            case "事件":
                // rid must be a main-table id. The sourceId and identifier are taken from the main
                // row, not from the request.
                Event event = eventService.selectEventById(knowledge.getRid());
                // An unknown rid leaves every table untouched, yet the method still returns 0.
                if (ObjectUtils.isNotEmpty(event)) {
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());
                    // The argument is mutated: after the call the caller's Knowledge carries the
                    // looked-up sourceId and identifier and the new delFlag. Every statement below
                    // reads them from this one object.
                    knowledge.setDelFlag(delFlag);
                    /**************************************事件表及子表**************************/
                    //文学事件关联表
                    knowledgeMapper.relationLogicDelete(knowledge);
                    //文学事件表
                    knowledgeMapper.literatureEventLogicDelete(knowledge);
                    //文学事件引用表
                    knowledgeMapper.literatureEventRefLogicDelete(knowledge);
                    //事件表
                    knowledgeMapper.eventLogicDelete(knowledge);
                    //事件临时表
                    knowledgeMapper.eventTempLogicDelete(knowledge);
                    //艺术事件表
                    knowledgeMapper.chartEventLogicDelete(knowledge);
                    //艺术事件引用表
                    knowledgeMapper.chartEventRefLogicDelete(knowledge);
                    //其他事件表
                    knowledgeMapper.newspaperEventLogicDelete(knowledge);
                    //其他事件引用表
                    knowledgeMapper.newspaperEventRefLogicDelete(knowledge);
                    //事件简称表
                    knowledgeMapper.eventAbbreviateLogicDelete(knowledge);
                    //事件成就表
                    knowledgeMapper.eventAchievementLogicDelete(knowledge);
                    //事件详述表
                    knowledgeMapper.eventDesLogicDelete(knowledge);
                    //事件人物表
                    knowledgeMapper.eventPersonalLogicDelete(knowledge);
                    //事件人物引用表
                    knowledgeMapper.eventPersonalRefLogicDelete(knowledge);
                    //事件地点表
                    knowledgeMapper.eventPlaceLogicDelete(knowledge);
                    //事件文献源头表
                    knowledgeMapper.eventSourceLogicDelete(knowledge);
                }
                break;
            case "人物":
                // Person branch: the same steps are run over the person, literature, chart,
                // newspaper and person detail tables, each keyed by the sourceId and identifier
                // copied from the main person row.
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());
                    // From here the person's keys and delFlag are on the Knowledge object for all
                    // the statements that follow.
                    knowledge.setDelFlag(delFlag);
                    /**************************************人物及子表**************************/
                    //文学关联表
                    knowledgeMapper.relationLogicDelete(knowledge);
                    //文学人物表
                    knowledgeMapper.literaturePersonalLogicDelete(knowledge);
                    //文学人物人物引用表
                    knowledgeMapper.literaturePersonalRefLogicDelete(knowledge);
                    //人物表
                    knowledgeMapper.personalLogicDelete(knowledge);
                    //人物临时表
                    knowledgeMapper.personalTempLogicDelete(knowledge);
                    //艺术人物表
                    knowledgeMapper.chartPersonalLogicDelete(knowledge);
                    //艺术人物引用表
                    knowledgeMapper.chartPersonalRefLogicDelete(knowledge);
                    //其他人物表
                    knowledgeMapper.newspaperPersonalLogicDelete(knowledge);
                    //其他人物引用表
                    knowledgeMapper.newspaperPersonalRefLogicDelete(knowledge);
                    //人物经历表
                    knowledgeMapper.personalBiographyLogicDelete(knowledge);
                    //人物任职表
                    knowledgeMapper.personalEmploymentLogicDelete(knowledge);
                    //人物亲属表
                    knowledgeMapper.personalKinshipLogicDelete(knowledge);
                    //人物亲属引用表
                    knowledgeMapper.personalKinshipRefLogicDelete(knowledge);
                    //人物国籍表
                    knowledgeMapper.personalNationalityLogicDelete(knowledge);
                    //人物籍贯表
                    knowledgeMapper.personalNativePlaceLogicDelete(knowledge);
                    //人物非亲属表
                    knowledgeMapper.personalNonKinshipLogicDelete(knowledge);
                    //人物非亲属引用表
                    knowledgeMapper.personalNonKinshipRefLogicDelete(knowledge);
                    //人物表注释
                    knowledgeMapper.personalNotesLogicDelete(knowledge);
                    //人物文献源头表
                    knowledgeMapper.personalSourceLogicDelete(knowledge);
                    //人物变体名称表
                    knowledgeMapper.personalVariantNameLogicDelete(knowledge);
                    //人物著述表
                    knowledgeMapper.personalWritingLogicDelete(knowledge);
                }
                break;
            case "机构":
                // Organization branch, covering the organization's detail tables and reference
                // tables alike.
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());
                    knowledge.setDelFlag(delFlag);
                    /*****************************************机构表及子表**********************************/
                    //机构关联表
                    knowledgeMapper.relationLogicDelete(knowledge);
                    //文学机构表
                    knowledgeMapper.literatureOrgLogicDelete(knowledge);
                    //文学机构引用表
                    knowledgeMapper.literatureOrgRefLogicDelete(knowledge);
                    //机构表
                    knowledgeMapper.orgLogicDelete(knowledge);
                    //机构临时表
                    knowledgeMapper.orgTempLogicDelete(knowledge);
                    //艺术机构表
                    knowledgeMapper.chartOrgLogicDelete(knowledge);
                    //艺术机构引用表
                    knowledgeMapper.chartOrgRefLogicDelete(knowledge);
                    //其他机构表
                    knowledgeMapper.newspaperOrgLogicDelete(knowledge);
                    //其他机构引用表
                    knowledgeMapper.newspaperOrgRefLogicDelete(knowledge);
                    //机构简称
                    knowledgeMapper.orgAbbreviateLogicDelete(knowledge);
                    //机构成就表
                    knowledgeMapper.orgAchievementLogicDelete(knowledge);
                    //机构地址表
                    knowledgeMapper.orgAddrLogicDelete(knowledge);
                    //机构详述表
                    knowledgeMapper.orgDesLogicDelete(knowledge);
                    //机构事件表
                    knowledgeMapper.orgEventLogicDelete(knowledge);
                    //机构事件引用表
                    knowledgeMapper.orgEventRefLogicDelete(knowledge);
                    //机构后机构
                    knowledgeMapper.orgNextLogicDelete(knowledge);
                    //机构后机构引用表
                    knowledgeMapper.orgNextRefLogicDelete(knowledge);
                    //机构人物表
                    knowledgeMapper.orgPersonalLogicDelete(knowledge);
                    //机构人物引用表
                    knowledgeMapper.orgPersonalRefLogicDelete(knowledge);
                    //机构前机构表
                    knowledgeMapper.orgPrevLogicDelete(knowledge);
                    //机构前机构引用表
                    knowledgeMapper.orgPrevRefLogicDelete(knowledge);
                    //机构文献源头表
                    knowledgeMapper.orgSourceLogicDelete(knowledge);
                }
                break;
            // This branch matches the label 地理, while onlineOroffline and
            // updateBatchKnowledgeDelFlag match 地名 for places. A place request reaches this branch
            // only with 地理.
            case "地理":
                // As in every branch, the place is found through its main row by rid before any
                // statement runs.
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());
                    knowledge.setDelFlag(delFlag);
                    /*************************************地理表及子表*********************************/
                    //地理关联表
                    knowledgeMapper.relationLogicDelete(knowledge);
                    //文学地理表
                    knowledgeMapper.literatureGeographicalLogicDelete(knowledge);
                    //文学地理引用表
                    knowledgeMapper.literatureGeographicalRefLogicDelete(knowledge);
                    //地理表
                    knowledgeMapper.geographicalLogicDelete(knowledge);
                    //地理临时表
                    knowledgeMapper.geographicalTempLogicDelete(knowledge);
                    //艺术地理表
                    knowledgeMapper.chartGeographicalLogicDelete(knowledge);
                    //艺术地理引用表
                    knowledgeMapper.chartGeographicalRefLogicDelete(knowledge);
                    //其他地理表
                    knowledgeMapper.newspaperGeographicalLogicDelete(knowledge);
                    //其他地理引用表
                    knowledgeMapper.newspaperGeographicalRefLogicDelete(knowledge);
                    //地理简称表
                    knowledgeMapper.geographicalAbbreviateLogicDelete(knowledge);
                    //地理方位表
                    knowledgeMapper.geographicalAzimuthLogicDelete(knowledge);
                    //地理坐标表
                    knowledgeMapper.geographicalCoordinateLogicDelete(knowledge);
                    //地理沿革表
                    knowledgeMapper.geographicalEvolutionLogicDelete(knowledge);
                    //地理管辖表
                    knowledgeMapper.geographicalJurisdictionLogicDelete(knowledge);
                    //地理文献源头表
                    knowledgeMapper.geographicalSourceLogicDelete(knowledge);
                    //地理上级地理
                    knowledgeMapper.geographicalSubjectionLogicDelete(knowledge);
                }
                break;
            case "物产":
                Product product = productService.selectProductById(knowledge.getRid());
                // Products touch fewer tables: relation, main, temp, description and yield.
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());
                    knowledge.setDelFlag(delFlag);
                    //物产关联表
                    knowledgeMapper.relationLogicDelete(knowledge);
                    //物产表
                    knowledgeMapper.productLogicDelete(knowledge);
                    //物产临时表
                    knowledgeMapper.productTempLogicDelete(knowledge);
                    //物产详述表
                    knowledgeMapper.productDesLogicDelete(knowledge);
                    //物产产量表
                    knowledgeMapper.productYieldLogicDelete(knowledge);
                }
                break;
        }
        return result;
    }

    /**
     * 知识信息物理删除
     */
    @Override
    public void delete(Knowledge knowledge) {
        // Physically removes a knowledge item. The main row is deleted through its service by rid,
        // then rows keyed by sourceId and identifier are deleted in the relation, link, reference,
        // temp and detail tables. The keys are copied from the main row before it is deleted,
        // since they could not be looked up afterwards. An unknown type or a missing main row
        // leaves everything in place, and a null type throws NullPointerException.
        switch (knowledge.getKnowledgeType()) {
            case "事件":
                // Event branch: after the service delete by rid, eventDelete also runs on the same
                // keys with the others.
                Event event = eventService.selectEventById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(event)) {
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());
                    /*删除事件*/
                    eventService.deleteEventById(knowledge.getRid());
                    /**************************************事件表及子表**************************/
                    //事件关联表
                    knowledgeMapper.relationDelete(knowledge);
                    //文学事件表
                    knowledgeMapper.literatureEventDelete(knowledge);
                    //文学事件引用表
                    knowledgeMapper.literatureEventRefDelete(knowledge);
                    //艺术事件表
                    knowledgeMapper.chartEventDelete(knowledge);
                    //艺术事件引用表
                    knowledgeMapper.chartEventRefDelete(knowledge);
                    //其他事件表
                    knowledgeMapper.newspaperEventDelete(knowledge);
                    //其他事件引用表
                    knowledgeMapper.newspaperEventRefDelete(knowledge);
                    //事件表
                    knowledgeMapper.eventDelete(knowledge);
                    //事件临时表
                    knowledgeMapper.eventTempDelete(knowledge);
                    //事件简称表
                    knowledgeMapper.eventAbbreviateDelete(knowledge);
                    //事件成就表
                    knowledgeMapper.eventAchievementDelete(knowledge);
                    //事件详述表
                    knowledgeMapper.eventDesDelete(knowledge);
                    //事件人物表
                    knowledgeMapper.eventPersonalDelete(knowledge);
                    //事件人物引用表
                    knowledgeMapper.eventPersonalRefDelete(knowledge);
                    //事件地点表
                    knowledgeMapper.eventPlaceDelete(knowledge);
                    //事件文献源头表
                    knowledgeMapper.eventSourceDelete(knowledge);
                }
                break;
            case "人物":
                // Person branch. It calls no personalDelete statement, so the main person row is
                // removed only through deletePersonalById here.
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());
                    // The keys are already copied onto knowledge at this point, so deleting the
                    // main row first does not affect the statements that follow.
                    personalService.deletePersonalById(knowledge.getRid());
                    /**************************************人物及子表**************************/
                    //文学关联表
                    knowledgeMapper.relationDelete(knowledge);
                    //文学人物表
                    knowledgeMapper.literaturePersonalDelete(knowledge);
                    //文学人物人物引用表
                    knowledgeMapper.literaturePersonalRefDelete(knowledge);
                    //人物临时表
                    knowledgeMapper.personalTempDelete(knowledge);
                    //艺术人物表
                    knowledgeMapper.chartPersonalDelete(knowledge);
                    //艺术人物引用表
                    knowledgeMapper.chartPersonalRefDelete(knowledge);
                    //其他人物表
                    knowledgeMapper.newspaperPersonalDelete(knowledge);
                    //其他人物引用表
                    knowledgeMapper.newspaperPersonalRefDelete(knowledge);
                    //人物经历表
                    knowledgeMapper.personalBiographyDelete(knowledge);
                    //人物任职表
                    knowledgeMapper.personalEmploymentDelete(knowledge);
                    //人物亲属表
                    knowledgeMapper.personalKinshipDelete(knowledge);
                    //人物亲属引用表
                    knowledgeMapper.personalKinshipRefDelete(knowledge);
                    //人物国籍表
                    knowledgeMapper.personalNationalityDelete(knowledge);
                    //人物籍贯表
                    knowledgeMapper.personalNativePlaceDelete(knowledge);
                    //人物非亲属表
                    knowledgeMapper.personalNonKinshipDelete(knowledge);
                    //人物非亲属引用表
                    knowledgeMapper.personalNonKinshipRefDelete(knowledge);
                    //人物表注释
                    knowledgeMapper.personalNotesDelete(knowledge);
                    //人物文献源头表
                    knowledgeMapper.personalSourceDelete(knowledge);
                    //人物变体名称表
                    knowledgeMapper.personalVariantNameDelete(knowledge);
                    //人物著述表
                    knowledgeMapper.personalWritingDelete(knowledge);
                }
                break;
            case "机构":
                // Organization branch, mirroring logicDelete's organization list but with physical
                // deletes.
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());
                    orgService.deleteOrgById(knowledge.getRid());
                    /*****************************************机构表及子表**********************************/
                    //机构关联表
                    knowledgeMapper.relationDelete(knowledge);
                    //文学机构表
                    knowledgeMapper.literatureOrgDelete(knowledge);
                    //文学机构引用表
                    knowledgeMapper.literatureOrgRefDelete(knowledge);
                    //机构表
                    knowledgeMapper.orgDelete(knowledge);
                    //机构临时表
                    knowledgeMapper.orgTempDelete(knowledge);
                    //艺术机构表
                    knowledgeMapper.chartOrgDelete(knowledge);
                    //艺术机构引用表
                    knowledgeMapper.chartOrgRefDelete(knowledge);
                    //其他机构表
                    knowledgeMapper.newspaperOrgDelete(knowledge);
                    //其他机构引用表
                    knowledgeMapper.newspaperOrgRefDelete(knowledge);
                    //机构简称
                    knowledgeMapper.orgAbbreviateDelete(knowledge);
                    //机构成就表
                    knowledgeMapper.orgAchievementDelete(knowledge);
                    //机构地址表
                    knowledgeMapper.orgAddrDelete(knowledge);
                    //机构详述表
                    knowledgeMapper.orgDesDelete(knowledge);
                    //机构事件表
                    knowledgeMapper.orgEventDelete(knowledge);
                    //机构事件引用表
                    knowledgeMapper.orgEventRefDelete(knowledge);
                    //机构后机构
                    knowledgeMapper.orgNextDelete(knowledge);
                    //机构后机构引用表
                    knowledgeMapper.orgNextRefDelete(knowledge);
                    //机构人物表
                    knowledgeMapper.orgPersonalDelete(knowledge);
                    //机构人物引用表
                    knowledgeMapper.orgPersonalRefDelete(knowledge);
                    //机构前机构表
                    knowledgeMapper.orgPrevDelete(knowledge);
                    //机构前机构引用表
                    knowledgeMapper.orgPrevRefDelete(knowledge);
                    //机构文献源头表
                    knowledgeMapper.orgSourceDelete(knowledge);
                }
                break;
            // Matches 地理, the same place label as logicDelete.
            case "地理":
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());
                    geographicalService.deleteGeographicalById(knowledge.getRid());
                    /*************************************地理表及子表*********************************/
                    //地理关联表
                    knowledgeMapper.relationDelete(knowledge);
                    //文学地理表
                    knowledgeMapper.literatureGeographicalDelete(knowledge);
                    //文学地理引用表
                    knowledgeMapper.literatureGeographicalRefDelete(knowledge);
                    //地理表
                    knowledgeMapper.geographicalDelete(knowledge);
                    //地理临时表
                    knowledgeMapper.geographicalTempDelete(knowledge);
                    //艺术地理表
                    knowledgeMapper.chartGeographicalDelete(knowledge);
                    //艺术地理引用表
                    knowledgeMapper.chartGeographicalRefDelete(knowledge);
                    //其他地理表
                    knowledgeMapper.newspaperGeographicalDelete(knowledge);
                    //其他地理引用表
                    knowledgeMapper.newspaperGeographicalRefDelete(knowledge);
                    //地理简称表
                    knowledgeMapper.geographicalAbbreviateDelete(knowledge);
                    //地理方位表
                    knowledgeMapper.geographicalAzimuthDelete(knowledge);
                    //地理坐标表
                    knowledgeMapper.geographicalCoordinateDelete(knowledge);
                    //地理沿革表
                    knowledgeMapper.geographicalEvolutionDelete(knowledge);
                    //地理管辖表
                    knowledgeMapper.geographicalJurisdictionDelete(knowledge);
                    //地理文献源头表
                    knowledgeMapper.geographicalSourceDelete(knowledge);
                    //地理上级地理
                    knowledgeMapper.geographicalSubjectionDelete(knowledge);
                }
                break;
            case "物产":
                // Product branch; the statements cover the same five tables as the logical delete.
                Product product = productService.selectProductById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());
                    productService.deleteProductById(knowledge.getRid());
                    //物产关联表
                    knowledgeMapper.relationDelete(knowledge);
                    //物产表
                    knowledgeMapper.productDelete(knowledge);
                    //物产临时表
                    knowledgeMapper.productTempDelete(knowledge);
                    //物产详述表
                    knowledgeMapper.productDesDelete(knowledge);
                    //物产产量表
                    knowledgeMapper.productYieldDelete(knowledge);
                }
                break;
        }
    }

    /**
     * Fills the edit page model for one knowledge item. rid is a temp-table id: its sourceId and
     * identifier locate the main record, and each detail list is then queried by the main record's
     * identifier. The keys put into mmap are the model attribute names under which the lists are
     * exposed. An unknown type leaves mmap unchanged. A temp rid that finds nothing, or a temp row
     * without a main row, ends in a NullPointerException.
     */
    @Override
    public void editKnowledge(String rid, String type, ModelMap mmap) {

        // The labels here follow logicDelete and delete, so places match 地理.
        switch (type) {
            case "事件":
                // rid is looked up in the temp table, unlike logicDelete and delete, which look it
                // up in the main table.
                EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
                // The main row is found by the temp row's keys, so the edit page always shows the
                // main row's values.
                Event event = eventMapper.selectEventBySourceIdAndIdentifier(eventTemp.getSourceId(), eventTemp.getIdentifier());
                mmap.put("event", event);
                mmap.put("sourceId", event.getSourceId());

                // Each probe object carries only the identifier, and the list service receives it
                // as the filter.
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
            case "人物":
                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
                Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier(personalTemp.getSourceId(), personalTemp.getIdentifier());
                mmap.put("personal", personal);
                mmap.put("sourceId", personal.getSourceId());

                // Person details are read with ByIdentifier service methods instead of probe
                // objects, still using the main row's identifier.
                List<PersonalBiography> biographyList = personalBiographyService.selectPersonalBiographyByIdentifier(personal.getIdentifier());
                mmap.put("biographyList", biographyList);

                List<PersonalEmployment> personalEmploymentsList = personalEmploymentService.selectPersonalEmploymentByIdentifier(personal.getIdentifier());
                mmap.put("personalEmploymentsList", personalEmploymentsList);

                List<PersonalKinship> personalKinshipsList = personalKinshipService.selectPersonalKinshipByIdentifier(personal.getIdentifier());
                mmap.put("personalKinshipsList", personalKinshipsList);

                List<PersonalNationality> personalNationalityList = personalNationalityService.selectPersonalNationalityByIdentifier(personal.getIdentifier());
                mmap.put("personalNationalityList", personalNationalityList);

                List<PersonalNativePlace> personalNativePlacesList = personalNativePlaceService.selectPersonalNativePlaceByIdentifier(personal.getIdentifier());
                // Stored under personalNativePlaces, without the List suffix the other keys have.
                mmap.put("personalNativePlaces", personalNativePlacesList);

                List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.selectPersonalNonKinshipByIdentifier(personal.getIdentifier());
                mmap.put("personalNonKinshipList", personalNonKinshipList);

                List<PersonalNotes> personalNotesList = personalNotesService.selectPersonalNotesByIdentifier(personal.getIdentifier());
                mmap.put("personalNotesList", personalNotesList);
                break;
            case "机构":
                // Organization branch: the main row is found through the temp row, then eight
                // detail lists are loaded.
                OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
                Org org = orgMapper.selectOrgBySourceIdAndIdentifier(orgTemp.getSourceId(), orgTemp.getIdentifier());
                mmap.put("org", org);
                mmap.put("sourceId", org.getSourceId());

                // The organization probes, like the event probes, carry only the identifier.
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
                // Place branch: the main row is found through the temp row, then seven detail
                // lists are loaded.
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
            case "物产":
                // Product branch: only description and yield lists.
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
        }

    }

    /**
     * Saves a person from a JSON payload made of baseData and the arrays biographys, employment,
     * kinships, nonKinships, nationalitys, nativePlaces and notes. An empty baseData.rid creates a
     * person with a generated identifier; otherwise the stored person is loaded and overwritten.
     * The main and temp rows are written together. In each array, an entry with a rid updates that
     * detail row, while an entry without one inserts a new row. Every array must be present, since
     * size() is called on each of them.
     */
    @Override
    public void addOrUpdatePersonal(JSONObject personalKnoledge) {
        JSONObject baseData=personalKnoledge.getJSONObject("baseData");
        String sourceId=baseData.getString("sourceId");
        // pzIdentifier names the literature passage that the new person is linked to. It is used
        // only when the person is created.
        String pzIdentifier=baseData.getString("pzIdentifier");
        String rid=baseData.getString("rid");
        String  gender=baseData.getString("gender");
        String  period=baseData.getString("period");
        String  personalName=baseData.getString("personalName");
        String  birthDate=baseData.getString("birthDate");
        String  deathDate=baseData.getString("deathDate");
        String  personalNameIndex=baseData.getString("personalNameIndex");
        // isInsert becomes true only after a successful insert, and it gates both the passage link
        // and the clearing of emptied detail lists.
        boolean isInsert=false;
        Personal personal =null;
        // rid decides insert or update here and again when saving, so the two checks always agree.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)){
            personal=personalService.selectPersonalById(rid);
        }else {
            //获取人物唯一标识
            personal=new Personal();
            // A new rid is generated only for brand-new persons; existing ones keep the rid they
            // were loaded with.
            personal.setRid(IdUtils.simpleUUID());
            // New persons start with the birth and death date role C.E.
            personal.setBirthDateRole("C.E.");
            personal.setDeathDateRole("C.E.");
            // Identifier = sourceId + RW + a five-digit counter. Example: for source S1 whose
            // maximum is S1RW00041, the prefix is stripped to 00041, 41 + 1 = 42, giving
            // S1RW00042. A source with no persons yet gets S1RW00001. The %05d format only pads,
            // so a counter of 100000 yields six digits.
            String maxIdentifier=personalService.selectMaxIdentifierBySourceId(sourceId);
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)){
                maxIdentifier=sourceId+"RW00001";

            }else {
                // Integer.valueOf throws NumberFormatException if what remains after removing the
                // prefix is not a plain number, which aborts the save.
                maxIdentifier=sourceId+"RW"+String.format("%05d",Integer.valueOf(maxIdentifier.replace(sourceId+"RW",""))+1);
            }
            personal.setIdentifier(maxIdentifier);
            personal.setSourceId(sourceId);
            LiteratureProperties literatureProperties=new LiteratureProperties();
            literatureProperties.setSourceId(sourceId);

            // Takes the title of the first literature properties row for the source. An empty
            // result list throws IndexOutOfBoundsException.
            String sourceName=literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties).get(0).getTitle();
            personal.setSourceName(sourceName);
            personal.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);

        }
        // These base fields are set on both paths, so an update overwrites them with whatever the
        // payload carries, null included.
        personal.setGender(gender);
        personal.setPeriod(period);
        personal.setPersonalName(personalName);
        personal.setBirthDate(birthDate);
        personal.setDeathDate(deathDate);
        personal.setPersonalNameIndex(personalNameIndex);
        // Update path: the main row is saved first, then the temp copy is refreshed from it.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            personalService.updatePersonal(personal);
            // The temp row is matched by sourceId and identifier, not by rid. Passing rid as
            // excluded keeps the temp row's own key while the other fields are copied from the
            // main row.
            PersonalTemp personalTemp = personalTempMapper.selectPersonalTempBySourceIdAndIdentifier(personal.getSourceId(), personal.getIdentifier());
            BeanUtils.copyProperties(personal, personalTemp, "rid");
            personalTempMapper.updatePersonalTemp(personalTemp);
        }else{
            personalService.insertPersonal(personal);
            PersonalTemp personalTemp = new PersonalTemp();
            // On insert the copy excludes nothing, so the new temp row takes the main row's rid as
            // well.
            BeanUtils.copyProperties(personal, personalTemp);
            personalTempMapper.insertPersonalTemp(personalTemp);
            isInsert=true;
        }
        //新增人物与点校关系表
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier)&&isInsert){
            // The passage link is created only for a new person. Updates never add or change
            // links.
            LiteraturePersonal literaturePersonal=new LiteraturePersonal();
            literaturePersonal.setRid(IdUtils.simpleUUID());
            literaturePersonal.setLiteratureSourceId(sourceId);
            literaturePersonal.setIdentifier(pzIdentifier);
            literaturePersonal.setPersonalName(personal.getPersonalName());
            literaturePersonal.setRefSourceIdentifier(personal.getIdentifier());
            // RW matches the infix used in the identifier above.
            literaturePersonal.setRefSourceType("RW");
            literaturePersonalService.insertLiteraturePersonal(literaturePersonal);
        }
        //传记列表
        JSONArray biographys=personalKnoledge.getJSONArray("biographys");
        // Update entries load the row by rid and change only the biography text. A rid that
        // matches no stored row causes a NullPointerException.
        for (int i = 0; i < biographys.size(); i++) {
            JSONObject biography=biographys.getJSONObject(i);
            String biographyRid=biography.getString("rid");
            String biographyStr=biography.getString("biography");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(biographyRid)){
                PersonalBiography personalBiography=personalBiographyService.selectPersonalBiographyById(biographyRid);
                personalBiography.setBiography(biographyStr);
                personalBiographyService.updatePersonalBiography(personalBiography);

            }else{
                // A new biography row is tied to the person by identifier and to the literature by
                // sourceId.
                PersonalBiography personalBiography=new PersonalBiography();
                personalBiography.setRid(IdUtils.simpleUUID());
                personalBiography.setIdentifier(personal.getIdentifier());
                personalBiography.setSourceId(sourceId);
                personalBiography.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                personalBiography.setBiography(biographyStr);
                // New biography rows get orderNum 1.
                personalBiography.setOrderNum(1);
                personalBiographyService.insertPersonalBiography(personalBiography);

            }
        }
       // Cleanup runs only for an existing person whose payload array is empty: every stored
       // biography row for the identifier is deleted. When the array is not empty, rows the
       // payload leaves out are kept. The single & evaluates both sides, which changes nothing
       // here because neither side has effects.
       if (!isInsert&biographys.size()==0){
           List<PersonalBiography> list=personalBiographyService.selectPersonalBiographyByIdentifier(personal.getIdentifier());
           list.forEach(eve->{
               personalBiographyService.deletePersonalBiographyById(eve.getRid());
           });
       }
       //人物经历
        JSONArray personalEmployments=personalKnoledge.getJSONArray("employment");
        // Employment entries are loaded or created first, then share one block of setters. The rid
        // test is repeated afterwards to choose between update and insert.
        for (int i = 0; i < personalEmployments.size(); i++) {
            JSONObject employment=personalEmployments.getJSONObject(i);
            String employmentRid=employment.getString("rid");
            String inst=employment.getString("institution");
            // The local variable named org hides the org package inside this loop, so a fully
            // qualified org.apache... call added here would not compile. This loop uses the
            // project's StringUtils.
            String org=employment.getString("organizationAddress");
            String position=employment.getString("position");
            String employTime=employment.getString("employTime");
            String employTime2=employment.getString("employTime2");

            PersonalEmployment personalEmployment=null;
            if (StringUtils.isNotEmpty(employmentRid)){
                personalEmployment=personalEmploymentService.selectPersonalEmploymentById(employmentRid);

            }else{
                personalEmployment=new PersonalEmployment();
                personalEmployment.setRid(IdUtils.simpleUUID());
                personalEmployment.setIdentifier(personal.getIdentifier());
                personalEmployment.setSourceId(sourceId);
                // Employment rows are tagged with source type h0 rather than the literature
                // constant the other detail rows use, and they get orderNum 1.
                personalEmployment.setSourceType("h0");
                personalEmployment.setOrderNum(1);

            }
            personalEmployment.setInstitution(inst);
            personalEmployment.setPosition(position);
            personalEmployment.setOrganizationAddress(org);
            personalEmployment.setEmployTime(employTime);
            personalEmployment.setEmployTime2(employTime2);
            // Same rid test as above, so a row that was loaded is updated and a row that was built
            // is inserted.
            if (StringUtils.isNotEmpty(employmentRid)){
                personalEmploymentService.updatePersonalEmployment(personalEmployment);

            }else{
                personalEmploymentService.insertPersonalEmployment(personalEmployment);
            }
        }
        // Same clearing rule for employment: an existing person that sends an empty array loses
        // all of its employment rows.
        if (!isInsert&personalEmployments.size()==0){
            List<PersonalEmployment> list=personalEmploymentService.selectPersonalEmploymentByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalEmploymentService.deletePersonalEmploymentById(eve.getRid());
            });
        }

        //人物亲属关系
        JSONArray kinships=personalKnoledge.getJSONArray("kinships");
        // Kinship entries: a rid updates kinship and kinshipPerson on the stored row, and no rid
        // inserts a new literature-typed row.
        for (int i = 0; i < kinships.size(); i++) {
            JSONObject kinship=kinships.getJSONObject(i);
            String kinshipRid=kinship.getString("rid");
            String kinshipStr=kinship.getString("kinship");
            String kinshipPerson=kinship.getString("kinshipPerson");

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(kinshipRid)){
                PersonalKinship personalKinship=personalKinshipService.selectPersonalKinshipById(kinshipRid);
                personalKinship.setKinship(kinshipStr);
                personalKinship.setKinshipPerson(kinshipPerson);
                personalKinshipService.updatePersonalKinship(personalKinship);

            }else{
                PersonalKinship personalKinship=new PersonalKinship();
                personalKinship.setRid(IdUtils.simpleUUID());
                personalKinship.setIdentifier(personal.getIdentifier());
                personalKinship.setSourceId(sourceId);
                personalKinship.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                personalKinship.setKinship(kinshipStr);
                personalKinship.setKinshipPerson(kinshipPerson);
                personalKinshipService.insertPersonalKinship(personalKinship);
            }
        }

        // An empty kinships array on an existing person removes all of its stored kinship rows.
        if (!isInsert&kinships.size()==0){
            List<PersonalKinship> list=personalKinshipService.selectPersonalKinshipByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalKinshipService.deletePersonalKinshipById(eve.getRid());
            });
        }

        //非亲属关系
        JSONArray nonKinships=personalKnoledge.getJSONArray("nonKinships");
        // Non-kinship entries follow the same update-or-insert rule as kinships.
        for (int i = 0; i < nonKinships.size(); i++) {
            JSONObject nonKinship=nonKinships.getJSONObject(i);
            // The variable named kinshipRid holds the non-kinship entry's rid.
            String kinshipRid=nonKinship.getString("rid");
            String nonKinshipStr=nonKinship.getString("nonKinship");
            String nonKinshipPerson=nonKinship.getString("nonKinshipPerson");

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(kinshipRid)){
                PersonalNonKinship personalNonKinship=personalNonKinshipService.selectPersonalNonKinshipById(kinshipRid);
                personalNonKinship.setNonKinship(nonKinshipStr);
                personalNonKinship.setNonKinshipPerson(nonKinshipPerson);
                personalNonKinshipService.updatePersonalNonKinship(personalNonKinship);

            }else{
                PersonalNonKinship personalNonKinship=new PersonalNonKinship();
                personalNonKinship.setRid(IdUtils.simpleUUID());
                personalNonKinship.setIdentifier(personal.getIdentifier());
                personalNonKinship.setSourceId(sourceId);
                personalNonKinship.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                personalNonKinship.setNonKinship(nonKinshipStr);
                personalNonKinship.setNonKinshipPerson(nonKinshipPerson);
                personalNonKinshipService.insertPersonalNonKinship(personalNonKinship);
            }
        }

        // An empty nonKinships array on an existing person deletes all of its non-kinship rows.
        if (!isInsert&nonKinships.size()==0){
            List<PersonalNonKinship> list=personalNonKinshipService.selectPersonalNonKinshipByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalNonKinshipService.deletePersonalNonKinshipById(eve.getRid());
            });
        }
        //民族
        JSONArray nationalitys=personalKnoledge.getJSONArray("nationalitys");
        // Nationality entries carry a single text field, nationality.
        for (int i = 0; i < nationalitys.size(); i++) {
            JSONObject nationality=nationalitys.getJSONObject(i);
            String nationalityRid=nationality.getString("rid");
            String nationalityStr=nationality.getString("nationality");

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(nationalityRid)){
                PersonalNationality personalNationality=personalNationalityService.selectPersonalNationalityById(nationalityRid);
                personalNationality.setNationality(nationalityStr);
                personalNationalityService.updatePersonalNationality(personalNationality);

            }else{
                PersonalNationality personalNationality=new PersonalNationality();
                personalNationality.setRid(IdUtils.simpleUUID());
                personalNationality.setIdentifier(personal.getIdentifier());
                personalNationality.setSourceId(sourceId);
                personalNationality.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                personalNationality.setNationality(nationalityStr);
                personalNationalityService.insertPersonalNationality(personalNationality);
            }
        }

        // Cleanup for nationalities follows the same empty-array rule.
        if (!isInsert&nationalitys.size()==0){
            List<PersonalNationality> list=personalNationalityService.selectPersonalNationalityByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalNationalityService.deletePersonalNationalityById(eve.getRid());
            });
        }

        //籍贯
        JSONArray nativePlaces=personalKnoledge.getJSONArray("nativePlaces");
        // Native place entries carry a single text field, nativePlace.
        for (int i = 0; i < nativePlaces.size(); i++) {
            JSONObject nativePlacesJsonObject=nativePlaces.getJSONObject(i);
            String nativePlaceRid=nativePlacesJsonObject.getString("rid");
            String nativePlaceStr=nativePlacesJsonObject.getString("nativePlace");

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(nativePlaceRid)){
                // A rid that matches no stored row leaves this variable null, and the setter on
                // the next line throws.
                PersonalNativePlace nativePlacess=personalNativePlaceService.selectPersonalNativePlaceById(nativePlaceRid);
                nativePlacess.setNativePlace(nativePlaceStr);
                personalNativePlaceService.updatePersonalNativePlace(nativePlacess);

            }else{
                PersonalNativePlace nativePlacess=new PersonalNativePlace();
                nativePlacess.setRid(IdUtils.simpleUUID());
                nativePlacess.setIdentifier(personal.getIdentifier());
                nativePlacess.setSourceId(sourceId);
                nativePlacess.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                nativePlacess.setNativePlace(nativePlaceStr);
                personalNativePlaceService.insertPersonalNativePlace(nativePlacess);
            }
        }
        // An empty nativePlaces array on an existing person removes all of its native place rows.
        if (!isInsert&nativePlaces.size()==0){
            List<PersonalNativePlace> list=personalNativePlaceService.selectPersonalNativePlaceByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalNativePlaceService.deletePersonalNativePlaceById(eve.getRid());
            });
        }

        //备注
        JSONArray notes=personalKnoledge.getJSONArray("notes");
        // Note entries: a rid updates the text and no rid inserts a new note.
        for (int i = 0; i < notes.size(); i++) {
            JSONObject notesJsonObject=notes.getJSONObject(i);
            String notesRid=notesJsonObject.getString("rid");
            String notesStr=notesJsonObject.getString("notes");

            if (org.apache.commons.lang3.StringUtils.isNotEmpty(notesRid)){
                PersonalNotes personalNotes=personalNotesService.selectPersonalNotesById(notesRid);
                personalNotes.setNotes(notesStr);
                personalNotesService.updatePersonalNotes(personalNotes);

            }else{
                PersonalNotes personalNotes=new PersonalNotes();
                personalNotes.setRid(IdUtils.simpleUUID());
                personalNotes.setIdentifier(personal.getIdentifier());
                personalNotes.setSourceId(sourceId);
                personalNotes.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                personalNotes.setNotes(notesStr);
                personalNotesService.insertPersonalNotes(personalNotes);
            }
        }

        // Final clearing step: an empty notes array on an existing person deletes every stored
        // note for its identifier.
        if (!isInsert&notes.size()==0){
            List<PersonalNotes> list=personalNotesService.selectPersonalNotesByIdentifier(personal.getIdentifier());
            list.forEach(eve->{
                personalNotesService.deletePersonalNotesById(eve.getRid());
            });
        }

    }

    /**
     * 增加或修改事件
     */
    @Override
    public void addOrUpdateEvent(JSONObject jsonObject) {
        //基本信息
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        // Same flow as addOrUpdatePersonal, with the arrays abbreviates, achievements, des,
        // personals and place. Every array must be present in the payload.
        String sourceId = baseData.getString("sourceId");
        String pzIdentifier = baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");
        String chiEventName = baseData.getString("chiEventName");
        String chiEventNameIndex = baseData.getString("chiEventNameIndex");
        String engEventName = baseData.getString("engEventName");
        String type = baseData.getString("type");
        String startTime = baseData.getString("startTime");
        String endTime = baseData.getString("endTime");
        // Either loaded by rid or built new below; isInsert records which of the two happened.
        Event event;
        boolean isInsert = false;
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            event = eventService.selectEventById(rid);
        } else {
            event = new Event();
            event.setRid(IdUtils.simpleUUID());
            // New events start with time role C.E. for both start and end.
            event.setStartTimeRole("C.E.");
            event.setEndTimeRole("C.E.");
            // Event identifiers use the SJ infix. Example: a maximum of S1SJ00009 gives 9 + 1 =
            // 10, so S1SJ00010. No events yet gives S1SJ00001.
            String maxIdentifier = eventService.selectMaxIdentifierBySourceId(sourceId);
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
                maxIdentifier = sourceId + "SJ" + "00001";
            } else {
                maxIdentifier = sourceId + "SJ" +
                        String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "SJ", "")) + 1);
            }
            event.setIdentifier(maxIdentifier);
            event.setSourceId(sourceId);
            LiteratureProperties literatureProperties = new LiteratureProperties();
            literatureProperties.setSourceId(sourceId);
            // The source title comes from the first literature properties row; an empty result
            // throws IndexOutOfBoundsException.
            String sourceName = literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties).get(0).getTitle();
            event.setSourceName(sourceName);
            event.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
        }
        // These base fields are applied on both paths, so on update they replace the stored
        // values, null included.
        event.setChiEventName(chiEventName);
        event.setChiEventNameIndex(chiEventNameIndex);
        event.setEngEventName(engEventName);
        event.setType(type);
        event.setStartTime(startTime);
        event.setEndTime(endTime);
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            eventService.updateEvent(event);
            // The temp row is matched by sourceId and identifier, then refreshed from the main row
            // with rid excluded.
            EventTemp eventTemp = eventTempMapper.selectEventTempBySourceIdAndIdentifier(event.getSourceId(), event.getIdentifier());
            BeanUtils.copyProperties(event, eventTemp, "rid");
            eventTempMapper.updateEventTemp(eventTemp);
        } else {
            eventService.insertEvent(event);
            EventTemp eventTemp = new EventTemp();
            // The new temp row is a full copy, rid included.
            BeanUtils.copyProperties(event, eventTemp);
            eventTempMapper.insertEventTemp(eventTemp);
            isInsert = true;
        }

        // A passage link with type SJ is created only for new events when pzIdentifier is given.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier) && isInsert) {
            LiteratureEvent literatureEvent = new LiteratureEvent();
            literatureEvent.setRid(IdUtils.simpleUUID());
            literatureEvent.setLiteratureSourceId(sourceId);
            literatureEvent.setIdentifier(pzIdentifier);
            literatureEvent.setEventName(event.getChiEventName());
            literatureEvent.setRefSourceIdentifier(event.getIdentifier());
            literatureEvent.setRefSourceType("SJ");
            literatureEventService.insertLiteratureEvent(literatureEvent);
        }

        JSONArray abbreviates = jsonObject.getJSONArray("abbreviates");
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject(i);
            String abbreviateRid = abbreviate.getString("rid");
            String abbreviatedEventName = abbreviate.getString("abbreviatedEventName");
            // An abbreviation with a rid updates only its name, and one without a rid inserts a
            // literature-typed row.
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(abbreviateRid)) {
                EventAbbreviate eventAbbreviate = eventAbbreviateService.selectEventAbbreviateById(abbreviateRid);
                eventAbbreviate.setAbbreviatedEventName(abbreviatedEventName);
                eventAbbreviateService.updateEventAbbreviate(eventAbbreviate);
            } else {
                EventAbbreviate eventAbbreviate = new EventAbbreviate();
                eventAbbreviate.setRid(IdUtils.simpleUUID());
                eventAbbreviate.setIdentifier(event.getIdentifier());
                eventAbbreviate.setSourceId(sourceId);
                eventAbbreviate.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                eventAbbreviate.setAbbreviatedEventName(abbreviatedEventName);
                eventAbbreviateService.insertEventAbbreviate(eventAbbreviate);
            }
        }
        // An existing event with an empty abbreviates array loses every stored abbreviation, found
        // by an identifier-only probe.
        if (!isInsert && abbreviates.size() == 0) {
            EventAbbreviate eventAbbreviate = new EventAbbreviate();
            eventAbbreviate.setIdentifier(event.getIdentifier());
            List<EventAbbreviate> list = eventAbbreviateService.selectEventAbbreviateList(eventAbbreviate);
            list.forEach(eve -> {
                eventAbbreviateService.deleteEventAbbreviateById(eve.getRid());
            });
        }

        // Achievement entries follow the same update-or-insert rule, with the text under the key
        // achievement.
        JSONArray achievements = jsonObject.getJSONArray("achievements");
        for (int i = 0; i < achievements.size(); i++) {
            JSONObject achievement = achievements.getJSONObject(i);
            String achievementRid = achievement.getString("rid");
            String achievementName = achievement.getString("achievement");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(achievementRid)) {
                EventAchievement eventAchievement = eventAchievementService.selectEventAchievementById(achievementRid);
                eventAchievement.setAchievement(achievementName);
                eventAchievementService.updateEventAchievement(eventAchievement);
            } else {
                EventAchievement eventAchievement = new EventAchievement();
                eventAchievement.setRid(IdUtils.simpleUUID());
                eventAchievement.setIdentifier(event.getIdentifier());
                eventAchievement.setSourceId(sourceId);
                eventAchievement.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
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

        // Description entries use the key description. The loop variable named kinship holds a
        // description entry.
        JSONArray des = jsonObject.getJSONArray("des");
        for (int i = 0; i < des.size(); i++) {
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
                eventDes.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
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

        JSONArray personal = jsonObject.getJSONArray("personals");
        for (int i = 0; i < personal.size(); i++) {
            // The variable named nonKinship holds a person entry, which carries personalName and
            // personalDes.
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
                eventPersonal.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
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

        // Place entries come from the array key place and carry their text under the same key.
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
                eventPlace.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                eventPlace.setPlace(placeStr);
                eventPlaceService.insertEventPlace(eventPlace);
            }
        }
        // An existing event with an empty place array has all of its place rows deleted.
        if (!isInsert && eventPlaces.size() == 0) {
            EventPlace eventPlace = new EventPlace();
            eventPlace.setIdentifier(event.getIdentifier());
            List<EventPlace> list = eventPlaceService.selectEventPlaceList(eventPlace);
            list.forEach(eve -> {
                eventPlaceService.deleteEventPlaceById(eve.getRid());
            });
        }
    }

    /**
     * Adds or updates a geographical record from incoming JSON, together with its abbreviation,
     * azimuth, coordinate, evolution, jurisdiction, subjection and variant-name entries.
     * For an existing record, an empty entry list removes all stored entries of that kind.
     */
    @Override
    public void addOrUpdateGeographical(JSONObject jsonObject) {
        // The payload layout matches the other writers: baseData plus the arrays abbreviate,
        // azimuth, coordinate, evolution, jurisdiction, subjection and variantName.
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        String sourceId = baseData.getString("sourceId");
        String pzIdentifier = baseData.getString("pzIdentifier");
        // This method tests rid with the project's StringUtils rather than the commons-lang3 one
        // the other writers use.
        String rid = baseData.getString("rid");
        String geographicalName = baseData.getString("geographicalName");
        String geographicalNameIndex = baseData.getString("geographicalNameIndex");
        String startTime = baseData.getString("startTime");
        String fmtStartTime = baseData.getString("fmtStartTime");
        String endTime = baseData.getString("endTime");
        String fmtEndTime = baseData.getString("fmtEndTime");
        String administrativeLevel = baseData.getString("administrativeLevel");
        Geographical geographical;
        boolean isInsert = false;
        if (StringUtils.isNotEmpty(rid)) {
            geographical = geographicalService.selectGeographicalById(rid);
        } else {
            geographical = new Geographical();
            geographical.setRid(IdUtils.simpleUUID());
            geographical.setStartTimeRole("C.E.");
            geographical.setEndTimeRole("C.E.");

            // Place identifiers use the DM infix. Example: a maximum of S1DM00123 gives 124, so
            // S1DM00124. No places yet gives S1DM00001.
            String maxIdentifier = geographicalService.selectMaxIdentifierBySourceId(sourceId);
            if (StringUtils.isEmpty(maxIdentifier)) {
                maxIdentifier = sourceId + "DM00001";
            } else {
                maxIdentifier = sourceId + "DM" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "DM", "")) + 1);
            }

            geographical.setIdentifier(maxIdentifier);
            geographical.setSourceId(sourceId);
            LiteratureProperties literatureProperties = new LiteratureProperties();
            literatureProperties.setSourceId(sourceId);
            String sourceName = literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties).get(0).getTitle();
            geographical.setSourceName(sourceName);
            geographical.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
        }
        // These base fields, administrativeLevel included, are written on both the insert and
        // update paths.
        geographical.setGeographicalName(geographicalName);
        geographical.setGeographicalNameIndex(geographicalNameIndex);
        geographical.setStartTime(startTime);
        geographical.setFmtStartTime(fmtStartTime);
        geographical.setEndTime(endTime);
        geographical.setFmtEndTime(fmtEndTime);
        geographical.setAdministrativeLevel(administrativeLevel);
        if (StringUtils.isNotEmpty(rid)) {
            geographicalService.updateGeographical(geographical);
            // As in the other writers, the temp copy is found by keys and refreshed with rid
            // excluded.
            GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier(geographical.getSourceId(), geographical.getIdentifier());
            BeanUtils.copyProperties(geographical, geographicalTemp, "rid");
            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
        } else {
            geographicalService.insertGeographical(geographical);
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            BeanUtils.copyProperties(geographical, geographicalTemp);
            geographicalTempMapper.insertGeographicalTemp(geographicalTemp);
            isInsert = true;
        }
        // Link type DM, created only for new places.
        if (StringUtils.isNotEmpty(pzIdentifier) && isInsert) {
            LiteratureGeographical literatureGeographical = new LiteratureGeographical();
            literatureGeographical.setRid(IdUtils.simpleUUID());
            literatureGeographical.setLiteratureSourceId(sourceId);
            literatureGeographical.setIdentifier(pzIdentifier);

            literatureGeographical.setGeographicalName(geographical.getGeographicalName());
            literatureGeographical.setRefSourceIdentifier(geographical.getIdentifier());
            literatureGeographical.setRefSourceType("DM");
            literatureGeographicalService.insertLiteratureGeographical(literatureGeographical);
        }

        // Abbreviation entries come from the key abbreviate (singular) and carry
        // abbreviatedGeographicalName.
        JSONArray abbreviates = jsonObject.getJSONArray("abbreviate");
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject(i);
            String abbreviateRid = abbreviate.getString("rid");
            String abbreviatedGeographicalName = abbreviate.getString("abbreviatedGeographicalName");
            if (StringUtils.isNotEmpty(abbreviateRid)) {
                GeographicalAbbreviate geographicalAbbreviate = geographicalAbbreviateService.selectGeographicalAbbreviateById(abbreviateRid);
                geographicalAbbreviate.setAbbreviatedGeographicalName(abbreviatedGeographicalName);
                geographicalAbbreviateService.updateGeographicalAbbreviate(geographicalAbbreviate);
            } else {
                GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
                geographicalAbbreviate.setRid(IdUtils.simpleUUID());
                geographicalAbbreviate.setIdentifier(geographical.getIdentifier());
                geographicalAbbreviate.setSourceId(sourceId);
                geographicalAbbreviate.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                geographicalAbbreviate.setAbbreviatedGeographicalName(abbreviatedGeographicalName);
                geographicalAbbreviateService.insertGeographicalAbbreviate(geographicalAbbreviate);
            }
        }
        // An existing place with an empty abbreviate array loses all of its abbreviation rows.
        if (!isInsert && abbreviates.size() == 0) {
            GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
            geographicalAbbreviate.setIdentifier(geographical.getIdentifier());
            List<GeographicalAbbreviate> list = geographicalAbbreviateService.selectGeographicalAbbreviateList(geographicalAbbreviate);
            list.forEach(eve -> {
                geographicalAbbreviateService.deleteGeographicalAbbreviateById(eve.getRid());
            });
        }

        JSONArray azimuths = jsonObject.getJSONArray("azimuth");
        for (int i = 0; i < azimuths.size(); i++) {
            // The loop variable named abbreviate holds an azimuth entry; the same name is reused
            // for the coordinate and evolution entries below.
            JSONObject abbreviate = azimuths.getJSONObject(i);
            String azimuthRid = abbreviate.getString("rid");
            String azimuthStr = abbreviate.getString("azimuth");
            if (StringUtils.isNotEmpty(azimuthRid)) {
                GeographicalAzimuth geographicalAzimuth = geographicalAzimuthService.selectGeographicalAzimuthById(azimuthRid);
                geographicalAzimuth.setAzimuth(azimuthStr);
                geographicalAzimuthService.updateGeographicalAzimuth(geographicalAzimuth);
            } else {
                GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
                geographicalAzimuth.setRid(IdUtils.simpleUUID());
                geographicalAzimuth.setIdentifier(geographical.getIdentifier());
                geographicalAzimuth.setSourceId(sourceId);
                geographicalAzimuth.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                geographicalAzimuth.setAzimuth(azimuthStr);
                geographicalAzimuthService.insertGeographicalAzimuth(geographicalAzimuth);
            }
        }
        if (!isInsert && azimuths.size() == 0) {
            GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
            geographicalAzimuth.setIdentifier(geographical.getIdentifier());
            List<GeographicalAzimuth> list = geographicalAzimuthService.selectGeographicalAzimuthList(geographicalAzimuth);
            list.forEach(eve -> {
                geographicalAzimuthService.deleteGeographicalAzimuthById(eve.getRid());
            });
        }

        JSONArray coordinates = jsonObject.getJSONArray("coordinate");
        for (int i = 0; i < coordinates.size(); i++) {
            JSONObject abbreviate = coordinates.getJSONObject(i);
            // The variable named azimuthRid holds the coordinate entry's rid.
            String azimuthRid = abbreviate.getString("rid");
            String coordinateStr = abbreviate.getString("coordinate");
            if (StringUtils.isNotEmpty(azimuthRid)) {
                GeographicalCoordinate geographicalCoordinate = geographicalCoordinateService.selectGeographicalCoordinateById(azimuthRid);
                geographicalCoordinate.setCoordinate(coordinateStr);
                geographicalCoordinateService.updateGeographicalCoordinate(geographicalCoordinate);
            } else {
                GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
                geographicalCoordinate.setRid(IdUtils.simpleUUID());
                geographicalCoordinate.setIdentifier(geographical.getIdentifier());
                geographicalCoordinate.setSourceId(sourceId);
                geographicalCoordinate.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                geographicalCoordinate.setCoordinate(coordinateStr);
                geographicalCoordinateService.insertGeographicalCoordinate(geographicalCoordinate);
            }
        }
        if (!isInsert && coordinates.size() == 0) {
            GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
            geographicalCoordinate.setIdentifier(geographical.getIdentifier());
            List<GeographicalCoordinate> list = geographicalCoordinateService.selectGeographicalCoordinateList(geographicalCoordinate);
            list.forEach(eve -> {
                geographicalCoordinateService.deleteGeographicalCoordinateById(eve.getRid());
            });
        }

        // Evolution entries are loaded or created first, then receive the shared setters. The rid
        // test is repeated afterwards to choose between update and insert.
        JSONArray evolutions = jsonObject.getJSONArray("evolution");
        for (int i = 0; i < evolutions.size(); i++) {
            JSONObject abbreviate = evolutions.getJSONObject(i);
            String evolutionRid = abbreviate.getString("rid");
            String evolutionTime = abbreviate.getString("evolutionTime");
            String evolutionTime2 = abbreviate.getString("evolutionTime2");
            String evolutionEventType = abbreviate.getString("evolutionEventType");
            String notes = abbreviate.getString("notes");
            GeographicalEvolution geographicalEvolution;
            if (StringUtils.isNotEmpty(evolutionRid)) {
                geographicalEvolution = geographicalEvolutionService.selectGeographicalEvolutionById(evolutionRid);
            } else {
                geographicalEvolution = new GeographicalEvolution();
                geographicalEvolution.setRid(IdUtils.simpleUUID());
                geographicalEvolution.setIdentifier(geographical.getIdentifier());
                geographicalEvolution.setSourceId(sourceId);
                geographicalEvolution.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                // New evolution rows start with time role C.E.; loaded rows keep their stored
                // role.
                geographicalEvolution.setEvolutionTimeRole("C.E.");
            }
            geographicalEvolution.setEvolutionTime(evolutionTime);
            geographicalEvolution.setEvolutionTime2(evolutionTime2);
            geographicalEvolution.setEvolutionEventType(evolutionEventType);
            geographicalEvolution.setNotes(notes);
            if (StringUtils.isNotEmpty(evolutionRid)) {
                geographicalEvolutionService.updateGeographicalEvolution(geographicalEvolution);
            } else {
                geographicalEvolutionService.insertGeographicalEvolution(geographicalEvolution);
            }
        }
        if (!isInsert && evolutions.size() == 0) {
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setIdentifier(geographical.getIdentifier());
            List<GeographicalEvolution> list = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
            list.forEach(eve -> {
                geographicalEvolutionService.deleteGeographicalEvolutionById(eve.getRid());
            });
        }

        // Jurisdiction entries carry their text under the key jurisdiction.
        JSONArray jurisdictions = jsonObject.getJSONArray("jurisdiction");
        for (int i = 0; i < jurisdictions.size(); i++) {
            JSONObject jurisdiction = jurisdictions.getJSONObject(i);
            String jurisdictionRid = jurisdiction.getString("rid");
            String jurisdictionStr = jurisdiction.getString("jurisdiction");
            if (StringUtils.isNotEmpty(jurisdictionRid)) {
                GeographicalJurisdiction geographicalJurisdiction = geographicalJurisdictionService.selectGeographicalJurisdictionById(jurisdictionRid);
                geographicalJurisdiction.setJurisdiction(jurisdictionStr);
                geographicalJurisdictionService.updateGeographicalJurisdiction(geographicalJurisdiction);
            } else {
                GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
                geographicalJurisdiction.setRid(IdUtils.simpleUUID());
                geographicalJurisdiction.setIdentifier(geographical.getIdentifier());
                geographicalJurisdiction.setSourceId(sourceId);
                geographicalJurisdiction.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                geographicalJurisdiction.setJurisdiction(jurisdictionStr);
                geographicalJurisdictionService.insertGeographicalJurisdiction(geographicalJurisdiction);
            }
        }
        if (!isInsert && jurisdictions.size() == 0) {
            GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
            geographicalJurisdiction.setIdentifier(geographical.getIdentifier());
            List<GeographicalJurisdiction> list = geographicalJurisdictionService.selectGeographicalJurisdictionList(geographicalJurisdiction);
            list.forEach(eve -> {
                geographicalJurisdictionService.deleteGeographicalJurisdictionById(eve.getRid());
            });
        }

        // Subjection entries carry their text under underJurisdiction. The variable named
        // jurisdiction holds a subjection entry.
        JSONArray subjections = jsonObject.getJSONArray("subjection");
        for (int i = 0; i < subjections.size(); i++) {
            JSONObject jurisdiction = subjections.getJSONObject(i);
            String underJurisdictionStrRid = jurisdiction.getString("rid");
            String underJurisdictionStr = jurisdiction.getString("underJurisdiction");
            if (StringUtils.isNotEmpty(underJurisdictionStrRid)) {
                GeographicalSubjection geographicalSubjection = geographicalSubjectionService.selectGeographicalSubjectionById(underJurisdictionStrRid);
                geographicalSubjection.setUnderJurisdiction(underJurisdictionStr);
                geographicalSubjectionService.updateGeographicalSubjection(geographicalSubjection);
            } else {
                GeographicalSubjection geographicalSubjection = new GeographicalSubjection();
                geographicalSubjection.setRid(IdUtils.simpleUUID());
                geographicalSubjection.setIdentifier(geographical.getIdentifier());
                geographicalSubjection.setSourceId(sourceId);
                geographicalSubjection.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                geographicalSubjection.setUnderJurisdiction(underJurisdictionStr);
                geographicalSubjectionService.insertGeographicalSubjection(geographicalSubjection);
            }
        }
        if (!isInsert && subjections.size() == 0) {
            GeographicalSubjection geographicalSubjection = new GeographicalSubjection();
            geographicalSubjection.setIdentifier(geographical.getIdentifier());
            List<GeographicalSubjection> list = geographicalSubjectionService.selectGeographicalSubjectionList(geographicalSubjection);
            list.forEach(eve -> {
                geographicalSubjectionService.deleteGeographicalSubjectionById(eve.getRid());
            });
        }

        // Variant name entries send geographicalName and geographicalNameType, which are stored as
        // the variant name and the variant name type.
        JSONArray variantNames = jsonObject.getJSONArray("variantName");
        for (int i = 0; i < variantNames.size(); i++) {
            JSONObject jurisdiction = variantNames.getJSONObject(i);
            String underJurisdictionStrRid = jurisdiction.getString("rid");
            String geographicalNameStr = jurisdiction.getString("geographicalName");
            String geographicalType = jurisdiction.getString("geographicalNameType");
            if (StringUtils.isNotEmpty(underJurisdictionStrRid)) {
                GeographicalVariantName geographicalVariantName = geographicalVariantNameService.selectGeographicalVariantNameById(underJurisdictionStrRid);
                geographicalVariantName.setVariantGeographicalName(geographicalNameStr);
                geographicalVariantName.setVariantGeographicalNameType(geographicalType);
                geographicalVariantNameService.updateGeographicalVariantName(geographicalVariantName);
            } else {
                GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
                geographicalVariantName.setRid(IdUtils.simpleUUID());
                geographicalVariantName.setIdentifier(geographical.getIdentifier());
                geographicalVariantName.setSourceId(sourceId);
                geographicalVariantName.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                geographicalVariantName.setVariantGeographicalName(geographicalNameStr);
                geographicalVariantName.setVariantGeographicalNameType(geographicalType);
                geographicalVariantNameService.insertGeographicalVariantName(geographicalVariantName);
            }
        }
        // An existing place with an empty variantName array has all of its variant name rows
        // deleted.
        if (!isInsert && variantNames.size() == 0) {
            GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
            geographicalVariantName.setIdentifier(geographical.getIdentifier());
            List<GeographicalVariantName> list = geographicalVariantNameService.selectGeographicalVariantNameList(geographicalVariantName);
            list.forEach(eve -> {
                geographicalVariantNameService.deleteGeographicalVariantNameById(eve.getRid());
            });
        }
    }

    /**
     * Saves an organization from baseData plus the arrays abbreviate, achievement, addr, des,
     * event, prev, next and personal. The insert-or-update rules match the other writers: the JG
     * identifier infix, C.E. time roles for new rows, a temp row copied from the main row, and a
     * passage link only on insert. An existing organization whose array is empty loses all stored
     * rows of that kind.
     */
    @Override
    public void addOrUpdateOrg(JSONObject jsonObject) {
        // Every array named below must be present in the payload, since size() is called on each
        // of them.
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
        // rid decides between loading and building, here and again when saving.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            organization = orgService.selectOrgById(rid);
        } else {
            organization = new Org();
            organization.setRid(IdUtils.simpleUUID());
            organization.setStartTimeRole("C.E.");
            organization.setEndTimeRole("C.E.");
            // Organization identifiers use the JG infix. Example: a maximum of S1JG00007 gives
            // S1JG00008. No organizations yet gives S1JG00001.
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
            // An empty literature properties list for this source throws
            // IndexOutOfBoundsException.
            String sourceName = (literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties)).get(0).getTitle();
            organization.setSourceName(sourceName);
            organization.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);

        }
        // Base fields are overwritten on both paths with the payload's values.
        organization.setChiOrganizationName(chiOrganizationName);
        organization.setChiOrganizationNameIndex(chiOrganizationNameIndex);
        organization.setEngOrganizationName(engOrganizationName);
        organization.setStartTime(startTime);
        organization.setFmtStartTime(fmtStartTime);
        organization.setEndTime(endTime);
        organization.setFmtEndTime(fmtEndTime);
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            orgService.updateOrg(organization);
            // The temp copy is found by keys and refreshed from the main row with rid excluded.
            OrgTemp orgTemp = orgTempMapper.selectOrgTempBySourceIdAndIdentifier(organization.getSourceId(), organization.getIdentifier());
            BeanUtils.copyProperties(organization, orgTemp, "rid");
            orgTempMapper.updateOrgTemp(orgTemp);
        } else {
            orgService.insertOrg(organization);
            OrgTemp orgTemp = new OrgTemp();
            // The new temp row is a full copy of the main row, rid included.
            BeanUtils.copyProperties(organization, orgTemp);
            orgTempMapper.insertOrgTemp(orgTemp);
            isInsert = true;
        }
        // The link is written only when both conditions hold: pzIdentifier is given and the
        // organization has just been inserted.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier)) {
            if (isInsert) {
                LiteratureOrg literatureOrg = new LiteratureOrg();
                literatureOrg.setRid(IdUtils.simpleUUID());
                literatureOrg.setLiteratureSourceId(sourceId);
                literatureOrg.setIdentifier(pzIdentifier);
                literatureOrg.setOrganizationName(organization.getChiOrganizationName());
                literatureOrg.setRefSourceIdentifier(organization.getIdentifier());
                // Link type JG, matching the identifier infix.
                literatureOrg.setRefSourceType("JG");
                literatureOrgService.insertLiteratureOrg(literatureOrg);
            }
        }
        JSONArray abbreviate = jsonObject.getJSONArray("abbreviate");
        for (int i = 0; i < abbreviate.size(); i++) {
            JSONObject entries = abbreviate.getJSONObject(i);
            String rid1 = entries.getString("rid");
            // The payload key abbreviatedGeographicalName supplies the abbreviated organization
            // name.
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
                orgAbbreviate.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                orgAbbreviate.setAbbreviatedOrganizationName(abbreviatedGeographicalName);
                orgAbbreviateService.insertOrgAbbreviate(orgAbbreviate);
            }
        }

        // An existing organization with an empty abbreviate array loses all of its abbreviation
        // rows.
        if (!isInsert && abbreviate.size() == 0) {
            OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
            orgAbbreviate.setIdentifier(organization.getIdentifier());
            List<OrgAbbreviate> list = orgAbbreviateService.selectOrgAbbreviateList(orgAbbreviate);
            list.forEach(eve -> orgAbbreviateService.deleteOrgAbbreviateById(eve.getRid()));

        }

        // Achievement entries use the key achievement.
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
                orgAchievement.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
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

        // Address entries use the key address.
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
                orgAddr.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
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

        // Description entries use the key description.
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
                orgDes.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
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

        // Event entries carry only eventName.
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
                orgEvent.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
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

        // Previous-organization entries use the key previousOrganization.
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
                orgPrev.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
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

        // Next-organization entries use the key nextOrganization.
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
                orgNext.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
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

        // Person entries carry personalName and personalDescription.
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
                orgPersonal.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                orgPersonal.setPersonalName(personalName);
                orgPersonal.setPersonalDescription(personalDescription);
                orgPersonalService.insertOrgPersonal(orgPersonal);
            }
        }

        // Last clearing step: an existing organization with an empty personal array has all of its
        // person rows deleted.
        if (!isInsert && personal.size() == 0) {
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setIdentifier(organization.getIdentifier());
            List<OrgPersonal> list = orgPersonalService.selectOrgPersonalList(orgPersonal);
            list.forEach(eve -> orgPersonalService.deleteOrgPersonalById(eve.getRid()));
        }

    }

    /**
     * Saves a product from baseData plus the arrays des and yield. A new product gets a WC
     * identifier and a temp copy. An existing product is loaded by rid, overwritten and copied
     * onto its temp row. The detail arrays follow the same update, insert and clear-on-empty rules
     * as the other writers.
     */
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
        // rid chooses between loading the stored product and building a new one.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            product = productService.selectProductById(rid);
        } else {
            // New products get no time roles, unlike the other knowledge types.
            product = new Product();
            product.setRid(IdUtils.simpleUUID());
            // Product identifiers use the WC infix. Example: a maximum of S1WC00099 gives
            // S1WC00100. No products yet gives S1WC00001.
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
            // The title comes from the first literature properties row for the source.
            String sourceName = (literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties)).get(0).getTitle();
            product.setSourceName(sourceName);
            product.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
        }

        // These base fields are set on both paths with the payload's values.
        product.setProductName(productName);
        product.setProductNameIndex(productNameIndex);
        product.setOriginPlace(originPlace);
        product.setOriginPlaceIndex(originPlaceIndex);
        product.setType(type);

        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            productService.updateProduct(product);
            // The temp row is found by keys and refreshed from the main row with rid excluded.
            ProductTemp productTemp = productTempMapper.selectProductTempBySourceIdAndIdentifier(product.getSourceId(), product.getIdentifier());
            BeanUtils.copyProperties(product, productTemp, "rid");
            productTempMapper.updateProductTemp(productTemp);
        } else {
            productService.insertProduct(product);
            ProductTemp productTemp = new ProductTemp();
            // The new temp row takes every property of the main row, rid included.
            BeanUtils.copyProperties(product, productTemp);
            productTempMapper.insertProductTemp(productTemp);
            isInsert = true;
        }

        // Description entries: a rid updates the text and no rid inserts a literature-typed row.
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
                productDes.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                productDes.setDescription(description);
                productDesService.insertProductDes(productDes);
            }
        }

        // An existing product with an empty des array loses all of its description rows.
        if (!isInsert && des.size() == 0) {
            ProductDes productDes = new ProductDes();
            productDes.setIdentifier(product.getIdentifier());
            List<ProductDes> list = productDesService.selectProductDesList(productDes);
            list.forEach(eve -> productDesService.deleteProductDesById(eve.getRid()));
        }

        // Yield entries come from the key yield.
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
                productYield.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
                productYield.setYield(yield);
                productYieldService.insertProductYield(productYield);
            }
        }

        // An existing product with an empty yield array has all of its yield rows deleted.
        if (!isInsert && jsonArray.size() == 0) {
            ProductYield productYield = new ProductYield();
            productYield.setIdentifier(product.getIdentifier());
            List<ProductYield> list = productYieldService.selectProductYieldList(productYield);
            list.forEach(eve -> productYieldService.deleteProductYieldById(eve.getRid()));
        }

    }

	/*
	 * Sets the deletion flag of the given knowledge records (and their detail
	 * and reference rows) and keeps the knowledge counts of the literature in step.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public AjaxResult updateBatchKnowledgeDelFlag(String sourceIds, String identifiers, String knowledgeTypes, String rids, String delFlag,
			String oldDelFlag, String updateBy, Date updateTime) throws Exception {
		// Checking runs before any write. If any message is collected, the method returns a
		// warning and nothing is changed.
		StringBuffer stringBuffer = new StringBuffer();
		// Turns each comma-separated parameter into an array. The loop below reads all four arrays
		// at the same index, so the inputs must line up item by item.
		String[] ridArr = Convert.toStrArray(rids);
		String[] sourceIdArr = Convert.toStrArray(sourceIds);
		// The three emptiness checks are independent, so their messages can pile up in one
		// warning.
		if (StringUtils.isEmpty(sourceIdArr)) {
			stringBuffer.append("基础文献记录标识号不能为空！");
		}
		String[] identifierArr = Convert.toStrArray(identifiers);
		if (StringUtils.isEmpty(identifierArr)) {
			stringBuffer.append("记录标识号不能为空！");
		}
		String[] knowledgeTypeArr = Convert.toStrArray(knowledgeTypes);
		if (StringUtils.isEmpty(knowledgeTypeArr)) {
			stringBuffer.append("知识类型不能为空！");
		}
		// Only a restore, delFlag "0", requires each source's literature row to be live, and the
		// first source that fails stops the check.
		if (StringUtils.isNotEmpty(sourceIdArr) && StringUtils.isNotEmpty(identifierArr) && StringUtils.isNotEmpty(knowledgeTypeArr) && "0".equals(delFlag)) {
			for (int i = 0; i < sourceIdArr.length; i++) {
				String sourceId = sourceIdArr[i];
				LiteratureProperties literatureProperties =
						literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, "0");
				// A missing literature row adds its message and breaks out of the loop, so the
				// warning names only the first such source.
				if (literatureProperties == null) {
					stringBuffer.append("古籍种基础文献记录标识号：【" + sourceId + "】，不存在不可还原！");
					break;
				}
			}
		}
		// Returns before the loop below, so no item is touched when any check fails.
		if (stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}
		// Items are handled one at a time. Each item recounts its source's live temp rows from the
		// database, so a later item from the same source sees the temp flag changes made for
		// earlier items.
		for (int i = 0; i < sourceIdArr.length; i++) {
			String sourceId = sourceIdArr[i];
			String identifier = identifierArr[i];
			String knowledgeType = knowledgeTypeArr[i];
			// rid is the temp-row id of the item, used by each branch to load the temp row it
			// finally updates.
			String rid = ridArr[i];
			LiteratureProperties literatureProperties =
					literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, "0");
			// All counts stay 0 when delFlag is "2". That value skips the properties update and
			// only changes flags.
			int eventTempNum = 0, personalTempNum = 0, orgTempNum = 0, geographicalTempNum = 0, productTempNum = 0, knowledgeTotalNum = 0;
			if ("1".equals(delFlag) || "0".equals(delFlag)) {
				// The counts are taken before this item's temp row changes, which is why each
				// branch below adjusts its own type by one. Example: 5 live events out of 12
				// items; deleting an event (delFlag "1") stores 4 and 11, and restoring one stores
				// 6 and 13.
				eventTempNum = eventTempMapper.selectEventTempCountBySourceIdAndDelFlag(sourceId, "0");
				personalTempNum = personalTempMapper.selectPersonalTempCountBySourceIdAndDelFlag(sourceId, "0");
				orgTempNum = orgTempMapper.selectOrgTempCountBySourceIdAndDelFlag(sourceId, "0");
				geographicalTempNum = geographicalTempMapper.selectGeographicalTempCountBySourceIdAndDelFlag(sourceId,
						"0");
				productTempNum = productTempMapper.selectProductTempCountBySourceIdAndDelFlag(sourceId, "0");
				knowledgeTotalNum = eventTempNum + personalTempNum + orgTempNum + geographicalTempNum + productTempNum;
				// All five per-type totals are rewritten from the fresh counts, so every stored
				// number is recalculated, not only the adjusted type.
				literatureProperties.setEventTotalNumber(eventTempNum);
				literatureProperties.setPersonalTotalNumber(personalTempNum);
				literatureProperties.setOrgTotalNumber(orgTempNum);
				literatureProperties.setGeographicalTotalNumber(geographicalTempNum);
				literatureProperties.setProductTotalNumber(productTempNum);
				literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum);
			}
			// The type labels here match onlineOroffline, so places match 地名.
			if ("事件".equals(knowledgeType)) {
				// The temp row is loaded by rid before any writes, and its flag is changed last.
				EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
				if ("1".equals(delFlag) || "0".equals(delFlag)) {
					// Deletion subtracts one from the event total and from the overall total, and
					// a restore adds one to each.
					if ("1".equals(delFlag)) {
						literatureProperties.setEventTotalNumber(eventTempNum - 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
					} else {
						literatureProperties.setEventTotalNumber(eventTempNum + 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
					}
					// The properties row is written with the totals adjusted for this item's type.
					literatureProperties.setUpdateBy(updateBy);
					literatureProperties.setUpdateTime(updateTime);
					literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
					// Only a restore brings back literature and chart links that point at this
					// event and are currently flagged "1".
					if ("0".equals(delFlag)) {
						List<LiteratureEvent> literatureEventList =
								literatureEventMapper.selectLiteratureKnowledgeEventList3(sourceId, identifier, "1");
						// No deleted literature link for this event skips straight to the chart
						// links.
						if (StringUtils.isNotEmpty(literatureEventList)) {
							for (int j = 0; j < literatureEventList.size(); j++) {
								LiteratureEvent obj = literatureEventList.get(j);
								// A link comes back only if its own literature record, identified
								// by the link's identifier, is live with delFlag "0".
								LiteratureTemp literatureTemp = literatureTempMapper.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(
												sourceId, obj.getIdentifier(), "0");
								if (literatureTemp != null) {
									// The link row and its reference rows move from oldDelFlag to
									// delFlag, keyed by the literature identifier and this event's
									// identifier.
									literatureEventMapper
											.updateBatchLiteratureEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									literatureEventRefMapper
											.updateBatchLiteratureEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
						// Chart links follow the same rule, checked against live chart records.
						List<ChartEvent> chartEventList = chartEventMapper.selectChartKnowledgeEventList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(chartEventList)) {
							for (int j = 0; j < chartEventList.size(); j++) {
								ChartEvent obj = chartEventList.get(j);
								ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(
										sourceId, obj.getIdentifier(), "0");
								// A chart link whose chart record is gone stays deleted.
								if (chartTemp != null) {
									chartEventMapper
											.updateBatchChartEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									chartEventRefMapper
											.updateBatchChartEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
					}
				}
				// Values "1", "0" and "2" all change the flags on the item's own rows; any other
				// value changes nothing for the item.
				if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
					// Each batch statement is keyed by sourceId and identifier and receives both
					// the new delFlag and oldDelFlag.
					eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag,
							oldDelFlag, updateBy, updateTime);
					eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					// Relations that name this event follow the same flag change.
					relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					// The temp row is written last with the new flag. The next item from the same
					// source counts this change.
					eventTemp.setDelFlag(delFlag);
					eventTemp.setUpdateBy(updateBy);
					eventTemp.setUpdateTime(updateTime);
					eventTempMapper.updateEventTemp(eventTemp);
				}
			}
			// Person branch: the same three stages as the event branch, first the totals, then
			// link restore, then flags on the person's own tables.
			if ("人物".equals(knowledgeType)) {
				// The person temp row is loaded by rid and receives the new flag at the end of
				// this branch.
				PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
				if ("1".equals(delFlag) || "0".equals(delFlag)) {
					if ("1".equals(delFlag)) {
						literatureProperties.setPersonalTotalNumber(personalTempNum - 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
					} else {
						literatureProperties.setPersonalTotalNumber(personalTempNum + 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
					}
					literatureProperties.setUpdateBy(updateBy);
					literatureProperties.setUpdateTime(updateTime);
					literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
					// On restore, person links in literature and chart records come back only when
					// their owning record is live.
					if ("0".equals(delFlag)) {
						List<LiteraturePersonal> literaturePersonalList =
								literaturePersonalMapper.selectLiteratureKnowledgePersonalList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(literaturePersonalList)) {
							for (int j = 0; j < literaturePersonalList.size(); j++) {
								LiteraturePersonal obj = literaturePersonalList.get(j);
								LiteratureTemp literatureTemp =
										literatureTempMapper.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(
												sourceId, obj.getIdentifier(), "0");
								// A live literature record restores both the link row and its
								// reference rows.
								if (literatureTemp != null) {
									literaturePersonalMapper
											.updateBatchLiteraturePersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									literaturePersonalRefMapper
											.updateBatchLiteraturePersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
						// Chart person links follow the same rule.
						List<ChartPersonal> chartPersonalList =
								chartPersonalMapper.selectChartKnowledgePersonalList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(chartPersonalList)) {
							for (int j = 0; j < chartPersonalList.size(); j++) {
								ChartPersonal obj = chartPersonalList.get(j);
								ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(
										sourceId, obj.getIdentifier(), "0");
								if (chartTemp != null) {
									chartPersonalMapper
											.updateBatchChartPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									chartPersonalRefMapper
											.updateBatchChartPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
					}
				}
				// Flag changes across the person's own tables; these run for "2" as well.
				if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
					personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalVariantNameMapper
							.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
									delFlag, oldDelFlag, updateBy, updateTime);
					personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					// Relations that name this person follow the flag change.
					relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					// The temp row is updated last, as in every branch.
					personalTemp.setDelFlag(delFlag);
					personalTemp.setUpdateBy(updateBy);
					personalTemp.setUpdateTime(updateTime);
					personalTempMapper.updatePersonalTemp(personalTemp);
				}
			}
			// Organization branch with the same three stages.
			if ("机构".equals(knowledgeType)) {
				OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
				if ("1".equals(delFlag) || "0".equals(delFlag)) {
					if ("1".equals(delFlag)) {
						literatureProperties.setOrgTotalNumber(orgTempNum - 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
					} else {
						literatureProperties.setOrgTotalNumber(orgTempNum + 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
					}
					literatureProperties.setUpdateBy(updateBy);
					literatureProperties.setUpdateTime(updateTime);
					literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
					// On restore, organization links in live literature and chart records come
					// back.
					if ("0".equals(delFlag)) {
						List<LiteratureOrg> literatureOrgList =
								literatureOrgMapper.selectLiteratureKnowledgeOrgList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(literatureOrgList)) {
							for (int j = 0; j < literatureOrgList.size(); j++) {
								LiteratureOrg obj = literatureOrgList.get(j);
								LiteratureTemp literatureTemp =
										literatureTempMapper.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(
												sourceId, obj.getIdentifier(), "0");
								if (literatureTemp != null) {
									literatureOrgMapper
											.updateBatchLiteratureOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									literatureOrgRefMapper
											.updateBatchLiteratureOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
						// Chart organization links are checked against live chart records.
						List<ChartOrg> chartOrgList =
								chartOrgMapper.selectChartKnowledgeOrgList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(chartOrgList)) {
							for (int j = 0; j < chartOrgList.size(); j++) {
								ChartOrg obj = chartOrgList.get(j);
								ChartTemp chartTemp =
										chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId,
												obj.getIdentifier(), "0");
								if (chartTemp != null) {
									chartOrgMapper
											.updateBatchChartOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									chartOrgRefMapper
											.updateBatchChartOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
					}
				}
				// Flag changes across the organization's own tables.
				if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
					orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag,
							oldDelFlag, updateBy, updateTime);
					orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					// These two statements receive only sourceId, identifier and delFlag, without
					// oldDelFlag or the audit fields.
					orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag);
					orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag);
					orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					// Relations that name this organization follow the flag change.
					relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgTemp.setDelFlag(delFlag);
					orgTemp.setUpdateBy(updateBy);
					orgTemp.setUpdateTime(updateTime);
					orgTempMapper.updateOrgTemp(orgTemp);
				}
			}
			// Place branch; the label 地名 here differs from the 地理 label used by logicDelete and
			// delete.
			if ("地名".equals(knowledgeType)) {
				GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
				if ("1".equals(delFlag) || "0".equals(delFlag)) {
					if ("1".equals(delFlag)) {
						literatureProperties.setGeographicalTotalNumber(geographicalTempNum - 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
					} else {
						literatureProperties.setGeographicalTotalNumber(geographicalTempNum + 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
					}
					literatureProperties.setUpdateBy(updateBy);
					literatureProperties.setUpdateTime(updateTime);
					literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
					// On restore, place links in live literature and chart records come back.
					if ("0".equals(delFlag)) {
						List<LiteratureGeographical> literatureGeographicalList =
								literatureGeographicalMapper.selectLiteratureKnowledgeGeographicalList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(literatureGeographicalList)) {
							for (int j = 0; j < literatureGeographicalList.size(); j++) {
								LiteratureGeographical obj = literatureGeographicalList.get(j);
								LiteratureTemp literatureTemp =
										literatureTempMapper.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(
												sourceId, obj.getIdentifier(), "0");
								if (literatureTemp != null) {
									literatureGeographicalMapper
											.updateBatchLiteratureGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									literatureGeographicalRefMapper
											.updateBatchLiteratureGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
						// Chart place links are checked against live chart records.
						List<ChartGeographical> chartGeographicalList =
								chartGeographicalMapper.selectChartKnowledgeGeographicalList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(chartGeographicalList)) {
							for (int j = 0; j < chartGeographicalList.size(); j++) {
								ChartGeographical obj = chartGeographicalList.get(j);
								ChartTemp chartTemp =
										chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId,
												obj.getIdentifier(), "0");
								if (chartTemp != null) {
									chartGeographicalMapper
											.updateBatchChartGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									chartGeographicalRefMapper
											.updateBatchChartGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
					}
				}
				// Flag changes across the place's own tables.
				if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
					geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalAbbreviateMapper
							.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalCoordinateMapper
							.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalEvolutionMapper
							.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalSubjectionMapper
							.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalSourceMapper
							.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalVariantNameMapper
							.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalJurisdictionMapper
							.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					// Relations that name this place follow the flag change.
					relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					geographicalTemp.setDelFlag(delFlag);
					geographicalTemp.setUpdateBy(updateBy);
					geographicalTemp.setUpdateTime(updateTime);
					geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
				}
			}
			// Product branch: only the counts and flags change. No literature or chart links are
			// restored for products.
			if ("物产".equals(knowledgeType)) {
				ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
				// The product total and the overall total move by one, in the same way as for the
				// other types.
				if ("1".equals(delFlag) || "0".equals(delFlag)) {
					if ("1".equals(delFlag)) {
						literatureProperties.setProductTotalNumber(productTempNum - 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
					} else {
						literatureProperties.setProductTotalNumber(productTempNum + 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
					}
					literatureProperties.setUpdateBy(updateBy);
					literatureProperties.setUpdateTime(updateTime);
					literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
				}
				// Flag changes on the product, description, yield and relation rows, then on the
				// temp row.
				if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
					productMapper.updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					productDesMapper.updateBatchProductDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					productTemp.setDelFlag(delFlag);
					productTemp.setUpdateBy(updateBy);
					productTemp.setUpdateTime(updateTime);
					productTempMapper.updateProductTemp(productTemp);
				}
			}
		}
		// Reached only when every item was processed without an exception; any exception rolls
		// back the whole batch.
		return AjaxResult.success();
	}

    /**
     * 保存编辑（排序、热度等）
     *
     * @param knowledge
     * @param username
     * @return AjaxResult
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveKnowledgeEditNumber(Knowledge knowledge, String username) throws Exception {
        // Holds the warning for a missing record; it is the only check before the writes.
        StringBuffer stringBuffer=new StringBuffer();
        // A missing knowledge, type or rid ends in a warning before any read.
        if (StringUtils.isNull(knowledge)||StringUtils.isNull(knowledge.getKnowledgeType())||StringUtils.isNull(knowledge.getRid())) {
            stringBuffer.append("请选择要操作的记录！");
        }

        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }

        // The type label picks one of the independent branches below; an unknown label updates
        // nothing and still returns success.
        String knowledgeType = knowledge.getKnowledgeType();

        // One timestamp is shared by the temp row and the main row.
        Date newDate=new Date();

        // rid is a temp-table id; the main row is found through the temp row's keys.
        String rid = knowledge.getRid();

        // Person branch. Each of the four numbers is copied only when it is provided, so a partial
        // request changes just those fields and the rest keep their stored values.
        if ("人物".equals(knowledgeType)){

            // A rid that matches no temp row leaves this null, and the first setter throws, which
            // rolls back the transaction.
            PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                personalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                personalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                personalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                personalTemp.setCollectNum(knowledge.getCollectNum());
            }
            // The audit fields are always set, even when no number was supplied.
            personalTemp.setUpdateBy(username);
            personalTemp.setUpdateTime(newDate);

            // The temp row is saved, then re-indexed, so searches see the new ordering and counts.
            personalTempMapper.updatePersonalTemp(personalTemp);
            // Re-indexes the person temp row under zsk_personal_temp.
            LuceneIndexUtil.updateIndex("zsk_personal_temp", personalTemp, indexWriter);

            // The main row is found with the same lookup onlineOroffline uses. A null result
            // throws on the setters, which rolls back the temp-row update.
            Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(), personalTemp.getIdentifier());

            // The main row receives the same numbers under the same provided-only rule, keeping
            // the two rows in step.
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                personal.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                personal.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                personal.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                personal.setCollectNum(knowledge.getCollectNum());
            }
            personal.setUpdateBy(username);
            personal.setUpdateTime(newDate);
            // Main person row saved last, with the same updateBy and timestamp as the temp row.
            personalMapper.updatePersonal(personal);
        }

        // Organization branch, following the same temp-then-index-then-main order.
        if ("机构".equals(knowledgeType)){
            OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                orgTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                orgTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                orgTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                orgTemp.setCollectNum(knowledge.getCollectNum());
            }
            orgTemp.setUpdateBy(username);
            orgTemp.setUpdateTime(newDate);
            // The temp row is saved before it is re-indexed under zsk_org_temp.
            orgTempMapper.updateOrgTemp(orgTemp);
            LuceneIndexUtil.updateIndex("zsk_org_temp", orgTemp, indexWriter);

            // The main organization row is found through the temp row's keys.
            Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(), orgTemp.getIdentifier());

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                org.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                org.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                org.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                org.setCollectNum(knowledge.getCollectNum());
            }
            org.setUpdateBy(username);
            org.setUpdateTime(newDate);
            orgMapper.updateOrg(org);
        }

        // Place branch, matching the label 地名.
        if ("地名".equals(knowledgeType)){
            GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                geographicalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                geographicalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                geographicalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                geographicalTemp.setCollectNum(knowledge.getCollectNum());
            }
            geographicalTemp.setUpdateBy(username);
            geographicalTemp.setUpdateTime(newDate);
            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
            LuceneIndexUtil.updateIndex("zsk_geographical_temp", geographicalTemp, indexWriter);

            // The main place row gets the same numbers as its temp row.
            Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(), geographicalTemp.getIdentifier());

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                geographical.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                geographical.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                geographical.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                geographical.setCollectNum(knowledge.getCollectNum());
            }
            geographical.setUpdateBy(username);
            geographical.setUpdateTime(newDate);
            geographicalMapper.updateGeographical(geographical);

        }

        // Event branch, following the same order.
        if ("事件".equals(knowledgeType)){
            EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                eventTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                eventTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                eventTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                eventTemp.setCollectNum(knowledge.getCollectNum());
            }
            eventTemp.setUpdateBy(username);
            eventTemp.setUpdateTime(newDate);
            eventTempMapper.updateEventTemp(eventTemp);
            LuceneIndexUtil.updateIndex("zsk_event_temp", eventTemp, indexWriter);

            // A missing main event row throws and rolls back the event temp update.
            Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(), eventTemp.getIdentifier());

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                event.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                event.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                event.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                event.setCollectNum(knowledge.getCollectNum());
            }
            event.setUpdateBy(username);
            event.setUpdateTime(newDate);
            eventMapper.updateEvent(event);

        }

        // Product branch, following the same order.
        if ("物产".equals(knowledgeType)){
            ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                productTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                productTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                productTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                productTemp.setCollectNum(knowledge.getCollectNum());
            }
            productTemp.setUpdateBy(username);
            productTemp.setUpdateTime(newDate);

            // The product temp row is saved, then re-indexed under zsk_product_temp.
            productTempMapper.updateProductTemp(productTemp);
            LuceneIndexUtil.updateIndex("zsk_product_temp", productTemp, indexWriter);

            // The main product row is found through the temp row's sourceId and identifier.
            Product product = productMapper.selectProductBySourceIdAndIdentifier2(productTemp.getSourceId(), productTemp.getIdentifier());

            if (StringUtils.isNotNull(knowledge.getHotOrderNum())){
                product.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())){
                product.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())){
                product.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())){
                product.setCollectNum(knowledge.getCollectNum());
            }
            product.setUpdateBy(username);
            product.setUpdateTime(newDate);
            productMapper.updateProduct(product);
        }

        // Returns success after the matching branch, or after none when the type label is unknown.
        return AjaxResult.success();
    }

}

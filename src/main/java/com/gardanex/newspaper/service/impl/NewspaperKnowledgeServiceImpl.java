/*
 * Keeps five kinds of newspaper knowledge (events, persons, organizations, places and products)
 * consistent across several stores: each kind's formal table, its temp table, its child detail
 * tables, the newspaper and chart link tables, the relation table and a Lucene index. Most write
 * paths change both the formal row and the matching temp row, found through the shared sourceId
 * and identifier pair. Index documents are always built from temp rows, so any index change runs
 * after the temp row has been updated. The add-or-update methods read one JSON payload per kind,
 * create identifiers of the form sourceId, a two-letter code and five digits, and sync each child
 * array row by row using rid. Removal comes in three forms: a logical flag through
 * knowledgeMapper, a physical delete, and a batch del-flag change that also recounts the owning
 * newspaper's knowledge totals.
 */
package com.gardanex.newspaper.service.impl;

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
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.common.mapper.KnowledgeMapper;
import com.gardanex.knowledge.common.service.IKnowledgeEventCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeGeographicalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeOrgCommonService;
import com.gardanex.knowledge.common.service.IKnowledgePersonalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeProductCommonService;
import com.gardanex.knowledge.event.mapper.EventAbbreviateMapper;
import com.gardanex.knowledge.event.mapper.EventAchievementMapper;
import com.gardanex.knowledge.event.mapper.EventDesMapper;
import com.gardanex.knowledge.event.mapper.EventMapper;
import com.gardanex.knowledge.event.mapper.EventMergeMapper;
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
import com.gardanex.knowledge.geographical.mapper.GeographicalAbbreviateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalAzimuthMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalCoordinateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalEvolutionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalJurisdictionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalMergeMapper;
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
import com.gardanex.knowledge.organization.mapper.OrgAbbreviateMapper;
import com.gardanex.knowledge.organization.mapper.OrgAchievementMapper;
import com.gardanex.knowledge.organization.mapper.OrgAddrMapper;
import com.gardanex.knowledge.organization.mapper.OrgDesMapper;
import com.gardanex.knowledge.organization.mapper.OrgEventMapper;
import com.gardanex.knowledge.organization.mapper.OrgEventRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.organization.mapper.OrgMergeMapper;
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
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.knowledge.product.service.IProductDesService;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.knowledge.product.service.IProductYieldService;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.knowledge.work.mapper.WorkTempMapper;
import com.gardanex.newspaper.mapper.NewspaperEventMapper;
import com.gardanex.newspaper.mapper.NewspaperEventRefMapper;
import com.gardanex.newspaper.mapper.NewspaperGeographicalMapper;
import com.gardanex.newspaper.mapper.NewspaperGeographicalRefMapper;
import com.gardanex.newspaper.mapper.NewspaperOrgMapper;
import com.gardanex.newspaper.mapper.NewspaperOrgRefMapper;
import com.gardanex.newspaper.mapper.NewspaperPersonalMapper;
import com.gardanex.newspaper.mapper.NewspaperPersonalRefMapper;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;
import com.gardanex.newspaper.mapper.NewspaperTempMapper;
import com.gardanex.newspaper.service.IKnowledgeService;
import com.gardanex.newspaper.service.INewspaperEventService;
import com.gardanex.newspaper.service.INewspaperGeographicalService;
import com.gardanex.newspaper.service.INewspaperOrgService;
import com.gardanex.newspaper.service.INewspaperPersonalService;
import java.util.List;
import org.apache.lucene.index.IndexWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.bean.BeanUtils;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;
import com.gardanex.newspaper.domain.NewspaperProperties;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.TermQuery;
import org.springframework.transaction.annotation.Transactional;
import com.gardanex.knowledge.event.domain.EventAbbreviate;
import com.gardanex.knowledge.event.domain.EventAchievement;
import com.gardanex.knowledge.event.domain.EventDes;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.geographical.domain.GeographicalAbbreviate;
import com.gardanex.knowledge.geographical.domain.GeographicalAzimuth;
import com.gardanex.knowledge.geographical.domain.GeographicalCoordinate;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.domain.GeographicalJurisdiction;
import com.gardanex.knowledge.geographical.domain.GeographicalSubjection;
import com.gardanex.knowledge.geographical.domain.GeographicalVariantName;
import com.gardanex.knowledge.organization.domain.OrgAbbreviate;
import com.gardanex.knowledge.organization.domain.OrgAchievement;
import com.gardanex.knowledge.organization.domain.OrgAddr;
import com.gardanex.knowledge.organization.domain.OrgDes;
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.domain.OrgNext;
import com.gardanex.knowledge.organization.domain.OrgPersonal;
import com.gardanex.knowledge.organization.domain.OrgPrev;
import com.gardanex.knowledge.personal.domain.PersonalBiography;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.domain.PersonalKinship;
import com.gardanex.knowledge.personal.domain.PersonalNationality;
import com.gardanex.knowledge.personal.domain.PersonalNativePlace;
import com.gardanex.knowledge.personal.domain.PersonalNonKinship;
import com.gardanex.knowledge.personal.domain.PersonalNotes;
import com.gardanex.knowledge.product.domain.ProductDes;
import com.gardanex.knowledge.product.domain.ProductYield;
import org.springframework.ui.ModelMap;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.newspaper.domain.NewspaperPersonal;
import com.gardanex.newspaper.domain.NewspaperEvent;
import com.gardanex.newspaper.domain.NewspaperGeographical;
import com.gardanex.newspaper.domain.NewspaperOrg;
import cn.hutool.core.convert.Convert;
import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.newspaper.domain.NewspaperTemp;

/**
 * The bean is registered as newspaperKnowledgeServiceImpl, so a caller that sees more than one
 * IKnowledgeService implementation can select this one by that name.
 */
@Service(value = "newspaperKnowledgeServiceImpl")
public class NewspaperKnowledgeServiceImpl implements IKnowledgeService {
    /**
     * Runs the combined knowledge list queries and every per-table logical and physical delete
     * statement used by logicDelete and delete; each of those statements receives the same
     * Knowledge object.
     */
    @Autowired
    private KnowledgeMapper knowledgeMapper;

    /**
     * Formal-table service for events. Release, logical delete, physical delete and
     * addOrUpdateEvent use it to find and change the formal row.
     */
    @Autowired
    private IEventService eventService;
    /**
     * Temp-table service for events. onlineOroffline uses it to find the temp row whose flag is
     * changed and whose document is indexed.
     */
    @Autowired
    private IEventTempService eventTempService;

    @Autowired
    private IOrgService orgService;
    @Autowired
    private IOrgTempService orgTempService;

    @Autowired
    private IGeographicalService geographicalService;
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
     * Person detail services. editKnowledge uses them to load the child lists, and
     * addOrUpdatePersonal uses them to sync each child array by rid.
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
     * Event detail services. They work with criteria objects that carry only the identifier, both
     * for loading lists and for clearing them.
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
     * Place detail services, used in the same way as the event ones, one service per child table.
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
     * Organization detail services, one per child table synced by addOrUpdateOrg and listed by
     * editKnowledge.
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

    @Autowired
    IProductDesService productDesService;
    @Autowired
    IProductYieldService productYieldService;

    /**
     * Inserts the newspaper-to-person link row when a new person is created from a newspaper item,
     * that is, when pzIdentifier is given.
     */
    @Autowired
    INewspaperPersonalService newspaperPersonalService;

    /**
     * Reads the newspaper row for a source. Release checks use its isRelease, new records take
     * their sourceName from its title, and updateBatchKnowledgeDelFlag writes its per-kind
     * knowledge totals.
     */
    @Autowired
    NewspaperPropertiesMapper newspaperPropertiesMapper;

    @Autowired
    INewspaperEventService newspaperEventService;

    @Autowired
    INewspaperGeographicalService newspaperGeographicalService;

    @Autowired
    INewspaperOrgService newspaperOrgService;

    @Autowired
    private IKnowledgeProductCommonService knowledgeProductCommonService;

    @Autowired
    private IKnowledgePersonalCommonService knowledgePersonalCommonService;
    @Autowired
    private IKnowledgeEventCommonService knowledgeEventCommonService;
    @Autowired
    private IKnowledgeGeographicalCommonService knowledgeGeographicalCommonService;
    @Autowired
    private IKnowledgeOrgCommonService knowledgeOrgCommonService;

    /**
     * Newspaper link and link-ref mappers. updateBatchKnowledgeDelFlag uses them only when
     * restoring, to find flagged links to a knowledge item and to unflag them.
     */
    @Autowired
    private NewspaperEventMapper newspaperEventMapper;

    @Autowired
    private NewspaperEventRefMapper newspaperEventRefMapper;

    @Autowired
    private NewspaperGeographicalRefMapper newspaperGeographicalRefMapper;

    @Autowired
    private NewspaperGeographicalMapper newspaperGeographicalMapper;

    @Autowired
    private NewspaperOrgRefMapper newspaperOrgRefMapper;

    @Autowired
    private NewspaperOrgMapper newspaperOrgMapper;

    @Autowired
    private NewspaperPersonalRefMapper newspaperPersonalRefMapper;

    @Autowired
    private NewspaperPersonalMapper newspaperPersonalMapper;


    /**
     * Chart link and link-ref mappers, used the same way as the newspaper ones during a restore.
     */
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
     * The single Lucene writer used by every index change in this class, whether the change goes
     * through LuceneIndexUtil directly or is passed to the async manager.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * Product table mappers. They read temp and formal rows by rid or by the sourceId and
     * identifier pair, and they cascade del-flag changes.
     */
    @Autowired
    private ProductMapper productMapper;
    @Autowired
    private ProductYieldMapper productYieldMapper;
    @Autowired
    private ProductTempMapper productTempMapper;
    @Autowired
    private ProductDesMapper productDesMapper;

    /**
     * Relation table access. It lists a knowledge item's relations when the item is released and
     * changes their release state in batches, by rid or by the item's pair.
     */
    @Autowired
    private RelationMapper relationMapper;

    /**
     * Place table mappers, used for the batch del-flag cascade and for reading and writing temp
     * and formal rows.
     */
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
    private GeographicalMergeMapper geographicalMergeMapper;
    @Autowired
    private GeographicalMapper geographicalMapper;
    @Autowired
    private GeographicalSourceMapper geographicalSourceMapper;
    @Autowired
    private GeographicalSubjectionMapper geographicalSubjectionMapper;
    @Autowired
    private GeographicalTempMapper geographicalTempMapper;
    @Autowired
    private GeographicalVariantNameMapper geographicalVariantNameMapper;

    /**
     * Organization table mappers, including the ref tables. The batch del-flag cascade covers each
     * of them.
     */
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
    private OrgMergeMapper orgMergeMapper;
    @Autowired
    private OrgNextRefMapper orgNextRefMapper;
    @Autowired
    private OrgNextMapper orgNextMapper;
    @Autowired
    private OrgPersonalRefMapper orgPersonalRefMapper;
    @Autowired
    private OrgPersonalMapper orgPersonalMapper;
    @Autowired
    private OrgPrevMapper orgPrevMapper;
    @Autowired
    private OrgPrevRefMapper orgPrevRefMapper;
    @Autowired
    private OrgMapper orgMapper;
    @Autowired
    private OrgSourceMapper orgSourceMapper;
    @Autowired
    private OrgTempMapper orgTempMapper;

    /**
     * Person table mappers, including the kinship and non-kinship ref tables, for the del-flag
     * cascade and for temp and formal row access.
     */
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
    private PersonalTempMapper personalTempMapper;
    @Autowired
    private PersonalVariantNameMapper personalVariantNameMapper;
    @Autowired
    private PersonalWritingMapper personalWritingMapper;

    /**
     * Event table mappers, including the personal ref table, for the del-flag cascade and for temp
     * and formal row access.
     */
    @Autowired
    private EventAbbreviateMapper eventAbbreviateMapper;
    @Autowired
    private EventAchievementMapper eventAchievementMapper;
    @Autowired
    private EventDesMapper eventDesMapper;
    @Autowired
    private EventMergeMapper eventMergeMapper;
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
    @Autowired
    private EventTempMapper eventTempMapper;

    /**
     * During a restore, checks that the newspaper item which hosts a link is itself live (delFlag
     * "0") before the link is unflagged.
     */
    @Autowired
    private NewspaperTempMapper newspaperTempMapper;
    /**
     * Same liveness check as above, for chart items that host a link.
     */
    @Autowired
    private ChartTempMapper chartTempMapper;
    /**
     * Used only to check the release state of a relation end whose type is "work".
     */
    @Autowired
    private WorkTempMapper workTempMapper;


    /**
     * 查询报纸知识库知识列表
     *
     * @param knowledge 查询条件
     * @return 报纸知识库知识
     */
    @Override
    public List<Knowledge> selectKnowledgeList(Knowledge knowledge) {
        // Passes the criteria object to the mapper unchanged; this method adds no filtering of its
        // own.
        return knowledgeMapper.selectKnowledgeList(knowledge);
    }

    /**
     * Delegates to the book-side query of the same name and passes the criteria through unchanged.
     */
    @Override
    public List<Knowledge> selectBookKnowledgeListBysAndi(Knowledge knowledge) {
        return knowledgeMapper.selectBookKnowledgeListBysAndi(knowledge);
    }

    /**
     * Delegates to the newspaper-side query of the same name and passes the criteria through
     * unchanged.
     */
    @Override
    public List<Knowledge> selectNewsPaperKnowledgeListBysAndi(Knowledge knowledge) {
        return knowledgeMapper.selectNewsPaperKnowledgeListBysAndi(knowledge);
    }
    
    /**
     * 上架、下架
     *
     * @param knowledgeList   知识列表
     * @param updateBy 更新人
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult onlineOroffline(List<Knowledge> knowledgeList, String updateBy) throws Exception {
        // A null or empty list gets a warning back before anything is read or written.
        if (StringUtils.isEmpty(knowledgeList)) {
            return AjaxResult.warn("请选择要操作的记录！");
        }
        // Collects validation messages. The first loop checks the items before the second loop
        // writes anything, so a failed check leaves every item unchanged.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < knowledgeList.size(); i++){
            Knowledge knowledge = knowledgeList.get(i);
            //判断报纸是否存在
            NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(knowledge.getSourceId(),"0");
            // Only a newspaper row with delFlag "0" counts here. A missing or deleted newspaper
            // stops validation at this item.
            if (newspaperProperties == null) {
                stringBuffer.append("报纸【").append(knowledge.getSourceName()).append("】不存在！");
                // The break ends the check at the first problem, so the warning names one
                // newspaper even if several would fail.
                break;
            }
            //上架知识时，判断对应报纸是否未上架
            if ("0".equals(knowledge.getIsRelease()) && "1".equals(newspaperProperties.getIsRelease())) {
                // Releasing knowledge ("0") is refused while its newspaper's own isRelease is "1".
                // Taking knowledge offline is allowed whatever state the newspaper is in.
                stringBuffer.append("报纸【").append(knowledge.getSourceName()).append("】未上架！");
                break;
            }
        }
        // A non-empty buffer means nothing has been written yet, so returning the warning here
        // leaves the tables and the index unchanged.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        // The second loop does the writes. Each item is handled according to its knowledgeType
        // label. Labels other than 事件, 人物, 机构, 地名 and 物产 match no branch and pass through with no
        // change.
        for (int i = 0; i < knowledgeList.size(); i++){
            Knowledge knowledge = knowledgeList.get(i);
            // Each item gets one timestamp, shared by its formal row and its temp row, so both
            // record the same update time.
            Date nowDate = new Date();
            // tableName names the temp table. handleDocumentIndex stores or removes the item's
            // document under this same name.
            String tableName = null;
            if ("事件".equals(knowledge.getKnowledgeType())) {
                tableName = "zsk_event_temp";
                //如果新知识表当中的记录存在，则一并上下线
                Event event = eventService.selectEventBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                // The formal row is optional. If it is missing it is skipped, and the temp row
                // below is still processed.
                if (ObjectUtils.isNotEmpty(event)) {
                    event.setIsRelease(knowledge.getIsRelease());
                    event.setUpdateBy(updateBy);
                    event.setUpdateTime(nowDate);
                    eventService.updateEvent(event);
                }
                //临时表记录，用于更新索引
                EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                // The index is touched only when a temp row exists, because the document is built
                // from the temp object. The temp object is passed after its isRelease has been
                // set, so the indexed copy carries the new state.
                if(ObjectUtils.isNotEmpty(eventTemp)) {
                    eventTemp.setIsRelease(knowledge.getIsRelease());
                    eventTemp.setUpdateBy(updateBy);
                    eventTemp.setUpdateTime(nowDate);
                    eventTempService.updateEventTemp(eventTemp);
                    // The temp row's rid is passed so that taking the item offline can delete its
                    // document by rid.
                    this.handleDocumentIndex(tableName, knowledge.getIsRelease(), eventTemp, eventTemp.getRid());
                }
            } else if ("人物".equals(knowledge.getKnowledgeType())) {
                // Same steps as the event branch: formal person row first, then the person temp
                // row and its index document under zsk_personal_temp.
                tableName = "zsk_personal_temp";
                //如果新知识表当中的记录存在，则一并上下线
                Personal personal = personalService.selectPersonalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if (ObjectUtils.isNotEmpty(personal)) {
                    personal.setIsRelease(knowledge.getIsRelease());
                    personal.setUpdateBy(updateBy);
                    personal.setUpdateTime(nowDate);
                    personalService.updatePersonal(personal);
                }
                //临时表记录，用于更新索引
                PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(personalTemp)) {
                    personalTemp.setIsRelease(knowledge.getIsRelease());
                    personalTemp.setUpdateBy(updateBy);
                    personalTemp.setUpdateTime(nowDate);
                    personalTempService.updatePersonalTemp(personalTemp);
                    this.handleDocumentIndex(tableName, knowledge.getIsRelease(), personalTemp, personalTemp.getRid());
                }
            } else if ("机构".equals(knowledge.getKnowledgeType())) {
                // Same steps as the event branch, on the organization formal and temp tables, with
                // the index table zsk_org_temp.
                tableName = "zsk_org_temp";
                //如果新知识表当中的记录存在，则一并上下线
                Org org = orgService.selectOrgBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if (ObjectUtils.isNotEmpty(org)) {
                    org.setIsRelease(knowledge.getIsRelease());
                    org.setUpdateBy(updateBy);
                    org.setUpdateTime(nowDate);
                    orgService.updateOrg(org);
                }
                //临时表记录，用于更新索引
                OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if (ObjectUtils.isNotEmpty(orgTemp)) {
                    orgTemp.setIsRelease(knowledge.getIsRelease());
                    orgTemp.setUpdateBy(updateBy);
                    orgTemp.setUpdateTime(nowDate);
                    orgTempService.updateOrgTemp(orgTemp);
                    this.handleDocumentIndex(tableName, knowledge.getIsRelease(), orgTemp, orgTemp.getRid());
                }
            } else if ("地名".equals(knowledge.getKnowledgeType())) {
                // Same steps as the event branch, on the place tables, matched by the label 地名,
                // with the index table zsk_geographical_temp.
                tableName = "zsk_geographical_temp";
                //如果新知识表当中的记录存在，则一并上下线
                Geographical geographical = geographicalService.selectGeographicalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    geographical.setIsRelease(knowledge.getIsRelease());
                    geographical.setUpdateBy(updateBy);
                    geographical.setUpdateTime(nowDate);
                    geographicalService.updateGeographical(geographical);
                }
                //临时表记录，用于更新索引
                GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(geographicalTemp)) {
                    geographicalTemp.setIsRelease(knowledge.getIsRelease());
                    geographicalTemp.setUpdateBy(updateBy);
                    geographicalTemp.setUpdateTime(nowDate);
                    geographicalTempService.updateGeographicalTemp(geographicalTemp);
                    this.handleDocumentIndex(tableName, knowledge.getIsRelease(), geographicalTemp, geographicalTemp.getRid());
                }
            } else if ("物产".equals(knowledge.getKnowledgeType())) {
                // Same steps as the event branch, on the product tables, with the index table
                // zsk_product_temp.
                tableName = "zsk_product_temp";
                //如果新知识表当中的记录存在，则一并上下线
                Product product = productService.selectProductBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if (ObjectUtils.isNotEmpty(product)) {
                    product.setIsRelease(knowledge.getIsRelease());
                    product.setUpdateBy(updateBy);
                    product.setUpdateTime(nowDate);
                    productService.updateProduct(product);
                }
                //临时表记录，用于更新索引
                ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(productTemp)) {
                    productTemp.setIsRelease(knowledge.getIsRelease());
                    productTemp.setUpdateBy(updateBy);
                    productTemp.setUpdateTime(nowDate);
                    productTempService.updateProductTemp(productTemp);
                    this.handleDocumentIndex(tableName, knowledge.getIsRelease(), productTemp, productTemp.getRid());
                }
            }
        }
        // Success is returned only after every item has gone through its branch. Any exception
        // thrown along the way rolls back the database writes, because of rollbackFor on this
        // method.
        return AjaxResult.success();
    }
    
    /**
     * 知识上下架时同步索引库
     * @param tableName 索引中的表名
     * @param isRelease 上架状态（"0"为上架）
     * @param object 知识临时表记录
     * @param rid 记录ID
     * @throws IOException
     * @throws ParseException
     */
    public void handleDocumentIndex(String tableName, String isRelease, Object object, String rid) throws IOException, ParseException {
        // Turns the object into a map, so the same code can read sourceId and identifier from any
        // of the five temp classes, which share no common type.
        Map<String, Object> map = BeanUtils.objectToMap(object);
        // sourceId and identifier key the relation lookup on release. When the item goes offline,
        // they key the relation update and the relation-document delete.
        String sourceId = String.valueOf(map.get("sourceId"));
        String identifier = String.valueOf(map.get("identifier"));
        
        //上架同步索引库
        if ("0".equals(isRelease)) {
            // Release path. The item's own document is written first, then its relations are
            // checked, because a relation is indexed only when both of its ends are released.
            LuceneIndexUtil.updateIndex(tableName, object, indexWriter);

            //处理知识间的关系
            List<Relation> relationList = new ArrayList<>();
            // relationList holds the Relation objects to index, and relationIdList holds their
            // rids for the batch state update. Each append adds to both lists together, so the two
            // stay in step.
            List<String> relationIdList = new ArrayList<>();
            // Relations returned for this item's pair. The loop below works out on its own which
            // end of each relation this item is.
            List<Relation> relations = relationMapper.selectRelationListBySourceIdAndIdentifier(sourceId, identifier);
            // If the item has no relations, nothing is updated or indexed beyond its own document.
            if(relations.size() > 0) {
                //无目标知识的关系，直接加入并更新索引
                List<Relation> noKnowledgeRelations = relations.stream().filter(relation -> org.apache.commons.lang3.StringUtils.isEmpty(relation.getTargetSourceId())).collect(Collectors.toList());
                // Only relations with no target are added here. Relations that have a target are
                // checked one by one below.
                if(noKnowledgeRelations!=null && noKnowledgeRelations.size() > 0) {
                    relationList.addAll(noKnowledgeRelations);
                    relationIdList.addAll(noKnowledgeRelations.stream().map(Relation::getRid).collect(Collectors.toList()));
                }

                //处理知识间的关系
                List<Relation> knowledgeRelations = relations.stream().filter(relation -> org.apache.commons.lang3.StringUtils.isNotBlank(relation.getTargetSourceId())).collect(Collectors.toList());
                for (Relation relation : knowledgeRelations) {
                    // refSourceId and refTargetSourceId hold the owning source ids of the two
                    // ends. sourceId and targetSourceId hold the knowledge identifiers of the two
                    // ends, so this item is matched by comparing both parts.
                    String refSourceId = relation.getRefSourceId();
                    String relSourceId = relation.getSourceId();
                    String sourceType = relation.getSourceType();
                    String refTargetSourceId = relation.getRefTargetSourceId();
                    String targetSourceId = relation.getTargetSourceId();
                    String targetType = relation.getTargetType();
                    // This item is the source end, so the other end to check is the target, read
                    // with targetType. Example: item (A, A1), relation source (A, A1), target (B,
                    // B7), type personal. The personal temp count for (B, B7) decides the
                    // relation.
                    if (refSourceId.equals(sourceId) && relSourceId.equals(identifier)) {
                        //判断另一方数据是否已上线，只有双方均已上线的情况下才能更新索引库
                        Boolean isReleased = handleKnowledgeIsRelease(refTargetSourceId, targetSourceId, targetType);
                        // A relation is queued only when the other end has a released temp row.
                        if (isReleased) {
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                    // This is a separate test, not an else, so the item is matched whichever end
                    // it holds. Here the source end is the one checked, and its type is read from
                    // sourceType.
                    if (refTargetSourceId.equals(sourceId) && targetSourceId.equals(identifier)) {
                        //判断另一方数据是否已上线，只有双方均已上线的情况下才能更新索引库
                        Boolean isReleased = handleKnowledgeIsRelease(refSourceId, relSourceId, sourceType);
                        if (isReleased) {
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                }

                // If no relation qualified, neither the relation table nor the relation index is
                // touched.
                if(relationIdList.size() > 0) {
                    //更新关系表状态
                    relationMapper.updateBatchRelationIsReleaseByRids(relationIdList);
                    //更新知识关系索引库
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_relation", relationList, indexWriter));
                }
            }
        } else {
            //下架索引库同步删除
            LuceneIndexUtil.deleteIndexByRid(tableName, rid, indexWriter);
            // Take-offline path. The item's document was already deleted by rid just above. The
            // relation work below runs only when both sourceId and identifier have text.
            if(org.apache.commons.lang3.StringUtils.isNotBlank(sourceId) && org.apache.commons.lang3.StringUtils.isNotBlank(identifier)) {
                //更新关系表状态
                relationMapper.updateBatchRelationIsReleaseBySourceIdAndIdentifier(sourceId, identifier, "1");

                //删除索引库中的关联关系
                BooleanQuery.Builder query = new BooleanQuery.Builder();
                // The delete is limited to relation documents: tableName must be zsk_relation, and
                // the item must be one of the two ends.
                query.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);
                // Both clauses are MUST, so the item counts as the source end only when the owner
                // id and the identifier both match. Example: A and A1 match refSourceId_keyword A
                // and sourceId A1.
                BooleanQuery.Builder asSourceQuery = new BooleanQuery.Builder();
                asSourceQuery.add(new TermQuery(new Term("refSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                asSourceQuery.add(new TermQuery(new Term("sourceId", identifier)), BooleanClause.Occur.MUST);
                // Mirror of asSourceQuery for the target end, using the refTargetSourceId_keyword
                // and targetSourceId fields.
                BooleanQuery.Builder asTargetQuery = new BooleanQuery.Builder();
                asTargetQuery.add(new TermQuery(new Term("refTargetSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                asTargetQuery.add(new TermQuery(new Term("targetSourceId", identifier)), BooleanClause.Occur.MUST);

                // The group has two SHOULD clauses and no MUST clause, so at least one must match.
                // This gives an OR between the source-end and target-end matches.
                BooleanQuery.Builder inIdentifierQuery = new BooleanQuery.Builder();
                inIdentifierQuery.add(asSourceQuery.build(), BooleanClause.Occur.SHOULD);
                inIdentifierQuery.add(asTargetQuery.build(), BooleanClause.Occur.SHOULD);
                // Adding the OR group as MUST joins it with AND to the tableName clause.
                query.add(inIdentifierQuery.build(), BooleanClause.Occur.MUST);

                // Removes every relation document that matches the combined query in one call.
                LuceneIndexUtil.deleteIndexByMoreCondition(query.build(), indexWriter);
            }
        }
    }

    /**
     * 检测指定知识是否为上线状态
     * @param sourceId 来源ID
     * @param identifier 知识标识
     * @param type 知识类型
     * @return 是否已上线
     */
    private Boolean handleKnowledgeIsRelease(String sourceId, String identifier, String type) {

        // Stays 0 for any type not listed below, so an unknown type counts as not released.
        int count = 0;

        // Switching on a String throws NullPointerException when type is null. The labels here are
        // the English relation type names, not the Chinese knowledge labels used elsewhere in this
        // class.
        switch (type) {
            case "organization":
                // Each branch counts released temp rows for the given pair in the matching temp
                // table.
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
            case "work":
                count = workTempMapper.selectWorkTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            default:
                break;
        }

        // Any count above zero means released. Example: a personal end with one released temp row
        // gives 1, so the result is true; a work end with no released row gives 0, so false.
        return count > 0;
    }

    /**
     * 知识逻辑删除
     *
     * @param knowledge 知识
     * @param deleteFlag 删除标志
     * @return 固定为 0
     */
    @Override
    public int logicDelete(Knowledge knowledge, String deleteFlag) {
        int count = 0;

        // 根据类型进行逻辑删除
        switch (knowledge.getKnowledgeType()) {
            // The switch matches the labels 事件, 人物, 机构, 地理 and 物产; other labels fall to default
            // and flag nothing. A null knowledgeType makes the String switch throw
            // NullPointerException.
            case "事件": {
                // The formal row is looked up by the caller's rid. If no row exists, nothing is
                // flagged and the method still returns normally.
                Event event = eventService.selectEventById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(event)) {
                    // The stored sourceId and identifier, plus the flag, are written onto the
                    // caller's Knowledge object. Every mapper call below receives this same
                    // object, so the caller sees these fields changed afterwards.
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);

                    // 删除关联关系表
                    knowledgeMapper.relationLogicDelete(knowledge);

                    // 删除书本中相关事件知识
                    knowledgeMapper.bookEventLogicDelete(knowledge);
                    knowledgeMapper.bookEventRefLogicDelete(knowledge);

                    // 删除事件库中相关事件知识
                    knowledgeMapper.eventLogicDelete(knowledge);

                    // 删除事件临时表中相关数据
                    knowledgeMapper.eventTempLogicDelete(knowledge);

                    // 删除图片中关联的相关事件
                    knowledgeMapper.chartEventLogicDelete(knowledge);
                    knowledgeMapper.chartEventRefLogicDelete(knowledge);

                    // 删除报纸中相关的事件知识
                    knowledgeMapper.newspaperEventLogicDelete(knowledge);
                    knowledgeMapper.newspaperEventRefLogicDelete(knowledge);

                    // 删除事件中相关附属表
                    knowledgeMapper.eventAbbreviateLogicDelete(knowledge);
                    knowledgeMapper.eventAchievementLogicDelete(knowledge);
                    knowledgeMapper.eventDesLogicDelete(knowledge);
                    knowledgeMapper.eventPersonalLogicDelete(knowledge);
                    knowledgeMapper.eventPersonalRefLogicDelete(knowledge);
                    knowledgeMapper.eventPlaceLogicDelete(knowledge);
                    knowledgeMapper.eventSourceLogicDelete(knowledge);
                }
                break;
            }
            case "人物": {
                // Person branch. Besides the relation, book, chart and newspaper tables, it flags
                // every person child table, including variant names and writings.
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);

                    // 删除关联关系表
                    knowledgeMapper.relationLogicDelete(knowledge);

                    // 删除书本中相关的人员知识
                    knowledgeMapper.bookPersonalLogicDelete(knowledge);
                    knowledgeMapper.bookPersonalRefLogicDelete(knowledge);

                    // 删除人名库中相关的人员信息
                    knowledgeMapper.personalLogicDelete(knowledge);

                    // 删除人名库临时表中相关的人员信息
                    knowledgeMapper.personalTempLogicDelete(knowledge);

                    // 删除图片中关联的相关人员
                    knowledgeMapper.chartPersonalLogicDelete(knowledge);
                    knowledgeMapper.chartPersonalRefLogicDelete(knowledge);

                    // 删除报纸中相关人物知识
                    knowledgeMapper.newspaperPersonalLogicDelete(knowledge);
                    knowledgeMapper.newspaperPersonalRefLogicDelete(knowledge);

                    // 删除人物知识中附属表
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
            }
            case "机构": {
                // Organization branch. It also flags the event, next, personal and
                // previous-organization tables together with their ref tables.
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);

                    // 删除关联关系表
                    knowledgeMapper.relationLogicDelete(knowledge);

                    // 删除书本中相关的机构知识
                    knowledgeMapper.bookOrgLogicDelete(knowledge);
                    knowledgeMapper.bookOrgRefLogicDelete(knowledge);

                    // 删除机构库中所有相关机构知识数据
                    knowledgeMapper.orgLogicDelete(knowledge);

                    // 删除机构库临时表中相关的机构知识
                    knowledgeMapper.orgTempLogicDelete(knowledge);

                    // 删除图片相关的机构关联
                    knowledgeMapper.chartOrgLogicDelete(knowledge);
                    knowledgeMapper.chartOrgRefLogicDelete(knowledge);

                    // 删除报纸相关的机构关联
                    knowledgeMapper.newspaperOrgLogicDelete(knowledge);
                    knowledgeMapper.newspaperOrgRefLogicDelete(knowledge);

                    // 删除机构知识所有相关数据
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
            }
            case "地理": {
                // Place branch, matched by the label 地理. It flags the book, chart and newspaper
                // place tables and the place child tables.
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);

                    // 删除关联关系表
                    knowledgeMapper.relationLogicDelete(knowledge);

                    // 删除书本中相关的地理知识
                    knowledgeMapper.bookGeographicalLogicDelete(knowledge);
                    knowledgeMapper.bookGeographicalRefLogicDelete(knowledge);

                    // 删除地理库中相关知识
                    knowledgeMapper.geographicalLogicDelete(knowledge);

                    // 删除地理库临时表中相关的地理信息
                    knowledgeMapper.geographicalTempLogicDelete(knowledge);

                    // 删除图片中相关的地理知识
                    knowledgeMapper.chartGeographicalLogicDelete(knowledge);
                    knowledgeMapper.chartGeographicalRefLogicDelete(knowledge);

                    // 删除报纸中相关的地理知识
                    knowledgeMapper.newspaperGeographicalLogicDelete(knowledge);
                    knowledgeMapper.newspaperGeographicalRefLogicDelete(knowledge);

                    // 删除地理中附属表
                    knowledgeMapper.geographicalAbbreviateLogicDelete(knowledge);
                    knowledgeMapper.geographicalAzimuthLogicDelete(knowledge);
                    knowledgeMapper.geographicalCoordinateLogicDelete(knowledge);
                    knowledgeMapper.geographicalEvolutionLogicDelete(knowledge);
                    knowledgeMapper.geographicalJurisdictionLogicDelete(knowledge);
                    knowledgeMapper.geographicalSourceLogicDelete(knowledge);
                    knowledgeMapper.geographicalSubjectionLogicDelete(knowledge);
                }
                break;
            }
            case "物产": {
                // Product branch. Only the relation table and the four product tables are flagged;
                // no book, chart or newspaper tables take part.
                Product product = productService.selectProductById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);

                    // 删除关联关系表
                    knowledgeMapper.relationLogicDelete(knowledge);

                    // 删除物产库中相关主表和附属表
                    knowledgeMapper.productLogicDelete(knowledge);
                    knowledgeMapper.productTempLogicDelete(knowledge);
                    knowledgeMapper.productDesLogicDelete(knowledge);
                    knowledgeMapper.productYieldLogicDelete(knowledge);
                }
                break;
            }
            default: {
                break;
            }
        }

        return count;
    }

    /**
     * 删除知识（物理删除）
     *
     * @param knowledge 知识
     */
    @Override
    public void delete(Knowledge knowledge) {
        // Physical removal, with the same labels and the same rid lookup as logicDelete. A null
        // knowledgeType throws in the String switch.
        switch (knowledge.getKnowledgeType()) {
            case "事件": {
                Event event = eventService.selectEventById(knowledge.getRid());
                // If the formal row for the rid is missing, nothing is deleted.
                if (ObjectUtils.isNotEmpty(event)) {
                    // The pair is copied before the formal row is deleted, because the mapper
                    // calls that follow need it and the rid will no longer find the row after the
                    // delete.
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());

                    // 删除事件
                    eventService.deleteEventById(knowledge.getRid());

                    // 删除关联关系表
                    knowledgeMapper.relationDelete(knowledge);

                    // 删除书本中相关的事件知识
                    knowledgeMapper.bookEventDelete(knowledge);
                    knowledgeMapper.bookEventRefDelete(knowledge);

                    // 删除图片中相关的事件知识
                    knowledgeMapper.chartEventDelete(knowledge);
                    knowledgeMapper.chartEventRefDelete(knowledge);

                    // 删除报纸中相关的事件知识
                    knowledgeMapper.newspaperEventDelete(knowledge);
                    knowledgeMapper.newspaperEventRefDelete(knowledge);

                    // 删除事件库中相关事件知识
                    knowledgeMapper.eventDelete(knowledge);

                    // 删除事件临时表中相关数据
                    knowledgeMapper.eventTempDelete(knowledge);

                    // 删除事件中相关附属表
                    knowledgeMapper.eventAbbreviateDelete(knowledge);
                    knowledgeMapper.eventAchievementDelete(knowledge);
                    knowledgeMapper.eventDesDelete(knowledge);
                    knowledgeMapper.eventPersonalDelete(knowledge);
                    knowledgeMapper.eventPersonalRefDelete(knowledge);
                    knowledgeMapper.eventPlaceDelete(knowledge);
                    knowledgeMapper.eventSourceDelete(knowledge);
                }
                break;
            }
            case "人物": {
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                // Person branch. The formal person row is removed only through
                // personalService.deletePersonalById; the other calls clear the temp, link and
                // child tables by pair.
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());

                    // 删除人物
                    personalService.deletePersonalById(knowledge.getRid());

                    // 删除关联关系表
                    knowledgeMapper.relationDelete(knowledge);

                    // 删除书本中相关的人物知识
                    knowledgeMapper.bookPersonalDelete(knowledge);
                    knowledgeMapper.bookPersonalRefDelete(knowledge);

                    // 删除人名库临时表中相关的人员信息
                    knowledgeMapper.personalTempDelete(knowledge);

                    // 删除图片中相关的人物知识
                    knowledgeMapper.chartPersonalDelete(knowledge);
                    knowledgeMapper.chartPersonalRefDelete(knowledge);

                    // 删除报纸中相关的人物知识
                    knowledgeMapper.newspaperPersonalDelete(knowledge);
                    knowledgeMapper.newspaperPersonalRefDelete(knowledge);

                    // 删除人物知识中附属表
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
            }
            case "机构": {
                // Organization branch. Its order matches the event branch: delete by rid first,
                // then relation, book, formal, temp, chart, newspaper and child tables by pair.
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());

                    // 删除机构知识
                    orgService.deleteOrgById(knowledge.getRid());

                    // 删除关联关系表
                    knowledgeMapper.relationDelete(knowledge);

                    // 删除书本中相关的机构知识
                    knowledgeMapper.bookOrgDelete(knowledge);
                    knowledgeMapper.bookOrgRefDelete(knowledge);

                    // 删除机构库中所有相关机构知识数据
                    knowledgeMapper.orgDelete(knowledge);

                    // 删除机构库临时表中相关机构知识
                    knowledgeMapper.orgTempDelete(knowledge);

                    // 删除图片中相关的机构知识
                    knowledgeMapper.chartOrgDelete(knowledge);
                    knowledgeMapper.chartOrgRefDelete(knowledge);

                    // 删除报纸中相关的机构知识
                    knowledgeMapper.newspaperOrgDelete(knowledge);
                    knowledgeMapper.newspaperOrgRefDelete(knowledge);

                    // 删除机构知识所有相关数据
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
            }
            case "地理": {
                // Place branch, matched by 地理. It removes the same set of tables that logicDelete
                // flags for places.
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());

                    // 删除地理知识
                    geographicalService.deleteGeographicalById(knowledge.getRid());

                    // 删除关联关系表
                    knowledgeMapper.relationDelete(knowledge);

                    // 删除书本中相关的地理知识
                    knowledgeMapper.bookGeographicalDelete(knowledge);
                    knowledgeMapper.bookGeographicalRefDelete(knowledge);

                    // 删除地理库中相关知识
                    knowledgeMapper.geographicalDelete(knowledge);

                    // 删除地理库临时表中相关的地理信息
                    knowledgeMapper.geographicalTempDelete(knowledge);

                    // 删除图片中相关的地理知识
                    knowledgeMapper.chartGeographicalDelete(knowledge);
                    knowledgeMapper.chartGeographicalRefDelete(knowledge);

                    // 删除报纸中相关的地理知识
                    knowledgeMapper.newspaperGeographicalDelete(knowledge);
                    knowledgeMapper.newspaperGeographicalRefDelete(knowledge);

                    // 删除地理中附属表
                    knowledgeMapper.geographicalAbbreviateDelete(knowledge);
                    knowledgeMapper.geographicalAzimuthDelete(knowledge);
                    knowledgeMapper.geographicalCoordinateDelete(knowledge);
                    knowledgeMapper.geographicalEvolutionDelete(knowledge);
                    knowledgeMapper.geographicalJurisdictionDelete(knowledge);
                    knowledgeMapper.geographicalSourceDelete(knowledge);
                    knowledgeMapper.geographicalSubjectionDelete(knowledge);
                }
                break;
            }
            case "物产": {
                Product product = productService.selectProductById(knowledge.getRid());
                // Product branch. The product is deleted by rid, then the relation and the four
                // product tables are cleared by pair.
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());

                    // 删除物产知识
                    productService.deleteProductById(knowledge.getRid());

                    // 删除关联关系表
                    knowledgeMapper.relationDelete(knowledge);

                    // 删除物产库中相关主表和附属表
                    knowledgeMapper.productDelete(knowledge);
                    knowledgeMapper.productTempDelete(knowledge);
                    knowledgeMapper.productDesDelete(knowledge);
                    knowledgeMapper.productYieldDelete(knowledge);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
	
	/**
	 * Fills the model map with a knowledge record and its related lists, chosen by the record's type.
	 */
	@Override
	public void editKnowledge(String rid, String type, ModelMap mmap) {
		switch (type) {
		// Each branch follows the same order. It loads the main record of the working copy rid, puts it and its
		// sourceId in the map, then loads every related list by the record's identifier. The
		// lookups depend on the main record, so it must be loaded first.
		case "事件":
			// rid must be a temp-table rid, and a matching formal row must exist; if either lookup
			// returns nothing, the dereferences that follow throw.
			EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
			// The view is filled from the formal row, which is reached through the temp row's
			// sourceId and identifier rather than by rid.
			Event event = eventMapper.selectEventBySourceIdAndIdentifier(eventTemp.getSourceId(), eventTemp.getIdentifier());
			mmap.put("event", event);
			mmap.put("sourceId", event.getSourceId());
			// Each criteria object has only its identifier set, so each list holds whatever child
			// rows the service returns for that identifier.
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
			// Person branch. Its child lists come from identifier-specific service methods instead
			// of criteria objects, and the native-place list is stored under the key
			// personalNativePlaces.
			PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
			Personal Personal = personalMapper.selectPersonalBySourceIdAndIdentifier(personalTemp.getSourceId(), personalTemp.getIdentifier());
			mmap.put("personal", Personal);
			mmap.put("sourceId", Personal.getSourceId());
			List<PersonalBiography> biographyList = personalBiographyService.selectPersonalBiographyByIdentifier(Personal.getIdentifier());
			mmap.put("biographyList", biographyList);
			List<PersonalEmployment> personalEmploymentsList = personalEmploymentService.selectPersonalEmploymentByIdentifier(Personal.getIdentifier());
			mmap.put("personalEmploymentsList", personalEmploymentsList);
			List<PersonalKinship> personalKinshipsList = personalKinshipService.selectPersonalKinshipByIdentifier(Personal.getIdentifier());
			mmap.put("personalKinshipsList", personalKinshipsList);
			List<PersonalNationality> personalNationalityList = personalNationalityService.selectPersonalNationalityByIdentifier(Personal.getIdentifier());
			mmap.put("personalNationalityList", personalNationalityList);
			List<PersonalNativePlace> personalNativePlacesList = personalNativePlaceService.selectPersonalNativePlaceByIdentifier(Personal.getIdentifier());
			mmap.put("personalNativePlaces", personalNativePlacesList);
			List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.selectPersonalNonKinshipByIdentifier(Personal.getIdentifier());
			mmap.put("personalNonKinshipList", personalNonKinshipList);
			List<PersonalNotes> personalNotesList = personalNotesService.selectPersonalNotesByIdentifier(Personal.getIdentifier());
			mmap.put("personalNotesList", personalNotesList);
			break;
		case "机构":
			// Organization branch. It loads eight child lists, each with its own map key,
			// including the previous and next organizations.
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
		case "物产":
			// Product branch. It loads only the description list and the yield list.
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
		case "地理":
			// Place branch, matched by 地理. It loads seven child lists, including variant names,
			// under their own map keys.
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
		// Any other label, including a null-safe miss, leaves the map unchanged; a null type still
		// throws in the String switch.
		default:
			break;
		}
	}

    /**
     * Creates or updates a person from one JSON payload, mirrors the person onto its temp row,
     * optionally links it to a newspaper item, and then syncs seven child arrays. A non-empty
     * baseData.rid selects update and an empty one selects insert.
     */
    @Override
    public void addOrUpdatePersonal(JSONObject jsonObject) {
        // baseData must be present. Each field is read as a string, and fastjson returns null for
        // a missing key, so that null is then written onto the record.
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
        // isInsert controls two later steps: whether the newspaper link is created, and whether an
        // empty child array clears the stored rows.
        boolean isInsert = false;
        Personal personal;
        // rid不为空则为修改操作，否则为添加
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            // Edit path. The stored record is loaded and then overwritten field by field, so rid
            // must name an existing person.
            personal = personalService.selectPersonalById(rid);
        } else {
            personal = new Personal();
            personal.setRid(IdUtils.simpleUUID());
            // Only new persons get "C.E." as the default for both date roles; on update the stored
            // roles are kept.
            personal.setBirthDateRole("C.E.");
            personal.setDeathDateRole("C.E.");
            // 取出此来源下最大的人物标识
            String maxIdentifier = personalService.selectMaxIdentifierBySourceId(sourceId);
            // 为空，说明此来源无人物，则为第一个
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
                // No person exists yet for this source, so numbering starts at 1. Example: source
                // S1 gives S1RW00001.
                maxIdentifier = sourceId + "RW00001";
            } else {
                // 取出数字再自加
                maxIdentifier = sourceId + "RW" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "RW", "")) + 1);
            }
            // Example of the else branch: max S1RW00041, strip S1RW to get 00041, parse 41, add 1
            // to get 42, format as 00042, result S1RW00042. The suffix must parse as an integer or
            // Integer.valueOf throws, and values above 99999 print with six digits.
            personal.setIdentifier(maxIdentifier);
            personal.setSourceId(sourceId);
            // 查询来源的名字
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setSourceId(sourceId);
            // The newspaper title becomes sourceName. get(0) needs at least one properties row for
            // the source, and takes the first row when there are several.
            String sourceName = newspaperPropertiesMapper.selectNewspaperPropertiesList(newspaperProperties).get(0).getTitle();
            personal.setSourceName(sourceName);
            // New persons created here always carry source type "120".
            personal.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
        }
        // These six fields are replaced on both paths, so a key left out of baseData clears the
        // stored value on update.
        personal.setGender(gender);
        personal.setPeriod(period);
        personal.setPersonalName(personalName);
        personal.setBirthDate(birthDate);
        personal.setDeathDate(deathDate);
        personal.setPersonalNameIndex(personalNameIndex);
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            // Update path. The formal row is written first, then the temp row for the same pair is
            // refreshed from it. rid is left out of the copy, so the temp row keeps its own
            // primary key; the temp row must exist.
            personalService.updatePersonal(personal);
            PersonalTemp personalTemp = personalTempMapper.selectPersonalTempBySourceIdAndIdentifier(personal.getSourceId(), personal.getIdentifier());
            BeanUtils.copyProperties(personal, personalTemp, "rid");
            personalTempMapper.updatePersonalTemp(personalTemp);
        } else {
            // Insert path. The whole record, rid included, is copied, so the new temp row starts
            // with the formal row's rid and field values.
            personalService.insertPersonal(personal);
            PersonalTemp personalTemp = new PersonalTemp();
            BeanUtils.copyProperties(personal, personalTemp);
            personalTempMapper.insertPersonalTemp(personalTemp);
            isInsert = true;
        }
        // 新增人物时关联到给定的标识
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier) && isInsert) {
            // A link is made only for a new person and only when the caller names a newspaper
            // item. pzIdentifier becomes the link identifier, and the person identifier goes into
            // refSourceIdentifier with type RW.
            NewspaperPersonal newspaperPersonal = new NewspaperPersonal();
            newspaperPersonal.setRid(IdUtils.simpleUUID());
            newspaperPersonal.setNewspaperSourceId(sourceId);
            newspaperPersonal.setIdentifier(pzIdentifier);
            newspaperPersonal.setPersonalName(personal.getPersonalName());
            newspaperPersonal.setRefSourceIdentifier(personal.getIdentifier());
            newspaperPersonal.setRefSourceType("RW");
            newspaperPersonalService.insertNewspaperPersonal(newspaperPersonal);
        }
        // 生平处理
        JSONArray biographys = jsonObject.getJSONArray("biographys");
        // The biographys key must be present; a missing key returns null and size() throws. An
        // item with a rid updates that stored row's text, and an item without one inserts a new
        // row under the person identifier.
        for (int i = 0; i < biographys.size(); i++) {
            JSONObject biography = biographys.getJSONObject(i);
            String biographyRid = biography.getString("rid");
            String biographyStr = biography.getString("biography");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(biographyRid)) {
                // The item's rid must name a stored biography row. Only the biography text is
                // changed.
                PersonalBiography personalBiography = personalBiographyService.selectPersonalBiographyById(biographyRid);
                personalBiography.setBiography(biographyStr);
                personalBiographyService.updatePersonalBiography(personalBiography);
            } else {
                PersonalBiography personalBiography = new PersonalBiography();
                personalBiography.setRid(IdUtils.simpleUUID());
                personalBiography.setIdentifier(personal.getIdentifier());
                personalBiography.setSourceId(sourceId);
                personalBiography.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                personalBiography.setBiography(biographyStr);
                // Each new biography row gets orderNum 1, so rows added in one call all share that
                // order number.
                personalBiography.setOrderNum(1);
                personalBiographyService.insertPersonalBiography(personalBiography);
            }
        }
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && biographys.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalBiography> list = personalBiographyService.selectPersonalBiographyByIdentifier(personal.getIdentifier());
            // Runs only on update with an empty array, and deletes every stored biography for the
            // identifier one at a time. A non-empty array never deletes rows that are not in it.
            list.forEach(eve -> personalBiographyService.deletePersonalBiographyById(eve.getRid()));
        }

        // 就业处理
        JSONArray personalEmployments = jsonObject.getJSONArray("employment");
        // Employment items carry five fields. Unlike the other arrays, one object is built for
        // both paths, and update or insert is decided a second time from the same rid.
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
                // The item's rid must name a stored employment row. All five fields below are then
                // overwritten.
                personalEmployment = personalEmploymentService.selectPersonalEmploymentById(employmentRid);
            } else {
                personalEmployment = new PersonalEmployment();
                personalEmployment.setRid(IdUtils.simpleUUID());
                personalEmployment.setIdentifier(personal.getIdentifier());
                personalEmployment.setSourceId(sourceId);
                // New employment rows get source type "h0". The other child tables use "120".
                personalEmployment.setSourceType("h0");
                personalEmployment.setOrderNum(1);
            }
            // The five fields are set on both paths, so a key missing from an item clears that
            // field when an existing row is updated.
            personalEmployment.setInstitution(institution);
            personalEmployment.setPosition(position);
            personalEmployment.setOrganizationAddress(organizationAddress);
            personalEmployment.setEmployTime(employTime);
            personalEmployment.setEmployTime2(employTime2);
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(employmentRid)) {
                personalEmploymentService.updatePersonalEmployment(personalEmployment);
            } else {
                personalEmploymentService.insertPersonalEmployment(personalEmployment);
            }
        }
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && personalEmployments.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalEmployment> list = personalEmploymentService.selectPersonalEmploymentByIdentifier(personal.getIdentifier());
            // Clears all stored employment rows only when this is an update and the array is
            // empty.
            list.forEach(eve -> personalEmploymentService.deletePersonalEmploymentById(eve.getRid()));
        }

        // 亲属处理
        JSONArray kinships = jsonObject.getJSONArray("kinships");
        // Kinship items hold the relation text and the related person. An item with a rid
        // overwrites both fields; an item without one inserts a new row with RESOURCE_NEWSPAPER as
        // its source type.
        for (int i = 0; i < kinships.size(); i++) {
            JSONObject kinship = kinships.getJSONObject(i);
            String kinshipRid = kinship.getString("rid");
            String kinshipStr = kinship.getString("kinship");
            String kinshipPerson = kinship.getString("kinshipPerson");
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
                personalKinship.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                personalKinship.setKinship(kinshipStr);
                personalKinship.setKinshipPerson(kinshipPerson);
                personalKinshipService.insertPersonalKinship(personalKinship);
            }
        }
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && kinships.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalKinship> list = personalKinshipService.selectPersonalKinshipByIdentifier(personal.getIdentifier());
            // Clears all stored kinship rows only when this is an update and the array is empty.
            list.forEach(eve -> personalKinshipService.deletePersonalKinshipById(eve.getRid()));
        }

        // 非亲属处理
        JSONArray nonKinships = jsonObject.getJSONArray("nonKinships");
        // Non-kinship items follow the kinship pattern with nonKinship and nonKinshipPerson. The
        // item's rid is held in a local named kinshipRid.
        for (int i = 0; i < nonKinships.size(); i++) {
            JSONObject nonKinship = nonKinships.getJSONObject(i);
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
                personalNonKinship.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                personalNonKinship.setNonKinship(nonKinshipStr);
                personalNonKinship.setNonKinshipPerson(nonKinshipPerson);
                personalNonKinshipService.insertPersonalNonKinship(personalNonKinship);
            }
        }
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && nonKinships.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalNonKinship> list = personalNonKinshipService.selectPersonalNonKinshipByIdentifier(personal.getIdentifier());
            // Clears all stored non-kinship rows only when this is an update and the array is
            // empty.
            list.forEach(eve -> personalNonKinshipService.deletePersonalNonKinshipById(eve.getRid()));
        }
        // 国籍处理
        JSONArray nationalitys = jsonObject.getJSONArray("nationalitys");
        // Each nationality item carries one text field. An item with a rid overwrites it; an item
        // without one inserts a row under the person identifier.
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
                personalNationality.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                personalNationality.setNationality(nationalityStr);
                personalNationalityService.insertPersonalNationality(personalNationality);
            }
        }
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && nationalitys.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalNationality> list = personalNationalityService.selectPersonalNationalityByIdentifier(personal.getIdentifier());
            // Clears all stored nationality rows only when this is an update and the array is
            // empty.
            list.forEach(eve -> personalNationalityService.deletePersonalNationalityById(eve.getRid()));
        }

        // 籍贯处理
        JSONArray nativePlaces = jsonObject.getJSONArray("nativePlaces");
        // Native-place items carry one text field and are synced the same way as nationalities.
        for (int i = 0; i < nativePlaces.size(); i++) {
            JSONObject nativePlacesJsonObject = nativePlaces.getJSONObject(i);
            String nativePlaceRid = nativePlacesJsonObject.getString("rid");
            String nativePlaceStr = nativePlacesJsonObject.getString("nativePlace");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(nativePlaceRid)) {
                PersonalNativePlace personalNativePlace = personalNativePlaceService.selectPersonalNativePlaceById(nativePlaceRid);
                personalNativePlace.setNativePlace(nativePlaceStr);
                personalNativePlaceService.updatePersonalNativePlace(personalNativePlace);
            } else {
                PersonalNativePlace personalNativePlace = new PersonalNativePlace();
                personalNativePlace.setRid(IdUtils.simpleUUID());
                personalNativePlace.setIdentifier(personal.getIdentifier());
                personalNativePlace.setSourceId(sourceId);
                personalNativePlace.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                personalNativePlace.setNativePlace(nativePlaceStr);
                personalNativePlaceService.insertPersonalNativePlace(personalNativePlace);
            }
        }
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && nativePlaces.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalNativePlace> list = personalNativePlaceService.selectPersonalNativePlaceByIdentifier(personal.getIdentifier());
            // Clears all stored native-place rows only when this is an update and the array is
            // empty.
            list.forEach(eve -> personalNativePlaceService.deletePersonalNativePlaceById(eve.getRid()));
        }

        // 附注处理
        JSONArray notes = jsonObject.getJSONArray("notes");
        // Note items carry one text field. New rows take the sourceId sent in baseData.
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
                personalNotes.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                personalNotes.setNotes(notesStr);
                personalNotesService.insertPersonalNotes(personalNotes);
            }
        }
        // 如果是修改操作 且 提交的数量为0
        if (!isInsert && notes.size() == 0) {
            // 则把此人已有的记录删除
            List<PersonalNotes> list = personalNotesService.selectPersonalNotesByIdentifier(personal.getIdentifier());
            // Clears all stored note rows only when this is an update and the notes array is
            // empty. This is the last step of the method.
            list.forEach(eve -> personalNotesService.deletePersonalNotesById(eve.getRid()));
        }
    }

    /**
     * Adds or updates an event and syncs its abbreviations, achievements, descriptions,
     * personal records and places.
     */
    @Override
    public void addOrUpdateEvent(JSONObject jsonObject) {
        // baseData must be present. Each value is read as a string, and a missing key gives null,
        // which is written onto the event on both paths.
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        String sourceId = baseData.getString("sourceId");
        String pzIdentifier = baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");
        String chiEventName = baseData.getString("chiEventName");
        String chiEventNameIndex = baseData.getString("chiEventNameIndex");
        String engEventName = baseData.getString("engEventName");
        String type = baseData.getString("type");
        String startTime = baseData.getString("startTime");
        String endTime = baseData.getString("endTime");

        // Set only after a successful insert. It controls the newspaper link and the
        // clear-on-empty steps below.
        boolean isInsert = false;

        Event event;
        if (StringUtils.isNotEmpty(rid)) {
            // Edit path. rid must name a stored event, which is then overwritten field by field.
            event = eventService.selectEventById(rid);
        } else {
            event = new Event();
            event.setRid(IdUtils.simpleUUID());
            // Only new events get "C.E." as the default for both time roles; existing roles are
            // kept on update.
            event.setStartTimeRole("C.E.");
            event.setEndTimeRole("C.E.");

            String maxIdentifier = eventService.selectMaxIdentifierBySourceId(sourceId);
            if (StringUtils.isEmpty(maxIdentifier)) {
                // First event for this source. Example: source S1 gives S1SJ00001.
                maxIdentifier = sourceId + "SJ00001";
            } else {
                maxIdentifier = sourceId + "SJ" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "SJ", "")) + 1);
            }
            // Example of the else branch: max S1SJ00009, strip S1SJ, parse 9, add 1, result
            // S1SJ00010. The suffix must be numeric or Integer.valueOf throws.
            event.setIdentifier(maxIdentifier);

            event.setSourceId(sourceId);

            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setSourceId(sourceId);
            // Needs at least one newspaper properties row for sourceId; the first row's title
            // becomes sourceName.
            String sourceName = newspaperPropertiesMapper.selectNewspaperPropertiesList(newspaperProperties).get(0).getTitle();

            event.setSourceName(sourceName);
            event.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
        }

        // Both paths replace these six fields, so a key left out of baseData clears the stored
        // value.
        event.setChiEventName(chiEventName);
        event.setChiEventNameIndex(chiEventNameIndex);
        event.setEngEventName(engEventName);
        event.setType(type);
        event.setStartTime(startTime);
        event.setEndTime(endTime);

        if (StringUtils.isNotEmpty(rid)) {
            // The formal row is written first, then copied onto the temp row for the same pair
            // with rid excluded. The temp row must already exist.
            eventService.updateEvent(event);
            EventTemp eventTemp = eventTempMapper.selectEventTempBySourceIdAndIdentifier(event.getSourceId(), event.getIdentifier());
            BeanUtils.copyProperties(event, eventTemp, "rid");
            eventTempMapper.updateEventTemp(eventTemp);
        } else {
            // On insert the temp row is built from the full event, rid included, after the formal
            // row has been inserted.
            eventService.insertEvent(event);
            EventTemp eventTemp = new EventTemp();
            BeanUtils.copyProperties(event, eventTemp);
            eventTempMapper.insertEventTemp(eventTemp);
            isInsert = true;
        }
        if (StringUtils.isNotEmpty(pzIdentifier) && isInsert) {
            // A link is made only for a new event with a pzIdentifier. The link stores the Chinese
            // event name and refers to the event identifier with type SJ.
            NewspaperEvent newspaperEvent = new NewspaperEvent();
            newspaperEvent.setRid(IdUtils.simpleUUID());
            newspaperEvent.setNewspaperSourceId(sourceId);
            newspaperEvent.setIdentifier(pzIdentifier);
            newspaperEvent.setEventName(event.getChiEventName());
            newspaperEvent.setRefSourceIdentifier(event.getIdentifier());
            newspaperEvent.setRefSourceType("SJ");
            newspaperEventService.insertNewspaperEvent(newspaperEvent);
        }

        // For each array item, a non-empty rid updates that existing row's single value field.
        // Otherwise a new row is inserted under this event's identifier, with source type "120".
        JSONArray abbreviates = jsonObject.getJSONArray("abbreviates");
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject(i);
            String abbreviateRid = abbreviate.getString("rid");
            String abbreviatedEventName = abbreviate.getString("abbreviatedEventName");
            if (StringUtils.isNotEmpty(abbreviateRid)) {
                EventAbbreviate eventAbbreviate = eventAbbreviateService.selectEventAbbreviateById(abbreviateRid);
                eventAbbreviate.setAbbreviatedEventName(abbreviatedEventName);
                eventAbbreviateService.updateEventAbbreviate(eventAbbreviate);
            } else {
                EventAbbreviate eventAbbreviate = new EventAbbreviate();
                eventAbbreviate.setRid(IdUtils.simpleUUID());
                eventAbbreviate.setIdentifier(event.getIdentifier());
                eventAbbreviate.setSourceId(sourceId);
                eventAbbreviate.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                eventAbbreviate.setAbbreviatedEventName(abbreviatedEventName);

                eventAbbreviateService.insertEventAbbreviate(eventAbbreviate);
            }
        }

        // Only an update with an empty abbreviates array removes stored abbreviations, and it
        // removes all of them. Items left out of a non-empty array stay stored.
        if (!isInsert && abbreviates.size() == 0) {
            EventAbbreviate eventAbbreviate = new EventAbbreviate();
            eventAbbreviate.setIdentifier(event.getIdentifier());
            List<EventAbbreviate> list = eventAbbreviateService.selectEventAbbreviateList(eventAbbreviate);
            list.forEach(eve -> {
                eventAbbreviateService.deleteEventAbbreviateById(eve.getRid());
            });
        }

        JSONArray achievements = jsonObject.getJSONArray("achievements");
        // Achievement items are read from the achievements key, and each holds one achievement
        // text.
        for (int i = 0; i < achievements.size(); i++) {
            JSONObject achievement = achievements.getJSONObject(i);
            String achievementRid = achievement.getString("rid");
            String achievementName = achievement.getString("achievement");
            if (StringUtils.isNotEmpty(achievementRid)) {
                EventAchievement eventAchievement = eventAchievementService.selectEventAchievementById(achievementRid);
                eventAchievement.setAchievement(achievementName);
                eventAchievementService.updateEventAchievement(eventAchievement);
            } else {
                EventAchievement eventAchievement = new EventAchievement();
                eventAchievement.setRid(IdUtils.simpleUUID());
                eventAchievement.setIdentifier(event.getIdentifier());
                eventAchievement.setSourceId(sourceId);
                eventAchievement.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                eventAchievement.setAchievement(achievementName);

                eventAchievementService.insertEventAchievement(eventAchievement);
            }
        }

        // Clears every stored achievement for the identifier only on update with an empty array.
        if (!isInsert && achievements.size() == 0) {
            EventAchievement eventAchievement = new EventAchievement();
            eventAchievement.setIdentifier(event.getIdentifier());
            List<EventAchievement> list = eventAchievementService.selectEventAchievementList(eventAchievement);
            list.forEach(eve -> {
                eventAchievementService.deleteEventAchievementById(eve.getRid());
            });
        }

        JSONArray des = jsonObject.getJSONArray("des");
        // Description items are read from the des key, and each holds one description text.
        for (int i = 0; i < des.size(); i++) {
            JSONObject kinship = des.getJSONObject(i);
            String eventDesRid = kinship.getString("rid");
            String description = kinship.getString("description");
            if (StringUtils.isNotEmpty(eventDesRid)) {
                EventDes eventDes = eventDesService.selectEventDesById(eventDesRid);
                eventDes.setDescription(description);
                eventDesService.updateEventDes(eventDes);
            } else {
                EventDes eventDes = new EventDes();
                eventDes.setRid(IdUtils.simpleUUID());
                eventDes.setIdentifier(event.getIdentifier());
                eventDes.setSourceId(sourceId);
                eventDes.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                eventDes.setDescription(description);

                eventDesService.insertEventDes(eventDes);
            }
        }

        // Clears every stored description for the identifier only on update with an empty array.
        if (!isInsert && des.size() == 0) {
            EventDes eventDes = new EventDes();
            eventDes.setIdentifier(event.getIdentifier());
            List<EventDes> list = eventDesService.selectEventDesList(eventDes);
            list.forEach(eve -> {
                eventDesService.deleteEventDesById(eve.getRid());
            });
        }

        JSONArray personal = jsonObject.getJSONArray("personals");
        // Person items are read from the personals key. Each holds a name and a description, and
        // both are overwritten on update.
        for (int i = 0; i < personal.size(); i++) {
            JSONObject nonKinship = personal.getJSONObject(i);
            String personalRid = nonKinship.getString("rid");
            String personalName = nonKinship.getString("personalName");
            String personalDes = nonKinship.getString("personalDes");
            if (StringUtils.isNotEmpty(personalRid)) {
                EventPersonal eventPersonal = eventPersonalService.selectEventPersonalById(personalRid);
                eventPersonal.setPersonalName(personalName);
                eventPersonal.setPersonalDescription(personalDes);
                eventPersonalService.updateEventPersonal(eventPersonal);
            } else {
                EventPersonal eventPersonal = new EventPersonal();
                eventPersonal.setRid(IdUtils.simpleUUID());
                eventPersonal.setIdentifier(event.getIdentifier());
                eventPersonal.setSourceId(sourceId);
                eventPersonal.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                eventPersonal.setPersonalName(personalName);
                eventPersonal.setPersonalDescription(personalDes);

                eventPersonalService.insertEventPersonal(eventPersonal);
            }
        }

        // Clears every stored event-person row for the identifier only on update with an empty
        // array.
        if (!isInsert && personal.size() == 0) {
            EventPersonal eventPersonal = new EventPersonal();
            eventPersonal.setIdentifier(event.getIdentifier());
            List<EventPersonal> list = eventPersonalService.selectEventPersonalList(eventPersonal);
            list.forEach(eve -> {
                eventPersonalService.deleteEventPersonalById(eve.getRid());
            });
        }

        JSONArray eventPlaces = jsonObject.getJSONArray("place");
        // Place items are read from the place key, and each holds one place text.
        for (int i = 0; i < eventPlaces.size(); i++) {
            JSONObject place = eventPlaces.getJSONObject(i);
            String placeRid = place.getString("rid");
            String placeStr = place.getString("place");
            if (StringUtils.isNotEmpty(placeRid)) {
                EventPlace eventPlace = eventPlaceService.selectEventPlaceById(placeRid);
                eventPlace.setPlace(placeStr);
                eventPlaceService.updateEventPlace(eventPlace);
            } else {
                EventPlace eventPlace = new EventPlace();
                eventPlace.setRid(IdUtils.simpleUUID());
                eventPlace.setIdentifier(event.getIdentifier());
                eventPlace.setSourceId(sourceId);
                eventPlace.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                eventPlace.setPlace(placeStr);

                eventPlaceService.insertEventPlace(eventPlace);
            }
        }

        // Clears every stored event place only on update with an empty place array. This is the
        // last step of the method.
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
    public void addOrUpdateGeographical ( JSONObject jsonObject )
    {
        // 基本信息
        JSONObject baseData = jsonObject.getJSONObject( "baseData" );
        // sourceId decides the identifier prefix and the newspaper whose title is stored. On
        // update it is also written onto new child rows, while the stored place keeps its own
        // sourceId.
        String sourceId = baseData.getString( "sourceId" );
        String pzIdentifier = baseData.getString( "pzIdentifier" );
        String rid = baseData.getString( "rid" );
        String geographicalName = baseData.getString( "geographicalName" );

        // 地理事物名称索引
        String geographicalNameIndex = baseData.getString( "geographicalNameIndex" );
        // Both the raw time and the formatted time are read and stored for start and end. This
        // method does not derive one from the other.
        String startTime = baseData.getString( "startTime" );
        String fmtStartTime = baseData.getString( "fmtStartTime" );
        String endTime = baseData.getString( "endTime" );
        String fmtEndTime = baseData.getString( "fmtEndTime" );
        // 行政级别
        String administrativeLevel = baseData.getString( "administrativeLevel" );

        Geographical geographical;
        boolean isInsert = false;
        // A non-empty rid loads the stored place for update, so it must name an existing row.
        if ( org.apache.commons.lang3.StringUtils.isNotEmpty( rid ) )
            geographical = geographicalService.selectGeographicalById( rid );
        else
        {
            geographical = new Geographical();
            geographical.setRid( IdUtils.simpleUUID() );
            // New places get "C.E." as the default for both time roles; on update the stored roles
            // are kept.
            geographical.setStartTimeRole( "C.E." );
            geographical.setEndTimeRole( "C.E." );
            // 自动生成识别号
            String maxIdentifier = geographicalService.selectMaxIdentifierBySourceId( sourceId );
            if ( org.apache.commons.lang3.StringUtils.isEmpty( maxIdentifier ) )
                maxIdentifier = sourceId + "DM" + "00001";
            else
            {
                // Example: max S1DM00012 gives S1DM00013. An empty max gives S1DM00001 instead, as
                // in the branch above.
                maxIdentifier = sourceId + "DM" + String.format( "%05d", Integer.valueOf( maxIdentifier.replace( sourceId + "DM", "" ) ) + 1 );
            }

            geographical.setIdentifier( maxIdentifier );
            geographical.setSourceId( sourceId );
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setSourceId( sourceId );
            // Needs at least one newspaper properties row for sourceId. The first row's title
            // becomes sourceName.
            String sourceName = newspaperPropertiesMapper.selectNewspaperPropertiesList( newspaperProperties ).get( 0 ).getTitle();
            geographical.setSourceName( sourceName );
            // Source type "120" is also stamped on every child row created below, so these values
            // change together.
            geographical.setSourceType( ResourceTypeConstants.RESOURCE_NEWSPAPER );
        }

        // These seven fields are replaced on both paths, including administrativeLevel, so keys
        // left out clear the stored values.
        geographical.setGeographicalName( geographicalName );
        geographical.setGeographicalNameIndex( geographicalNameIndex );
        geographical.setStartTime( startTime );
        geographical.setFmtStartTime( fmtStartTime );
        geographical.setEndTime( endTime );
        geographical.setFmtEndTime( fmtEndTime );
        geographical.setAdministrativeLevel( administrativeLevel );
        if ( org.apache.commons.lang3.StringUtils.isNotEmpty( rid ) )
        {
            // The formal row is written first, then copied onto the temp row for the same pair
            // with rid excluded. That temp row must exist.
            geographicalService.updateGeographical( geographical );
            GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier(geographical.getSourceId(), geographical.getIdentifier());
            BeanUtils.copyProperties(geographical, geographicalTemp, "rid");
            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
        }
        else
        {
            // On insert the temp row copies the whole place, rid included.
            geographicalService.insertGeographical( geographical );
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            BeanUtils.copyProperties(geographical, geographicalTemp);
            geographicalTempMapper.insertGeographicalTemp(geographicalTemp);
            isInsert = true;
        }
        // 自动生成报纸与地理事物关联表
        if ( org.apache.commons.lang3.StringUtils.isNotEmpty( pzIdentifier ) && isInsert )
        {
            // A link is made only for a new place with a pzIdentifier. It records the place name
            // and refers to the place identifier with type DM.
            NewspaperGeographical newspaperGeographical = new NewspaperGeographical();
            newspaperGeographical.setRid( IdUtils.simpleUUID() );
            newspaperGeographical.setNewspaperSourceId( sourceId );
            newspaperGeographical.setIdentifier( pzIdentifier );
            newspaperGeographical.setGeographicalName( geographical.getGeographicalName() );
            newspaperGeographical.setRefSourceIdentifier( geographical.getIdentifier() );
            newspaperGeographical.setRefSourceType( "DM" );
            newspaperGeographicalService.insertNewspaperGeographical( newspaperGeographical );
        }

        // 简称
        JSONArray abbreviates = jsonObject.getJSONArray( "abbreviate" );
        // Abbreviation items come from the abbreviate key. A rid updates the stored abbreviated
        // name; no rid inserts a new row under the place identifier.
        for ( int i = 0; i < abbreviates.size(); i++ )
        {
            JSONObject abbreviate = abbreviates.getJSONObject( i );
            String abbreviateRid = abbreviate.getString( "rid" );
            String abbreviatedGeographicalName = abbreviate.getString( "abbreviatedGeographicalName" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( abbreviateRid ) )
            {
                GeographicalAbbreviate geographicalAbbreviate = geographicalAbbreviateService.selectGeographicalAbbreviateById( abbreviateRid );
                geographicalAbbreviate.setAbbreviatedGeographicalName( abbreviatedGeographicalName );
                geographicalAbbreviateService.updateGeographicalAbbreviate( geographicalAbbreviate );
            }
            else
            {
                GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
                geographicalAbbreviate.setRid( IdUtils.simpleUUID() );
                geographicalAbbreviate.setIdentifier( geographical.getIdentifier() );
                geographicalAbbreviate.setSourceId( sourceId );
                geographicalAbbreviate.setSourceType( ResourceTypeConstants.RESOURCE_NEWSPAPER );
                geographicalAbbreviate.setAbbreviatedGeographicalName( abbreviatedGeographicalName );
                geographicalAbbreviateService.insertGeographicalAbbreviate( geographicalAbbreviate );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && abbreviates.size() == 0 )
        {
            GeographicalAbbreviate geographicalAbbreviate = new GeographicalAbbreviate();
            geographicalAbbreviate.setIdentifier( geographical.getIdentifier() );
            List<GeographicalAbbreviate> list = geographicalAbbreviateService.selectGeographicalAbbreviateList( geographicalAbbreviate );
            // Update with an empty array deletes every stored abbreviation for the identifier. A
            // non-empty array leaves rows it omits in place.
            list.forEach( eve -> geographicalAbbreviateService.deleteGeographicalAbbreviateById( eve.getRid() ) );
        }

        // 方位角
        JSONArray azimuths = jsonObject.getJSONArray( "azimuth" );
        // Azimuth items come from the azimuth key, and each holds one azimuth text.
        for ( int i = 0; i < azimuths.size(); i++ )
        {
            JSONObject abbreviate = azimuths.getJSONObject( i );
            String azimuthRid = abbreviate.getString( "rid" );
            String azimuthStr = abbreviate.getString( "azimuth" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( azimuthRid ) )
            {
                GeographicalAzimuth geographicalAzimuth = geographicalAzimuthService.selectGeographicalAzimuthById( azimuthRid );
                geographicalAzimuth.setAzimuth( azimuthStr );
                geographicalAzimuthService.updateGeographicalAzimuth( geographicalAzimuth );
            }
            else
            {
                GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
                geographicalAzimuth.setRid( IdUtils.simpleUUID() );
                geographicalAzimuth.setIdentifier( geographical.getIdentifier() );
                geographicalAzimuth.setSourceId( sourceId );
                geographicalAzimuth.setSourceType( ResourceTypeConstants.RESOURCE_NEWSPAPER );
                geographicalAzimuth.setAzimuth( azimuthStr );
                geographicalAzimuthService.insertGeographicalAzimuth( geographicalAzimuth );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && azimuths.size() == 0 )
        {
            GeographicalAzimuth geographicalAzimuth = new GeographicalAzimuth();
            geographicalAzimuth.setIdentifier( geographical.getIdentifier() );
            List<GeographicalAzimuth> list = geographicalAzimuthService.selectGeographicalAzimuthList( geographicalAzimuth );
            // Clears every stored azimuth only on update with an empty array.
            list.forEach( eve -> geographicalAzimuthService.deleteGeographicalAzimuthById( eve.getRid() ) );
        }

        // 经纬线
        JSONArray coordinates = jsonObject.getJSONArray( "coordinate" );
        // Coordinate items come from the coordinate key, and each holds one coordinate text.
        for ( int i = 0; i < coordinates.size(); i++ )
        {
            JSONObject abbreviate = coordinates.getJSONObject( i );
            String azimuthRid = abbreviate.getString( "rid" );
            String coordinateStr = abbreviate.getString( "coordinate" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( azimuthRid ) )
            {
                GeographicalCoordinate geographicalCoordinate = geographicalCoordinateService.selectGeographicalCoordinateById( azimuthRid );
                geographicalCoordinate.setCoordinate( coordinateStr );
                geographicalCoordinateService.updateGeographicalCoordinate( geographicalCoordinate );
            }
            else
            {
                GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
                geographicalCoordinate.setRid( IdUtils.simpleUUID() );
                geographicalCoordinate.setIdentifier( geographical.getIdentifier() );
                geographicalCoordinate.setSourceId( sourceId );
                geographicalCoordinate.setSourceType( ResourceTypeConstants.RESOURCE_NEWSPAPER );
                geographicalCoordinate.setCoordinate( coordinateStr );
                geographicalCoordinateService.insertGeographicalCoordinate( geographicalCoordinate );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && coordinates.size() == 0 )
        {
            GeographicalCoordinate geographicalCoordinate = new GeographicalCoordinate();
            geographicalCoordinate.setIdentifier( geographical.getIdentifier() );
            List<GeographicalCoordinate> list = geographicalCoordinateService.selectGeographicalCoordinateList( geographicalCoordinate );
            // Clears every stored coordinate only on update with an empty array.
            list.forEach( eve -> geographicalCoordinateService.deleteGeographicalCoordinateById( eve.getRid() ) );
        }

        // 演变
        JSONArray evolutions = jsonObject.getJSONArray( "evolution" );
        // Evolution items carry two times, an event type and notes. One object serves both paths,
        // and the rid is tested again before the write.
        for ( int i = 0; i < evolutions.size(); i++ )
        {
            JSONObject abbreviate = evolutions.getJSONObject( i );
            String evolutionRid = abbreviate.getString( "rid" );
            String evolutionTime = abbreviate.getString( "evolutionTime" );
            String evolutionTime2 = abbreviate.getString( "evolutionTime2" );
            String evolutionEventType = abbreviate.getString( "evolutionEventType" );
            String notes = abbreviate.getString( "notes" );
            GeographicalEvolution geographicalEvolution;
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( evolutionRid ) )
            {
                geographicalEvolution = geographicalEvolutionService.selectGeographicalEvolutionById( evolutionRid );
            }
            else
            {
                geographicalEvolution = new GeographicalEvolution();
                geographicalEvolution.setRid( IdUtils.simpleUUID() );
                geographicalEvolution.setIdentifier( geographical.getIdentifier() );
                geographicalEvolution.setSourceId( sourceId );
                geographicalEvolution.setSourceType( ResourceTypeConstants.RESOURCE_NEWSPAPER );
                // Only new evolution rows get "C.E." as their time role; updated rows keep their
                // stored role.
                geographicalEvolution.setEvolutionTimeRole( "C.E." );
            }
            // All four fields are set on both paths, so keys missing from an item clear them on
            // update.
            geographicalEvolution.setEvolutionTime( evolutionTime );
            geographicalEvolution.setEvolutionTime2( evolutionTime2 );
            geographicalEvolution.setEvolutionEventType( evolutionEventType );
            geographicalEvolution.setNotes( notes );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( evolutionRid ) )
                geographicalEvolutionService.updateGeographicalEvolution( geographicalEvolution );
            else
                geographicalEvolutionService.insertGeographicalEvolution( geographicalEvolution );
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && evolutions.size() == 0 )
        {
            // Clears every stored evolution row only on update with an empty array.
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setIdentifier( geographical.getIdentifier() );
            List<GeographicalEvolution> list = geographicalEvolutionService.selectGeographicalEvolutionList( geographicalEvolution );
            list.forEach( eve -> geographicalEvolutionService.deleteGeographicalEvolutionById( eve.getRid() ) );
        }

        // 管辖机构
        JSONArray jurisdictions = jsonObject.getJSONArray( "jurisdiction" );
        // Jurisdiction items come from the jurisdiction key, and each holds one text field.
        for ( int i = 0; i < jurisdictions.size(); i++ )
        {
            JSONObject jurisdiction = jurisdictions.getJSONObject( i );
            String jurisdictionRid = jurisdiction.getString( "rid" );
            String jurisdictionStr = jurisdiction.getString( "jurisdiction" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( jurisdictionRid ) )
            {
                GeographicalJurisdiction geographicalJurisdiction = geographicalJurisdictionService.selectGeographicalJurisdictionById( jurisdictionRid );
                geographicalJurisdiction.setJurisdiction( jurisdictionStr );
                geographicalJurisdictionService.updateGeographicalJurisdiction( geographicalJurisdiction );
            }
            else
            {
                GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
                geographicalJurisdiction.setRid( IdUtils.simpleUUID() );
                geographicalJurisdiction.setIdentifier( geographical.getIdentifier() );
                geographicalJurisdiction.setSourceId( sourceId );
                geographicalJurisdiction.setSourceType( ResourceTypeConstants.RESOURCE_NEWSPAPER );
                geographicalJurisdiction.setJurisdiction( jurisdictionStr );
                geographicalJurisdictionService.insertGeographicalJurisdiction( geographicalJurisdiction );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && jurisdictions.size() == 0 )
        {
            GeographicalJurisdiction geographicalJurisdiction = new GeographicalJurisdiction();
            geographicalJurisdiction.setIdentifier( geographical.getIdentifier() );
            List<GeographicalJurisdiction> list = geographicalJurisdictionService.selectGeographicalJurisdictionList( geographicalJurisdiction );
            // Clears every stored jurisdiction row only on update with an empty array.
            list.forEach( eve -> geographicalJurisdictionService.deleteGeographicalJurisdictionById( eve.getRid() ) );
        }

        // 下属机构
        JSONArray subjections = jsonObject.getJSONArray( "subjection" );
        // Subjection items come from the subjection key. Their text is read from
        // underJurisdiction.
        for ( int i = 0; i < subjections.size(); i++ )
        {
            JSONObject jurisdiction = subjections.getJSONObject( i );
            String underJurisdictionStrRid = jurisdiction.getString( "rid" );
            String underJurisdictionStr = jurisdiction.getString( "underJurisdiction" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( underJurisdictionStrRid ) )
            {
                GeographicalSubjection geographicalSubjection = geographicalSubjectionService.selectGeographicalSubjectionById( underJurisdictionStrRid );
                geographicalSubjection.setUnderJurisdiction( underJurisdictionStr );
                geographicalSubjectionService.updateGeographicalSubjection( geographicalSubjection );
            }
            else
            {
                GeographicalSubjection geographicalSubjection = new GeographicalSubjection();
                geographicalSubjection.setRid( IdUtils.simpleUUID() );
                geographicalSubjection.setIdentifier( geographical.getIdentifier() );
                geographicalSubjection.setSourceId( sourceId );
                geographicalSubjection.setSourceType( ResourceTypeConstants.RESOURCE_NEWSPAPER );
                geographicalSubjection.setUnderJurisdiction( underJurisdictionStr );
                geographicalSubjectionService.insertGeographicalSubjection( geographicalSubjection );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && subjections.size() == 0 )
        {
            GeographicalSubjection geographicalSubjection = new GeographicalSubjection();
            geographicalSubjection.setIdentifier( geographical.getIdentifier() );
            List<GeographicalSubjection> list = geographicalSubjectionService.selectGeographicalSubjectionList( geographicalSubjection );
            // Clears every stored subjection row only on update with an empty array.
            list.forEach( eve -> geographicalSubjectionService.deleteGeographicalSubjectionById( eve.getRid() ) );
        }

        // 变体名称
        JSONArray variantNames = jsonObject.getJSONArray( "variantName" );
        for ( int i = 0; i < variantNames.size(); i++ )
        {
            JSONObject jurisdiction = variantNames.getJSONObject( i );
            String underJurisdictionStrRid = jurisdiction.getString( "rid" );
            // In variant-name items, the geographicalName and geographicalNameType keys go to the
            // variantGeographicalName and variantGeographicalNameType fields.
            String geographicalNameStr = jurisdiction.getString( "geographicalName" );
            String geographicalType = jurisdiction.getString( "geographicalNameType" );
            if ( org.apache.commons.lang3.StringUtils.isNotEmpty( underJurisdictionStrRid ) )
            {
                GeographicalVariantName geographicalVariantName = geographicalVariantNameService.selectGeographicalVariantNameById( underJurisdictionStrRid );
                geographicalVariantName.setVariantGeographicalName( geographicalNameStr );
                geographicalVariantName.setVariantGeographicalNameType( geographicalType );
                geographicalVariantNameService.updateGeographicalVariantName( geographicalVariantName );
            }
            else
            {
                GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
                geographicalVariantName.setRid( IdUtils.simpleUUID() );
                geographicalVariantName.setIdentifier( geographical.getIdentifier() );
                geographicalVariantName.setSourceId( sourceId );
                geographicalVariantName.setSourceType( ResourceTypeConstants.RESOURCE_NEWSPAPER );
                geographicalVariantName.setVariantGeographicalName( geographicalNameStr );
                geographicalVariantName.setVariantGeographicalNameType( geographicalType );
                geographicalVariantNameService.insertGeographicalVariantName( geographicalVariantName );
            }
        }
        // 如果是更新 删除多余的信息
        if ( !isInsert && variantNames.size() == 0 )
        {
            GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
            geographicalVariantName.setIdentifier( geographical.getIdentifier() );
            List<GeographicalVariantName> list = geographicalVariantNameService.selectGeographicalVariantNameList( geographicalVariantName );
            // Clears every stored variant name only on update with an empty array. This is the
            // last step of the method.
            list.forEach( eve -> geographicalVariantNameService.deleteGeographicalVariantNameById( eve.getRid() ) );
        }
    }

    @Override
    public void addOrUpdateOrg(JSONObject jsonObject) {
        // baseData must be present. The organization's names and time fields are read from it as
        // strings, and missing keys give null.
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
        baseData.getString("type");
        Org organization;
        boolean isInsert = false;
        // A non-empty rid loads the stored organization for update, so it must name an existing
        // row.
        if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)){
            organization = orgService.selectOrgById(rid);
        }else{
            organization = new Org();
            organization.setRid(IdUtils.simpleUUID());
            // New organizations get "C.E." as the default for both time roles.
            organization.setStartTimeRole("C.E.");
            organization.setEndTimeRole("C.E.");
            String maxIdentifier = orgService.selectMaxIdentifierBySourceId(sourceId);
            if(org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)){
                maxIdentifier = sourceId+"JG"+"00001";
            }else{
                // Example: max S1JG00099 gives S1JG00100; an empty max gives S1JG00001. The suffix
                // must parse as an integer.
                maxIdentifier = sourceId+"JG"+String.format("%05d",Integer.valueOf(maxIdentifier.replace(sourceId+"JG","")) + 1);
            }
            organization.setIdentifier(maxIdentifier);
            organization.setSourceId(sourceId);
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setSourceId(sourceId);
            // Needs at least one newspaper properties row for sourceId; the first row's title
            // becomes sourceName.
            String sourceName = newspaperPropertiesMapper.selectNewspaperPropertiesList(newspaperProperties).get(0).getTitle();
            organization.setSourceName(sourceName);
            // New records, and every child record created below, are tagged with source type
            // "120".
            organization.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
        }
        // These seven fields are replaced on both paths, so keys left out of baseData clear them
        // on update.
        organization.setChiOrganizationName(chiOrganizationName);
        organization.setChiOrganizationNameIndex(chiOrganizationNameIndex);
        organization.setEngOrganizationName(engOrganizationName);
        organization.setStartTime(startTime);
        organization.setFmtStartTime(fmtStartTime);
        organization.setEndTime(endTime);
        organization.setFmtEndTime(fmtEndTime);

        if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)){
            // The formal row is written first, then the temp row for the same pair is refreshed
            // from it with rid excluded. The temp row must exist.
            orgService.updateOrg(organization);
            OrgTemp orgTemp = orgTempMapper.selectOrgTempBySourceIdAndIdentifier(organization.getSourceId(), organization.getIdentifier());
            BeanUtils.copyProperties(organization, orgTemp, "rid");
            orgTempMapper.updateOrgTemp(orgTemp);
        }else{
            // On insert the temp row copies the whole organization, rid included.
            orgService.insertOrg(organization);
            OrgTemp orgTemp = new OrgTemp();
            BeanUtils.copyProperties(organization, orgTemp);
            orgTempMapper.insertOrgTemp(orgTemp);
            isInsert = true;
        }
        if(org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier) && isInsert){
            // A link is made only for a new organization with a pzIdentifier. It stores the
            // Chinese organization name and refers to the identifier with type JG.
            NewspaperOrg newspaperOrg = new NewspaperOrg();
            newspaperOrg.setRid(IdUtils.simpleUUID());
            newspaperOrg.setNewspaperSourceId(sourceId);
            newspaperOrg.setIdentifier(pzIdentifier);
            newspaperOrg.setOrganizationName(organization.getChiOrganizationName());
            newspaperOrg.setRefSourceIdentifier(organization.getIdentifier());
            newspaperOrg.setRefSourceType("JG");
            newspaperOrgService.insertNewspaperOrg(newspaperOrg);
        }
        JSONArray abbreviates = jsonObject.getJSONArray("abbreviate");
        // The organization's abbreviated name is read from each item's abbreviatedGeographicalName
        // key. A rid updates the stored row; no rid inserts a new one.
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject(i);
            String abbreviateRid = abbreviate.getString("rid");
            String abbreviatedGeographicalName = abbreviate.getString("abbreviatedGeographicalName");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(abbreviateRid)){
                OrgAbbreviate orgAbbreviate = orgAbbreviateService.selectOrgAbbreviateById(abbreviateRid);
                orgAbbreviate.setAbbreviatedOrganizationName(abbreviatedGeographicalName);
                orgAbbreviateService.updateOrgAbbreviate(orgAbbreviate);
            }else{
                OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
                orgAbbreviate.setRid(IdUtils.simpleUUID());
                orgAbbreviate.setIdentifier(organization.getIdentifier());
                orgAbbreviate.setSourceId(sourceId);
                orgAbbreviate.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                orgAbbreviate.setAbbreviatedOrganizationName(abbreviatedGeographicalName);;
                orgAbbreviateService.insertOrgAbbreviate(orgAbbreviate);
            }}
        // Clears every stored abbreviation only on update with an empty array. A non-empty array
        // keeps the rows it omits.
        if(!isInsert && abbreviates.size() == 0){
            OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
            orgAbbreviate.setIdentifier(organization.getIdentifier());
            List<OrgAbbreviate> list = orgAbbreviateService.selectOrgAbbreviateList(orgAbbreviate);
            list.forEach(eve->{
                orgAbbreviateService.deleteOrgAbbreviateById(eve.getRid());
            });
        }

        JSONArray achievements = jsonObject.getJSONArray("achievement");
        // Achievement items come from the achievement key, and each holds one achievement text.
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
                orgAchievement.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                orgAchievement.setAchievement(achievementName);
                orgAchievementService.insertOrgAchievement(orgAchievement);
            }}
        // Clears every stored achievement only on update with an empty array.
        if(!isInsert && achievements.size() == 0){
            OrgAchievement orgAchievement = new OrgAchievement();
            orgAchievement.setIdentifier(organization.getIdentifier());
            List<OrgAchievement> list = orgAchievementService.selectOrgAchievementList(orgAchievement);
            list.forEach(eve->{
                orgAchievementService.deleteOrgAchievementById(eve.getRid());
            });;
        }
        JSONArray addrs = jsonObject.getJSONArray("addr");
        // Address items come from the addr key, and each holds one address text.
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
                orgAddr.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                orgAddr.setAddress(address);
                orgAddrService.insertOrgAddr(orgAddr);
            }}
        // Clears every stored address only on update with an empty array.
        if(!isInsert && addrs.size() == 0){
            OrgAddr orgAddr = new OrgAddr();
            orgAddr.setIdentifier(organization.getIdentifier());
            List<OrgAddr> list = orgAddrService.selectOrgAddrList(orgAddr);
            list.forEach(eve->{
                orgAddrService.deleteOrgAddrById(eve.getRid());
            });;
        }
        JSONArray des = jsonObject.getJSONArray("des");
        // Description items come from the des key, and each holds one description.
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
                orgDes.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                orgDes.setDescription(description);
                orgDesService.insertOrgDes(orgDes);
            }}
        // Clears every stored description only on update with an empty array.
        if(!isInsert && des.size() == 0){
            OrgDes orgDes = new OrgDes();
            orgDes.setIdentifier(organization.getIdentifier());
            List<OrgDes> list = orgDesService.selectOrgDesList(orgDes);
            list.forEach(eve->{
                orgDesService.deleteOrgDesById(eve.getRid());
            });;
        }
        JSONArray events = jsonObject.getJSONArray("event");
        // Event items come from the event key, and each holds one event name.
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
                orgEvent.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                orgEvent.setEventName(eventName);
                orgEventService.insertOrgEvent(orgEvent);
            }}
        // Clears every stored organization event only on update with an empty array.
        if(!isInsert && events.size() == 0){
            OrgEvent orgEvent = new OrgEvent();
            orgEvent.setIdentifier(organization.getIdentifier());
            List<OrgEvent> list = orgEventService.selectOrgEventList(orgEvent);
            list.forEach(eve->{
                orgEventService.deleteOrgEventById(eve.getRid());
            });;
        }
        JSONArray orgPrevs = jsonObject.getJSONArray("prev");
        // Predecessor items come from the prev key. Their text is read from previousOrganization.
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
                orgPrev.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                orgPrev.setPreviousOrganization(previousOrganization);
                orgPrevService.insertOrgPrev(orgPrev);
            }}
        // Clears every stored predecessor only on update with an empty array.
        if(!isInsert && orgPrevs.size() == 0){
            OrgPrev orgPrev = new OrgPrev();
            orgPrev.setIdentifier(organization.getIdentifier());
            List<OrgPrev> list = orgPrevService.selectOrgPrevList(orgPrev);
            list.forEach(eve->{
                orgPrevService.deleteOrgPrevById(eve.getRid());
            });;
        }
        JSONArray nexts = jsonObject.getJSONArray("next");
        // Successor items come from the next key. Their text is read from nextOrganization.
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
                orgNext.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                orgNext.setNextOrganization(nextOrganization);
                orgNextService.insertOrgNext(orgNext);
            }}
        // Clears every stored successor only on update with an empty array.
        if(!isInsert && nexts.size() == 0){
            OrgNext orgNext = new OrgNext();
            orgNext.setIdentifier(organization.getIdentifier());
            List<OrgNext> list = orgNextService.selectOrgNextList(orgNext);
            list.forEach(eve->{
                orgNextService.deleteOrgNextById(eve.getRid());
            });;
        }
        JSONArray personals = jsonObject.getJSONArray("personal");
        // Person items come from the personal key. Each holds a name and a description, and both
        // are overwritten on update.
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
                personal.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                personal.setPersonalName(personalName);
                personal.setPersonalDescription(personalDescription);
                orgPersonalService.insertOrgPersonal(personal);
            }}
        // Clears every stored organization-person row only on update with an empty array. This is
        // the last step of the method.
        if(!isInsert && personals.size() == 0){
            OrgPersonal personal = new OrgPersonal();
            personal.setIdentifier(organization.getIdentifier());
            List<OrgPersonal> list = orgPersonalService.selectOrgPersonalList(personal);
            list.forEach(eve->{
                orgPersonalService.deleteOrgPersonalById(eve.getRid());
            });;
        }

    }

    @Override
    public void addOrUpdateProduct(JSONObject jsonObject) {
        // baseData must be present. Product name, origin place, their index forms and type are
        // read from it as strings.
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        String sourceId = baseData.getString("sourceId");
        baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");
        String productName = baseData.getString("productName");
        String productNameIndex = baseData.getString("productNameIndex");
        String originPlace = baseData.getString("originPlace");
        String originPlaceIndex = baseData.getString("originPlaceIndex");
        String type = baseData.getString("type");
        Product product;
        boolean isInsert = false;
        // A non-empty rid loads the stored product for update, so it must name an existing row.
        if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)){
            product = productService.selectProductById(rid);
        }else{
            // New products get a fresh rid and identifier, but no time roles are set here, unlike
            // the other kinds.
            product = new Product();
            product.setRid(IdUtils.simpleUUID());
            String maxIdentifier = productService.selectMaxIdentifierBySourceId(sourceId);
            if(org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)){
                maxIdentifier = sourceId+"WC"+"00001";
            }else{
                // Example: max S1WC00007 gives S1WC00008; an empty max gives S1WC00001. The suffix
                // must parse as an integer.
                maxIdentifier = sourceId+"WC"+String.format("%05d",Integer.valueOf(maxIdentifier.replace(sourceId+"WC","")) + 1);
            }
            product.setIdentifier(maxIdentifier);
            product.setSourceId(sourceId);
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setSourceId(sourceId);
            // Needs at least one newspaper properties row for sourceId; the first row's title
            // becomes sourceName.
            String sourceName = newspaperPropertiesMapper.selectNewspaperPropertiesList(newspaperProperties).get(0).getTitle();
            product.setSourceName(sourceName);
            product.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
        }
        // These five fields are replaced on both paths, so keys left out of baseData clear them on
        // update.
        product.setProductName(productName);
        product.setProductNameIndex(productNameIndex);
        product.setOriginPlace(originPlace);
        product.setOriginPlaceIndex(originPlaceIndex);
        product.setType(type);

        if(org.apache.commons.lang3.StringUtils.isNotEmpty(rid)){
            // The formal row is written first, then the temp row for the same pair is refreshed
            // from it with rid excluded. The temp row must exist.
            productService.updateProduct(product);
            ProductTemp productTemp = productTempMapper.selectProductTempBySourceIdAndIdentifier(product.getSourceId(), product.getIdentifier());
            BeanUtils.copyProperties(product, productTemp, "rid");
            productTempMapper.updateProductTemp(productTemp);
        }else{
            // On insert the temp row copies the whole product, rid included. This method never
            // creates a newspaper link row for a product.
            productService.insertProduct(product);
            ProductTemp productTemp = new ProductTemp();
            BeanUtils.copyProperties(product, productTemp);
            productTempMapper.insertProductTemp(productTemp);
            isInsert = true;
        }
        JSONArray des = jsonObject.getJSONArray("des");
        // Description items come from the des key. A rid updates the stored description; no rid
        // inserts a new row under the product identifier.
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
                productDes.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                productDes.setDescription(description);
                productDesService.insertProductDes(productDes);
            }}
        // Clears every stored product description only on update with an empty array.
        if(!isInsert && des.size() == 0){
            ProductDes productDes = new ProductDes();
            productDes.setIdentifier(product.getIdentifier());
            List<ProductDes> list = productDesService.selectProductDesList(productDes);
            list.forEach(eve->{
                productDesService.deleteProductDesById(eve.getRid());
            });;
        }
        JSONArray yields = jsonObject.getJSONArray("yield");
        // Yield items come from the yield key, and each holds one yield text.
        for (int i = 0; i < yields.size(); i++) {
            JSONObject abbreviate = yields.getJSONObject(i);
            String yieldRid = abbreviate.getString("rid");
            String yield = abbreviate.getString("yield");
            if(org.apache.commons.lang3.StringUtils.isNotEmpty(yieldRid)){
                ProductYield productYield = productYieldService.selectProductYieldById(yieldRid);
                productYield.setYield(yield);
                productYieldService.updateProductYield(productYield);
            }else{
                ProductYield productYield = new ProductYield();
                productYield.setRid(IdUtils.simpleUUID());
                productYield.setIdentifier(product.getIdentifier());
                productYield.setSourceId(sourceId);
                productYield.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
                productYield.setYield(yield);
                productYieldService.insertProductYield(productYield);
            }}
        // Clears every stored yield only on update with an empty array. This is the last step of
        // the method.
        if(!isInsert && yields.size() == 0){
            ProductYield productYield = new ProductYield();
            productYield.setIdentifier(product.getIdentifier());
            List<ProductYield> list = productYieldService.selectProductYieldList(productYield);
            list.forEach(eve->{
                productYieldService.deleteProductYieldById(eve.getRid());
            });;
        }
    }

    /**
     * Changes the del flag for a batch of knowledge items given as parallel comma-separated lists.
     * For "0" and "1" it also rewrites the newspaper's knowledge totals, and for "0" it restores
     * links from live newspaper and chart items. Any exception rolls back all database writes.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchKnowledgeDelFlag(String sourceIds, String identifiers, String knowledgeTypes, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
        // Collects every validation message. Each of the three required lists can add one, so the
        // warning may join several messages.
        StringBuffer stringBuffer = new StringBuffer();
        // Convert.toStrArray splits the comma-separated text. Position i in each array describes
        // one item, so the four lists must line up item by item.
        String ridArray[] = Convert.toStrArray(rids);
        String sourceIdArray[] = Convert.toStrArray(sourceIds);
        // sourceIds, identifiers and knowledgeTypes are required. rids is not validated here, but
        // it is indexed in the write loop below.
        if (StringUtils.isEmpty(sourceIdArray)) {
            stringBuffer.append("基础文献记录标识号不能为空！");
        }
        String identifierArray[] = Convert.toStrArray(identifiers);
        if (StringUtils.isEmpty(identifierArray)) {
            stringBuffer.append("记录标识号不能为空！");
        }
        String knowledgeTypeArray[] = Convert.toStrArray(knowledgeTypes);
        if (StringUtils.isEmpty(knowledgeTypeArray)) {
            stringBuffer.append("知识类型不能为空！");
        }
        // 增加验证
        if (StringUtils.isNotEmpty(sourceIdArray) && StringUtils.isNotEmpty(identifierArray) && StringUtils.isNotEmpty(knowledgeTypeArray) && "0".equals(delFlag)) {
            // Runs only for a restore (delFlag "0") when all three lists are present. Each source
            // must still have a newspaper row with delFlag "0", and the loop stops at the first
            // source that does not.
            for (int i = 0; i < sourceIdArray.length; i++) {
                String sourceId = sourceIdArray[i];
                NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");
                if (newspaperProperties == null) {
                    stringBuffer.append("报纸种基础文献记录标识号：【" + sourceId + "】，不存在不可还原！");
                    break;
                }
            }
        }
        // Any message means no item has been written, so the whole batch is refused together.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        // One pass per item. The newspaper row, the counts and the temp row are all re-read for
        // each item, so earlier items in the batch are already reflected when later ones are
        // counted.
        for (int i = 0; i < sourceIdArray.length; i++) {
            String sourceId = sourceIdArray[i];
            String identifier = identifierArray[i];
            String knowledgeType = knowledgeTypeArray[i];
            String rid = ridArray[i];
            // The newspaper row for the item's source. Only the "0" and "1" paths read and write
            // it.
            NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");
            int eventTempNum = 0;
            int personalTempNum = 0;
            int orgTempNum = 0;
            int geographicalTempNum = 0;
            int productTempNum = 0;
            int knowledgeTotalNum = 0;
            // Recounting happens only for "0" and "1". For "2" the newspaper totals are left as
            // they are and only the cascade below runs.
            if ("1".equals(delFlag) || "0".equals(delFlag)) {
                // Each count is the number of live temp rows (delFlag "0") of one kind, read
                // before this item's temp row changes.
                eventTempNum = eventTempMapper.selectEventTempCountBySourceIdAndDelFlag(sourceId, "0");
                personalTempNum = personalTempMapper.selectPersonalTempCountBySourceIdAndDelFlag(sourceId, "0");
                orgTempNum = orgTempMapper.selectOrgTempCountBySourceIdAndDelFlag(sourceId, "0");
                geographicalTempNum = geographicalTempMapper.selectGeographicalTempCountBySourceIdAndDelFlag(sourceId, "0");
                productTempNum = productTempMapper.selectProductTempCountBySourceIdAndDelFlag(sourceId, "0");
                // Example: 12 events, 5 persons, 3 organizations, 6 places and 4 products give a
                // total of 30.
                knowledgeTotalNum = eventTempNum + personalTempNum + orgTempNum + geographicalTempNum + productTempNum;
                // All five per-kind totals are written, not only the kind being changed, so every
                // total matches the live temp rows counted above.
                newspaperProperties.setEventTotalNumber(eventTempNum);
                newspaperProperties.setPersonalTotalNumber(personalTempNum);
                newspaperProperties.setOrgTotalNumber(orgTempNum);
                newspaperProperties.setGeographicalTotalNumber(geographicalTempNum);
                newspaperProperties.setProductTotalNumber(productTempNum);
                newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum);
            }
            // Type labels 事件, 人物, 机构, 地名 and 物产 are checked in turn. An unmatched label changes no
            // rows for the item, though a "0" or "1" recount for it is not written either.
            if ("事件".equals(knowledgeType)) {
                // rid is the temp row of this item. Its flag is written last in this branch.
                EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
                if ("1".equals(delFlag) || "0".equals(delFlag)) {
                    if ("1".equals(delFlag)) {
                        // For a delete the count still includes this row, so one is taken off.
                        // Example: 12 events and 30 in total become 11 and 29.
                        newspaperProperties.setEventTotalNumber(eventTempNum - 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
                    } else {
                        // For a restore the row is not yet counted as live, so one is added.
                        // Example: 12 and 30 become 13 and 31.
                        newspaperProperties.setEventTotalNumber(eventTempNum + 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                    if ("0".equals(delFlag)) {
                        // Restore only. This fetches newspaper event links flagged "1" that point
                        // at this identifier. A link is unflagged only when its host newspaper
                        // item is live in the newspaper temp table.
                        List<NewspaperEvent> newspaperEventList = newspaperEventMapper.selectNewspaperKnowledgeEventList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(newspaperEventList)) {
                            for (int j = 0; j < newspaperEventList.size(); j++) {
                                NewspaperEvent obj = newspaperEventList.get(j);
                                NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (newspaperTemp != null) {
                                    // The link row and its ref row are restored together, each
                                    // with both the new and the old flag passed to the mapper.
                                    newspaperEventMapper.updateBatchNewspaperEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    newspaperEventRefMapper.updateBatchNewspaperEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                        // The same restore rule applied to chart event links. The host chart item
                        // must be live in the chart temp table.
                        List<ChartEvent> chartEventList = chartEventMapper.selectChartKnowledgeEventList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(chartEventList)) {
                            for (int j = 0; j < chartEventList.size(); j++) {
                                ChartEvent obj = chartEventList.get(j);
                                ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (chartTemp != null) {
                                    chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                    }
                }
                // The formal row, every event child table and the relations are cascaded for "0",
                // "1" and "2". Any other flag value leaves the item's rows unchanged.
                if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                    eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    // The temp row is updated last, so the counts read earlier in this pass did
                    // not yet see this item's change.
                    eventTemp.setDelFlag(delFlag);
                    eventTemp.setUpdateBy(updateBy);
                    eventTemp.setUpdateTime(updateTime);
                    eventTempMapper.updateEventTemp(eventTemp);
                }
            }
            // Person branch. It follows the event branch: adjust the person total by one, restore
            // newspaper and chart person links on "0", then cascade across the person tables.
            if ("人物".equals(knowledgeType)) {
                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
                if ("1".equals(delFlag) || "0".equals(delFlag)) {
                    if ("1".equals(delFlag)) {
                        newspaperProperties.setPersonalTotalNumber(personalTempNum - 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
                    } else {
                        newspaperProperties.setPersonalTotalNumber(personalTempNum + 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                    if ("0".equals(delFlag)) {
                        List<NewspaperPersonal> newspaperPersonalList = newspaperPersonalMapper.selectNewspaperKnowledgePersonalList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(newspaperPersonalList)) {
                            for (int j = 0; j < newspaperPersonalList.size(); j++) {
                                NewspaperPersonal obj = newspaperPersonalList.get(j);
                                NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (newspaperTemp != null) {
                                    newspaperPersonalMapper.updateBatchNewspaperPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    newspaperPersonalRefMapper.updateBatchNewspaperPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                        List<ChartPersonal> chartPersonalList = chartPersonalMapper.selectChartKnowledgePersonalList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(chartPersonalList)) {
                            for (int j = 0; j < chartPersonalList.size(); j++) {
                                ChartPersonal obj = chartPersonalList.get(j);
                                ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (chartTemp != null) {
                                    chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                    }
                }
                // Cascades the flag over the formal person row, every person child and ref table,
                // and the relations.
                if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                    personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalTemp.setDelFlag(delFlag);
                    personalTemp.setUpdateBy(updateBy);
                    personalTemp.setUpdateTime(updateTime);
                    personalTempMapper.updatePersonalTemp(personalTemp);
                }
            }
            // Organization branch. It follows the event branch with the organization total and the
            // organization link tables.
            if ("机构".equals(knowledgeType)) {
                OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
                if ("1".equals(delFlag) || "0".equals(delFlag)) {
                    if ("1".equals(delFlag)) {
                        newspaperProperties.setOrgTotalNumber(orgTempNum - 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
                    } else {
                        newspaperProperties.setOrgTotalNumber(orgTempNum + 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                    if ("0".equals(delFlag)) {
                        List<NewspaperOrg> newspaperOrgList = newspaperOrgMapper.selectNewspaperKnowledgeOrgList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(newspaperOrgList)) {
                            for (int j = 0; j < newspaperOrgList.size(); j++) {
                                NewspaperOrg obj = newspaperOrgList.get(j);
                                NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (newspaperTemp != null) {
                                    newspaperOrgMapper.updateBatchNewspaperOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    newspaperOrgRefMapper.updateBatchNewspaperOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                        List<ChartOrg> chartOrgList = chartOrgMapper.selectChartKnowledgeOrgList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(chartOrgList)) {
                            for (int j = 0; j < chartOrgList.size(); j++) {
                                ChartOrg obj = chartOrgList.get(j);
                                ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (chartTemp != null) {
                                    chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                    }
                }
                // Cascades over the organization tables. The previous-organization table and its
                // ref table are called in a three-argument form that passes only sourceId,
                // identifier and delFlag.
                if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                    orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
                    orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
                    orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgTemp.setDelFlag(delFlag);
                    orgTemp.setUpdateBy(updateBy);
                    orgTemp.setUpdateTime(updateTime);
                    orgTempMapper.updateOrgTemp(orgTemp);
                }
            }
            // Place branch, matched by the label 地名. It adjusts the place total and restores place
            // links on "0".
            if ("地名".equals(knowledgeType)) {
                GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
                if ("1".equals(delFlag) || "0".equals(delFlag)) {
                    if ("1".equals(delFlag)) {
                        newspaperProperties.setGeographicalTotalNumber(geographicalTempNum - 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
                    } else {
                        newspaperProperties.setGeographicalTotalNumber(geographicalTempNum + 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                    if ("0".equals(delFlag)) {
                        // The newspaper place lookup uses its List3 query, as the chart side does.
                        List<NewspaperGeographical> newspaperGeographicalList = newspaperGeographicalMapper.selectNewspaperKnowledgeGeographicalList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(newspaperGeographicalList)) {
                            for (int j = 0; j < newspaperGeographicalList.size(); j++) {
                                NewspaperGeographical obj = newspaperGeographicalList.get(j);
                                NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (newspaperTemp != null) {
                                    newspaperGeographicalMapper.updateBatchNewspaperGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    newspaperGeographicalRefMapper.updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                        List<ChartGeographical> chartGeographicalList = chartGeographicalMapper.selectChartKnowledgeGeographicalList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(chartGeographicalList)) {
                            for (int j = 0; j < chartGeographicalList.size(); j++) {
                                ChartGeographical obj = chartGeographicalList.get(j);
                                ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (chartTemp != null) {
                                    chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                    }
                }
                // Cascades over the formal place row, every place child table and the relations.
                if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                    geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalTemp.setDelFlag(delFlag);
                    geographicalTemp.setUpdateBy(updateBy);
                    geographicalTemp.setUpdateTime(updateTime);
                    geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
                }
            }
            // Product branch. It adjusts the product total but has no link restore step, because
            // no product link mappers are used here.
            if ("物产".equals(knowledgeType)) {
                ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
                if ("1".equals(delFlag) || "0".equals(delFlag)) {
                    if ("1".equals(delFlag)) {
                        newspaperProperties.setProductTotalNumber(productTempNum - 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
                    } else {
                        newspaperProperties.setProductTotalNumber(productTempNum + 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                }
                // Cascades over the formal product row, its description and yield tables, and the
                // relations, then flags the temp row.
                if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                    productMapper.updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    productDesMapper.updateBatchProductDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    productTemp.setDelFlag(delFlag);
                    productTemp.setUpdateBy(updateBy);
                    productTemp.setUpdateTime(updateTime);
                    productTempMapper.updateProductTemp(productTemp);
                }
            }
        }
        // Success is returned once every item has been processed.
        return AjaxResult.success();
    }


    /**
     * 保存 编辑数目显示的数据 -- 五类通用(热度排序、排序号、点击数、收藏数)，同时修改临时库、索引和正式库
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveKnowledgeEditNumber(Knowledge knowledge, String updateBy) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        // The knowledge object, its knowledgeType and its rid must all be non-null. isNull checks
        // only for null, so an empty rid gets past this check.
        if (StringUtils.isNull(knowledge) || StringUtils.isNull(knowledge.getKnowledgeType()) || StringUtils.isNull(knowledge.getRid())) {
            stringBuffer.append("请选择要操作的记录！");
        }
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        // 获取知识类型
        String knowledgeType = knowledge.getKnowledgeType();
        // One timestamp shared by the temp row and the formal row of the item.
        Date updateTime = new Date();
        String rid = knowledge.getRid();

        // The labels 人物, 机构, 地名, 事件 and 物产 each select one branch. Every branch updates the temp
        // row, the index document and the formal row, in that order.
        if ("人物".equals(knowledgeType)) {
            // rid is a temp-table rid and must name an existing row, because the setters
            // dereference it.
            PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
            // Only numbers actually sent are copied. A null hotOrderNum, orderNum, clickNum or
            // collectNum leaves the stored value unchanged.
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                personalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                personalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                personalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                personalTemp.setCollectNum(knowledge.getCollectNum());
            }
            // The temp row is written and then indexed from the same object, so the index document
            // carries the new numbers. The formal row is changed afterwards.
            personalTemp.setUpdateBy(updateBy);
            personalTemp.setUpdateTime(updateTime);

            // 修改人物临时库
            personalTempMapper.updatePersonalTemp(personalTemp);

            // 修改索引
            LuceneIndexUtil.updateIndex("zsk_personal_temp", personalTemp, indexWriter);

            // 修改人物正式库
            Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(), personalTemp.getIdentifier());
            // The formal row for the temp row's pair gets the same non-null numbers. It must
            // exist, or the setters throw.
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                personal.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                personal.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                personal.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                personal.setCollectNum(knowledge.getCollectNum());
            }
            personal.setUpdateBy(updateBy);
            personal.setUpdateTime(updateTime);

            // The formal row is updated through its mapper directly, not through the person
            // service.
            personalMapper.updatePersonal(personal);
        }

        // 机构
        if ("机构".equals(knowledgeType)) {
            // Organization branch, in the same order: temp row, zsk_org_temp index document, then
            // formal row.
            OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                orgTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                orgTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                orgTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                orgTemp.setCollectNum(knowledge.getCollectNum());
            }
            orgTemp.setUpdateBy(updateBy);
            orgTemp.setUpdateTime(updateTime);

            // 修改机构临时库
            orgTempMapper.updateOrgTemp(orgTemp);

            // 修改索引
            LuceneIndexUtil.updateIndex("zsk_org_temp", orgTemp, indexWriter);

            // 修改机构正式库
            Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(), orgTemp.getIdentifier());
            // The formal organization must exist for the temp row's pair; only non-null numbers
            // are applied.
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                org.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                org.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                org.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                org.setCollectNum(knowledge.getCollectNum());
            }
            org.setUpdateBy(updateBy);
            org.setUpdateTime(updateTime);

            orgMapper.updateOrg(org);
        }

        // 地名
        if ("地名".equals(knowledgeType)) {
            // Place branch, matched by 地名, in the same order, with the index table
            // zsk_geographical_temp.
            GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                geographicalTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                geographicalTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                geographicalTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                geographicalTemp.setCollectNum(knowledge.getCollectNum());
            }
            geographicalTemp.setUpdateBy(updateBy);
            geographicalTemp.setUpdateTime(updateTime);

            // 修改地名临时库
            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);

            // 修改索引
            LuceneIndexUtil.updateIndex("zsk_geographical_temp", geographicalTemp, indexWriter);

            // 修改地名正式库
            Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(), geographicalTemp.getIdentifier());
            // The formal place must exist for the temp row's pair; only non-null numbers are
            // applied.
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                geographical.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                geographical.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                geographical.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                geographical.setCollectNum(knowledge.getCollectNum());
            }
            geographical.setUpdateBy(updateBy);
            geographical.setUpdateTime(updateTime);

            geographicalMapper.updateGeographical(geographical);
        }

        // 事件
        if ("事件".equals(knowledgeType)) {
            // Event branch, in the same order, with the index table zsk_event_temp.
            EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                eventTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                eventTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                eventTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                eventTemp.setCollectNum(knowledge.getCollectNum());
            }
            eventTemp.setUpdateBy(updateBy);
            eventTemp.setUpdateTime(updateTime);

            // 修改事件临时库
            eventTempMapper.updateEventTemp(eventTemp);

            // 修改索引
            LuceneIndexUtil.updateIndex("zsk_event_temp", eventTemp, indexWriter);

            // 修改事件正式库
            Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(), eventTemp.getIdentifier());
            // The formal event must exist for the temp row's pair; only non-null numbers are
            // applied.
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                event.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                event.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                event.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                event.setCollectNum(knowledge.getCollectNum());
            }
            event.setUpdateBy(updateBy);
            event.setUpdateTime(updateTime);

            eventMapper.updateEvent(event);
        }

        // 物产
        if ("物产".equals(knowledgeType)) {
            // Product branch, in the same order, with the index table zsk_product_temp.
            ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                productTemp.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                productTemp.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                productTemp.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                productTemp.setCollectNum(knowledge.getCollectNum());
            }
            productTemp.setUpdateBy(updateBy);
            productTemp.setUpdateTime(updateTime);

            // 修改物产临时库
            productTempMapper.updateProductTemp(productTemp);

            // 修改索引
            LuceneIndexUtil.updateIndex("zsk_product_temp", productTemp, indexWriter);

            // 修改物产正式库
            Product product = productMapper.selectProductBySourceIdAndIdentifier2(productTemp.getSourceId(), productTemp.getIdentifier());
            // The formal product must exist for the temp row's pair; only non-null numbers are
            // applied.
            if (StringUtils.isNotNull(knowledge.getHotOrderNum())) {
                product.setHotOrderNum(knowledge.getHotOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getOrderNum())) {
                product.setOrderNum(knowledge.getOrderNum());
            }
            if (StringUtils.isNotNull(knowledge.getClickNum())) {
                product.setClickNum(knowledge.getClickNum());
            }
            if (StringUtils.isNotNull(knowledge.getCollectNum())) {
                product.setCollectNum(knowledge.getCollectNum());
            }
            product.setUpdateBy(updateBy);
            product.setUpdateTime(updateTime);

            productMapper.updateProduct(product);
        }

        // A label outside the five still returns success, with no row or index changed.
        return AjaxResult.success();
    }
}

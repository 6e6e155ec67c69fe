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

@Service(value = "newspaperKnowledgeServiceImpl")
public class NewspaperKnowledgeServiceImpl implements IKnowledgeService {
    /**
     * All collaborators are field-injected by type. Each must resolve to exactly one bean, or the
     * context fails to start. Fields declared without private are package-visible, so other
     * classes in this package can read them directly.
     */
    @Autowired
    private KnowledgeMapper knowledgeMapper;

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
     * These per-attribute personal services have no access modifier, unlike the main entity
     * services above. Adding private changes visibility for same-package code only, not injection.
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
     * The newspaper-specific services sit beside the generic knowledge services. Both are
     * singletons shared with the rest of the application, so any state they hold is not owned by
     * this class.
     */
    @Autowired
    INewspaperPersonalService newspaperPersonalService;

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
     * The newspaper ref/entity mapper pairs mirror the chart pairs below: each entity type has one
     * mapper for the entity table and one for its reference table.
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
     * A Lucene IndexWriter holds the write lock on its index directory, and only one writer can be
     * open per directory at a time. This is a shared Spring singleton, so this class must never
     * close it; closing it here would break every other bean that writes through the same
     * instance.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * Product, geographical, organisation, personal and event mappers are injected at table level
     * next to their services. Calls through a mapper bypass whatever logic the matching service
     * adds.
     */
    @Autowired
    private ProductMapper productMapper;
    @Autowired
    private ProductYieldMapper productYieldMapper;
    @Autowired
    private ProductTempMapper productTempMapper;
    @Autowired
    private ProductDesMapper productDesMapper;

    @Autowired
    private RelationMapper relationMapper;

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
     * The temp mappers cover newspaper, chart and work temporary tables alongside the
     * knowledge-domain temp mappers above.
     */
    @Autowired
    private NewspaperTempMapper newspaperTempMapper;
    @Autowired
    private ChartTempMapper chartTempMapper;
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
        // Pure delegation: the knowledge argument is the filter object, and its non-null fields
        // become the query conditions in the mapper's SQL. A null argument, an empty result and
        // paging all depend on the mapper and any paging interceptor, not on this method. The list
        // comes back unchanged.
        return knowledgeMapper.selectKnowledgeList(knowledge);
    }

    /**
     * Book-side variant of the list query. It is exposed on this newspaper service because
     * IKnowledgeService declares it, so every implementation must provide it.
     */
    @Override
    public List<Knowledge> selectBookKnowledgeListBysAndi(Knowledge knowledge) {
        // Returns the mapper's list as-is, with no filtering, de-duplication or sorting added
        // here. Any order comes from the mapper's query.
        return knowledgeMapper.selectBookKnowledgeListBysAndi(knowledge);
    }

    /**
     * Newspaper-side counterpart of selectBookKnowledgeListBysAndi. It takes the same Knowledge
     * filter object and hands it to a separate mapper statement.
     */
    @Override
    public List<Knowledge> selectNewsPaperKnowledgeListBysAndi(Knowledge knowledge) {
        // Delegates directly to the mapper statement of the same name. Renaming that statement
        // without updating this call fails at runtime when the statement is looked up, not at
        // compile time.
        return knowledgeMapper.selectNewsPaperKnowledgeListBysAndi(knowledge);
    }

}

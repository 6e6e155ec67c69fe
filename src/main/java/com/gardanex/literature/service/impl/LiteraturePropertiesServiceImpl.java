/*
 * Serves basic literature records and every record tied to one by its sourceId, using injected
 * mappers, common services and one shared Lucene IndexWriter. Single-record reads and writes go
 * straight to literaturePropertiesMapper. The batch methods reload each row by rid, change a few
 * fields, write it back, and then fan out by sourceId to volume, chapter, chart, knowledge and
 * relation tables. Release and withdrawal flip isRelease on those tables before adding or removing
 * search index documents. Soft delete cascades delFlag the same way, import marks its transaction
 * rollback-only on the first bad row, and the template-driven content update rewrites child tables
 * and spreads a changed title.
 */
package com.gardanex.literature.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.chart.common.IChartCommonService;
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
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.bean.MapToBeanUtil;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.common.service.IKnowledgeEventCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeGeographicalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeObjectCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeOrgCommonService;
import com.gardanex.knowledge.common.service.IKnowledgePersonalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeProductCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeWorkCommonService;
import com.gardanex.knowledge.event.domain.EventTemp;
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
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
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
import com.gardanex.knowledge.object.domain.ObjectTemp;
import com.gardanex.knowledge.object.mapper.ObjectInfoMapper;
import com.gardanex.knowledge.object.mapper.ObjectTempMapper;
import com.gardanex.knowledge.organization.domain.OrgTemp;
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
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.knowledge.work.domain.WorkTemp;
import com.gardanex.knowledge.work.mapper.WorkMapper;
import com.gardanex.knowledge.work.mapper.WorkTempMapper;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.mapper.LiteratureChartMapper;
import com.gardanex.literature.mapper.LiteratureChartRefMapper;
import com.gardanex.literature.mapper.LiteratureClassificationMapper;
import com.gardanex.literature.mapper.LiteratureContentMapper;
import com.gardanex.literature.mapper.LiteratureEventMapper;
import com.gardanex.literature.mapper.LiteratureEventRefMapper;
import com.gardanex.literature.mapper.LiteratureGeographicalMapper;
import com.gardanex.literature.mapper.LiteratureGeographicalRefMapper;
import com.gardanex.literature.mapper.LiteratureKeywordMapper;
import com.gardanex.literature.mapper.LiteratureLanguageMapper;
import com.gardanex.literature.mapper.LiteratureMapper;
import com.gardanex.literature.mapper.LiteratureNotesMapper;
import com.gardanex.literature.mapper.LiteratureOrgMapper;
import com.gardanex.literature.mapper.LiteratureOrgRefMapper;
import com.gardanex.literature.mapper.LiteratureOtherTitleMapper;
import com.gardanex.literature.mapper.LiteratureParallelTitleMapper;
import com.gardanex.literature.mapper.LiteraturePartChartMapper;
import com.gardanex.literature.mapper.LiteraturePartChartRefMapper;
import com.gardanex.literature.mapper.LiteraturePartContentMapper;
import com.gardanex.literature.mapper.LiteraturePartEventMapper;
import com.gardanex.literature.mapper.LiteraturePartEventRefMapper;
import com.gardanex.literature.mapper.LiteraturePartGeographicalMapper;
import com.gardanex.literature.mapper.LiteraturePartGeographicalRefMapper;
import com.gardanex.literature.mapper.LiteraturePartMapper;
import com.gardanex.literature.mapper.LiteraturePartOrgMapper;
import com.gardanex.literature.mapper.LiteraturePartOrgRefMapper;
import com.gardanex.literature.mapper.LiteraturePartPersonalMapper;
import com.gardanex.literature.mapper.LiteraturePartPersonalRefMapper;
import com.gardanex.literature.mapper.LiteraturePersonalMapper;
import com.gardanex.literature.mapper.LiteraturePersonalRefMapper;
import com.gardanex.literature.mapper.LiteraturePropertiesMapper;
import com.gardanex.literature.mapper.LiteratureTempMapper;
import com.gardanex.literature.mapper.LiteratureVolumeFileMapper;
import com.gardanex.literature.mapper.LiteratureVolumeMapper;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.mapper.TptResourcePoolMapper;
import com.gardanex.template.mapper.TptTemplateContentMapper;
import com.gardanex.template.mapper.TptTemplateFieldMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.TermQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("literaturePropertiesServiceImpl")
public class LiteraturePropertiesServiceImpl implements ILiteraturePropertiesService {

    public static final Logger log = LoggerFactory.getLogger(LiteraturePropertiesServiceImpl.class);

    /**
     * Central mapper for the basic literature table. Every lookup by rid or sourceId, every list
     * query and every single-row update in this class goes through it, including the
     * reload-then-update pattern used by the batch methods.
     */
    @Autowired
    private LiteraturePropertiesMapper literaturePropertiesMapper;
    /**
     * The literature and chapter child mappers from here down to literaturePersonalMapper are
     * written in two places only. The first is the delFlag cascade by sourceId. The second, for
     * the tables that hold a source name, is the title-change step of
     * updateLiteraturePropertiesContentDataList.
     */
    @Autowired
    private LiteratureChartRefMapper literatureChartRefMapper;
    @Autowired
    private LiteratureChartMapper literatureChartMapper;
    @Autowired
    private LiteratureClassificationMapper literatureClassificationMapper;
    @Autowired
    private LiteratureContentMapper literatureContentMapper;
    @Autowired
    private LiteratureEventRefMapper literatureEventRefMapper;
    @Autowired
    private LiteratureEventMapper literatureEventMapper;
    @Autowired
    private LiteratureGeographicalRefMapper literatureGeographicalRefMapper;
    @Autowired
    private LiteratureGeographicalMapper literatureGeographicalMapper;
    @Autowired
    private LiteratureKeywordMapper literatureKeywordMapper;
    @Autowired
    private LiteratureLanguageMapper literatureLanguageMapper;
    @Autowired
    private LiteratureNotesMapper literatureNotesMapper;
    @Autowired
    private LiteratureOrgRefMapper literatureOrgRefMapper;
    @Autowired
    private LiteratureOrgMapper literatureOrgMapper;
    @Autowired
    private LiteratureOtherTitleMapper literatureOtherTitleMapper;
    @Autowired
    private LiteratureParallelTitleMapper literatureParallelTitleMapper;
    @Autowired
    private LiteraturePartMapper literaturePartMapper;
    @Autowired
    private LiteraturePartChartMapper literaturePartChartMapper;
    @Autowired
    private LiteraturePartChartRefMapper literaturePartChartRefMapper;
    @Autowired
    private LiteraturePartContentMapper literaturePartContentMapper;
    @Autowired
    private LiteraturePartEventMapper literaturePartEventMapper;
    @Autowired
    private LiteraturePartEventRefMapper literaturePartEventRefMapper;
    @Autowired
    private LiteraturePartGeographicalMapper literaturePartGeographicalMapper;
    @Autowired
    private LiteraturePartGeographicalRefMapper literaturePartGeographicalRefMapper;
    @Autowired
    private LiteraturePartOrgMapper literaturePartOrgMapper;
    @Autowired
    private LiteraturePartOrgRefMapper literaturePartOrgRefMapper;
    @Autowired
    private LiteraturePartPersonalMapper literaturePartPersonalMapper;
    @Autowired
    private LiteraturePartPersonalRefMapper literaturePartPersonalRefMapper;
    @Autowired
    private LiteraturePersonalRefMapper literaturePersonalRefMapper;
    @Autowired
    private LiteraturePersonalMapper literaturePersonalMapper;
    /**
     * Each content type from here on comes as a pair: a main mapper and a Temp mapper. The release
     * and withdrawal paths set isRelease on both tables of a pair for the same sourceId. Only the
     * Temp rows are read back afterwards to build search index documents.
     */
    @Autowired
    private LiteratureMapper literatureMapper;
    @Autowired
    private LiteratureTempMapper literatureTempMapper;
    @Autowired
    private ChartTempMapper chartTempMapper;
    @Autowired
    private ChartMapper chartMapper;
    @Autowired
    private LiteratureVolumeFileMapper literatureVolumeFileMapper;
    @Autowired
    private LiteratureVolumeMapper literatureVolumeMapper;
    /**
     * These seven knowledge common services and chartCommonService are called only when a
     * literature title changes. Each receives the new title, the sourceId and
     * ResourceTypeConstants.RESOURCE_LITERATURE as the source type.
     */
    @Autowired
    private IKnowledgeProductCommonService knowledgeProductCommonService;
    @Autowired
    private IKnowledgeWorkCommonService knowledgeWorkCommonService;
    @Autowired
    private IKnowledgeObjectCommonService knowledgeObjectCommonService;
    @Autowired
    private IKnowledgePersonalCommonService knowledgePersonalCommonService;
    @Autowired
    private IKnowledgeEventCommonService knowledgeEventCommonService;
    @Autowired
    private IKnowledgeGeographicalCommonService knowledgeGeographicalCommonService;
    @Autowired
    private IKnowledgeOrgCommonService knowledgeOrgCommonService;
    @Autowired
    private IChartCommonService chartCommonService;
    @Autowired
    private PersonalTempMapper personalTempMapper;
    @Autowired
    private PersonalMapper personalMapper;
    @Autowired
    private GeographicalTempMapper geographicalTempMapper;
    @Autowired
    private GeographicalMapper geographicalMapper;
    @Autowired
    private ProductTempMapper productTempMapper;
    @Autowired
    private ProductMapper productMapper;
    @Autowired
    private WorkTempMapper workTempMapper;
    @Autowired
    private WorkMapper workMapper;
    @Autowired
    private ObjectTempMapper objectTempMapper;
    @Autowired
    private ObjectInfoMapper objectInfoMapper;
    @Autowired
    private OrgTempMapper orgTempMapper;
    @Autowired
    private OrgMapper orgMapper;
    @Autowired
    private EventTempMapper eventTempMapper;
    @Autowired
    private EventMapper eventMapper;
    /**
     * The three template mappers serve only the generic content update. The resource pool maps a
     * table name to a template and to its child tables. The field mapper lists form fields with
     * their ids, column names and key flag. The content mapper runs deletes, inserts and updates
     * against a table named at run time.
     */
    @Autowired
    private TptTemplateContentMapper tptTemplateContentMapper;
    @Autowired
    private TptResourcePoolMapper tptResourcePoolMapper;
    @Autowired
    private TptTemplateFieldMapper tptTemplateFieldMapper;
    /**
     * Single Lucene IndexWriter injected by Spring. It is passed both to synchronous
     * LuceneIndexUtil calls, which act before the calling method returns, and to the sync tasks
     * handed to AsyncLuceneManager.
     */
    @Autowired
    private IndexWriter indexWriter;
    /**
     * The detail mappers from here down to chartPersonalMapper are used only by the delFlag
     * cascade in updateBatchLiteraturePropertiesDelFlagBySourceIdsAndDelFlag, which marks product,
     * personal, event, organisation, geographical and chart detail rows for one sourceId.
     */
    @Autowired
    private ProductYieldMapper productYieldMapper;
    @Autowired
    private ProductDesMapper productDesMapper;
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
    private EventMergeMapper eventMergeMapper;
    @Autowired
    private EventPersonalRefMapper eventPersonalRefMapper;
    @Autowired
    private EventPersonalMapper eventPersonalMapper;
    @Autowired
    private EventPlaceMapper eventPlaceMapper;
    @Autowired
    private EventSourceMapper eventSourceMapper;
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
    private OrgSourceMapper orgSourceMapper;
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
    private GeographicalSourceMapper geographicalSourceMapper;
    @Autowired
    private GeographicalSubjectionMapper geographicalSubjectionMapper;
    @Autowired
    private GeographicalVariantNameMapper geographicalVariantNameMapper;
    @Autowired
    private ChartClassificationMapper chartClassificationMapper;
    @Autowired
    private ChartContentMapper chartContentMapper;
    @Autowired
    private ChartContributorMapper chartContributorMapper;
    @Autowired
    private ChartEventRefMapper chartEventRefMapper;
    @Autowired
    private ChartEventMapper chartEventMapper;
    @Autowired
    private ChartGeographicalRefMapper chartGeographicalRefMapper;
    @Autowired
    private ChartGeographicalMapper chartGeographicalMapper;
    @Autowired
    private ChartKeywordMapper chartKeywordMapper;
    @Autowired
    private ChartLanguageMapper chartLanguageMapper;
    @Autowired
    private ChartLocationMapper chartLocationMapper;
    @Autowired
    private ChartNotesMapper chartNotesMapper;
    @Autowired
    private ChartOrgRefMapper chartOrgRefMapper;
    @Autowired
    private ChartOrgMapper chartOrgMapper;
    @Autowired
    private ChartOtherTitleMapper chartOtherTitleMapper;
    @Autowired
    private ChartParallelTitleMapper chartParallelTitleMapper;
    @Autowired
    private ChartPersonalRefMapper chartPersonalRefMapper;
    @Autowired
    private ChartPersonalMapper chartPersonalMapper;
    /**
     * Relation rows link knowledge records through refSourceId and refTargetSourceId. Release
     * flags them and syncs the refSourceId matches to zsk_relation. Withdrawal removes index
     * documents matching either field. The delete cascade flags them once per knowledge type.
     */
    @Autowired
    private RelationMapper relationMapper;

    /**
     * 查询基础文献记录
     *
     * @param rid 基础文献记录主键ID
     * @return 基础文献记录
     */
    @Override
    public LiteratureProperties selectLiteraturePropertiesById(String rid) {
        // Plain delegation by primary key. The batch methods below call the same query and use the
        // result directly, so the rids they receive must exist.
        return literaturePropertiesMapper.selectLiteraturePropertiesById(rid);
    }

    /**
     * 查询基础文献记录
     *
     * @param sourceId 基础文献记录标识号编号
     * @return 基础文献记录
     */
    @Override
    public LiteratureProperties selectLiteraturePropertiesBySourceId(String sourceId) {
        // Looks up by the business key sourceId instead of rid. The child tables touched elsewhere
        // in this class are keyed by this same sourceId, not by rid.
        return literaturePropertiesMapper.selectLiteraturePropertiesBySourceId(sourceId);
    }

    /**
     * 查询基础文献列表
     *
     * @param literatureProperties 基础文献记录
     * @return 基础文献记录
     */
    @Override
    public List<LiteratureProperties> selectAdminLiteraturePropertiesList(LiteratureProperties literatureProperties) {
        // Admin listing: whichever filter fields are set on the argument are handed to the mapper
        // unchanged as query criteria.
        return literaturePropertiesMapper.selectAdminLiteraturePropertiesList(literatureProperties);
    }

    /**
     * 查询基础文献列表
     *
     * @param delFlag 基础文献记录是否删除（0：否 1：是）
     * @return 基础文献记录
     */
    @Override
    public List<LiteratureProperties> selectAdminLiteraturePropertiesListByDelFlag(String delFlag) {
        // Builds a probe object with only delFlag set, so the shared admin list query filters on
        // that flag alone. For example, "0" lists records that are not deleted, following the flag
        // values documented on the delete method.
        LiteratureProperties literatureProperties = new LiteratureProperties();
        literatureProperties.setDelFlag(delFlag);

        return literaturePropertiesMapper.selectAdminLiteraturePropertiesList(literatureProperties);
    }

    /**
     * 查询基础文献列表
     *
     * @param literatureProperties 基础文献记录
     * @return 基础文献记录
     */
    @Override
    public List<LiteratureProperties> selectLiteraturePropertiesList(LiteratureProperties literatureProperties) {
        return literaturePropertiesMapper.selectLiteraturePropertiesList(literatureProperties);
    }

    /**
     * 新增基础文献记录
     *
     * @param literatureProperties 基础文献记录
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int insertLiteratureProperties(LiteratureProperties literatureProperties) {
        // A fresh simple UUID replaces any rid the caller supplied. Both direct inserts and the
        // import path therefore get a generated key, and the caller's object carries that rid once
        // the call returns.
        literatureProperties.setRid(IdUtils.simpleUUID());
        return literaturePropertiesMapper.insertLiteratureProperties(literatureProperties);
    }

    /**
     * 修改基础文献记录
     *
     * @param literatureProperties 基础文献记录
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int updateLiteratureProperties(LiteratureProperties literatureProperties) {
        // The batch methods reload a row by rid, change a few fields and pass that loaded object
        // here. Whatever columns the mapper writes therefore carry their stored values, except the
        // fields just changed.
        return literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
    }

    /**
     * 批量删除基础文献记录
     *
     * @param literatureProperties 基础文献记录
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult deleteOrRevertLiteraturePropertiesByIds(LiteratureProperties literatureProperties) {
        // Only a move to the bin (delFlag "1") is guarded. If any selected record still has
        // isRelease "0", which the release method sets when it puts a record online, the whole
        // request is refused and no row changes. Restoring, or any other flag value, skips the
        // check.
        if ("1".equals(literatureProperties.getDelFlag())) {
            List<LiteratureProperties> list = literaturePropertiesMapper.selectLiteraturePropertiesListByIds(literatureProperties);
            // count() yields a primitive long that is boxed here, and the compareTo test is simply
            // count > 0. For example, three selected rows of which one is released give a count of
            // 1, so the error is returned.
            Long count = list.stream().filter(m -> "0".equals(m.getIsRelease())).count();
            if (count.compareTo(new Long(0)) > 0) {
                return AjaxResult.error("不能删除已上架的古籍种类信息,请先做下架操作!");
            }
        }
        // One mapper call applies the argument's ids and delFlag to every selected row. Nothing
        // here cascades to chapters, charts or knowledge tables, unlike the sourceId-based delete
        // method further down.
        literaturePropertiesMapper.updateLiteraturePropertiesStatus(literatureProperties);
        return AjaxResult.success();
    }

    /**
     * 删除基础文献记录信息
     *
     * @param rid 基础文献记录主键ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int deleteLiteraturePropertiesById(String rid) {
        // Single-row delete by rid. No release check is made and nothing cascades to related
        // tables or to the search index.
        return literaturePropertiesMapper.deleteLiteraturePropertiesById(rid);
    }

    /**
     * 基础文献记录系统首页展示
     *
     * @return 结果
     */
    @Override
    public int selectLiteraturePropertiesNum() {
        return literaturePropertiesMapper.selectLiteraturePropertiesNum();
    }

    /**
     * 基础文献记录批量上下架
     *
     * @param literatureProperties 基础文献记录
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean groundingOrUnderLiteratureProperties(LiteratureProperties literatureProperties) throws Exception {
        // A null or empty id list does nothing and still returns true. Each id is handled in turn
        // inside one transaction, so an exception on any id rolls back the database writes for all
        // ids processed before it.
        if (StringUtils.isNotEmpty(literatureProperties.getIds())) {
            for (int i = 0; i < literatureProperties.getIds().size(); i++) {
                // isRelease is read from the request, not from each stored row. One call therefore
                // either releases every id ("0") or withdraws every id (any other value).
                if ("0".equals(literatureProperties.getIsRelease())) {
                    //上架
                    int groundingType = literatureProperties.getGroundingType();
                    String rid = literatureProperties.getIds().get(i);
                    // Reloads the stored row so that only isRelease, updateBy and updateTime
                    // change. The remaining columns are written back as they were read.
                    LiteratureProperties obj = literaturePropertiesMapper.selectLiteraturePropertiesById(rid);
                    //上架-基础文献记录
                    obj.setIsRelease("0");
                    obj.setUpdateBy(literatureProperties.getUpdateBy());
                    obj.setUpdateTime(literatureProperties.getUpdateTime());
                    // The database row is written first. The gjk_literature_properties index entry
                    // is then updated synchronously from the same object, so the index and the
                    // table agree once this step returns.
                    literaturePropertiesMapper.updateLiteratureProperties(obj);
                    //上架-基础文献索引
                    LuceneIndexUtil.updateIndex("gjk_literature_properties", obj, indexWriter);

                    // Volumes only get their isRelease flag set for the whole sourceId. No index
                    // documents are built for them here.
                    if (groundingType == 2 || groundingType == 3 || groundingType == 4 || groundingType == 5) {
                        //上架-基础文献文本(卷)记录
                        literatureVolumeMapper.updateBatchLiteratureVolumeIsReleaseBySourceId(obj.getSourceId(), "0");
                    }
                    // Chapter level: both chapter tables are flagged as released. The Temp rows
                    // for the sourceId are then read, after that update, and handed to an async
                    // sync under gjk_literature_temp, so the list being indexed reflects the new
                    // flag.
                    if (groundingType == 3 || groundingType == 4 || groundingType == 5) {
                        //上架-基础文献记录(章、节)
                        literatureTempMapper.updateBatchLiteratureTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        //抓取-基础文献记录(章、节)数据并发布上索引库
                        literatureMapper.updateBatchLiteratureIsReleaseBySourceId(obj.getSourceId(), "0");
                        List<LiteratureTemp> literatureTemps = literatureTempMapper.selectLiteratureTempBySourceId(obj.getSourceId());
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("gjk_literature_temp", literatureTemps, indexWriter));
                    }
                    // Charts follow the same order as chapters. Both chart tables are flagged,
                    // then the ChartTemp rows for the sourceId are reloaded and queued for async
                    // sync under tbk_chart_temp.
                    if (groundingType == 4 || groundingType == 5) {
                        //上架-图表记录
                        chartTempMapper.updateBatchChartTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        //抓取图表记录数据并发布上索引库
                        chartMapper.updateBatchChartIsReleaseBySourceId(obj.getSourceId(), "0");

                        List<ChartTemp> chartTemps = chartTempMapper.selectChartTempListBySourceId(obj.getSourceId());
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("tbk_chart_temp", chartTemps, indexWriter));
                    }
                    // Full release, for each knowledge type in turn: flag the main and Temp
                    // tables, reload the Temp records tied to this sourceId, and queue them for
                    // async indexing under that type's index table name. The list queries differ
                    // per type, but each runs after its own flag update.
                    if (groundingType == 5) {
                        //上架-人物记录
                        personalTempMapper.updateBatchPersonalTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        //抓取人物记录数据并发布上索引库
                        personalMapper.updateBatchPersonalIsReleaseBySourceId(obj.getSourceId(), "0");

                        // The same personal query, with the same null second argument, is reused
                        // by the title-change re-index in
                        // updateLiteraturePropertiesContentDataList. That path additionally keeps
                        // only released rows.
                        List<PersonalTemp> personalTemps = personalTempMapper.selectLiteraturePersonalKnowledgeList(obj.getSourceId(), null);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_personal_temp", personalTemps, indexWriter));

                        //上架-地理记录
                        geographicalTempMapper.updateBatchGeographicalTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        //抓取地理记录数据并发布上索引库
                        geographicalMapper.updateBatchGeographicalIsReleaseBySourceId(obj.getSourceId(), "0");

                        List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectLiteratureGeographicalKnowledgeList(obj.getSourceId(), null);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_geographical_temp", geographicalTemps, indexWriter));

                        //上架-事件记录
                        eventTempMapper.updateBatchEventTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        //抓取事件记录数据并发布上索引库
                        eventMapper.updateBatchEventIsReleaseBySourceId(obj.getSourceId(), "0");

                        List<EventTemp> eventTemps = eventTempMapper.selectLiteratureEventKnowledgeList(obj.getSourceId(), null);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_event_temp", eventTemps, indexWriter));

                        //上架-机构记录
                        orgTempMapper.updateBatchOrgTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        //抓取机构记录数据并发布上索引库
                        orgMapper.updateBatchOrgIsReleaseBySourceId(obj.getSourceId(), "0");

                        List<OrgTemp> orgTemps = orgTempMapper.selectLiteratureOrgKnowledgeList(obj.getSourceId(), null);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_org_temp", orgTemps, indexWriter));

                        //上架-产品记录
                        productTempMapper.updateBatchProductTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        //抓取产品记录数据并发布上索引库
                        productMapper.updateBatchProductIsReleaseBySourceId(obj.getSourceId(), "0");

                        List<ProductTemp> productTemps = productTempMapper.selectProductKnowledgeList(obj.getSourceId());
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_product_temp", productTemps, indexWriter));
                        //上架-作品记录
                        workTempMapper.updateBatchWorkTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        //抓取作品记录数据并发布上索引库
                        workMapper.updateBatchWorkIsReleaseBySourceId(obj.getSourceId(), "0");

                        // selectWorkTempList takes a filter object. Setting only sourceId makes it
                        // the sole criterion passed, and the object query below is built the same
                        // way.
                        WorkTemp workTemp = new WorkTemp();
                        workTemp.setSourceId(obj.getSourceId());

                        List<WorkTemp> workTemps = workTempMapper.selectWorkTempList(workTemp);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_work_temp", workTemps, indexWriter));

                        //上架-器物记录
                        objectTempMapper.updateBatchObjectTempTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        //抓取器物记录数据并发布上索引库
                        objectInfoMapper.updateBatchObjectInfoIsReleaseBySourceId(obj.getSourceId(), "0");

                        ObjectTemp objectTemp = new ObjectTemp();
                        objectTemp.setSourceId(obj.getSourceId());

                        List<ObjectTemp> objectTemps = objectTempMapper.selectObjectTempList(objectTemp);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_object_temp", objectTemps, indexWriter));

                        //上架-知识关系记录
                        relationMapper.updateBatchRelationIsReleaseBySourceId(obj.getSourceId(), "0");
                        //抓取知识关系记录数据并发布上索引库
                        Relation relation = new Relation();
                        // Relations are selected by refSourceId together with delFlag "0" (not
                        // deleted), and that list is synced to zsk_relation. Only refSourceId is
                        // matched here, whereas the withdrawal query further down matches
                        // refTargetSourceId as well.
                        relation.setRefSourceId(obj.getSourceId());
                        relation.setDelFlag("0");
                        List<Relation> relations = relationMapper.selectRelationList(relation);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_relation", relations, indexWriter));
                    }
                } else {
                    //下架
                    String rid = literatureProperties.getIds().get(i);
                    // Withdrawal ignores groundingType and always goes the full depth. Every
                    // related table gets isRelease "1" for the sourceId, whatever level the record
                    // was released at.
                    LiteratureProperties obj = literaturePropertiesMapper.selectLiteraturePropertiesById(rid);

                    //下架-基础文献记录
                    obj.setIsRelease("1");
                    obj.setUpdateBy(literatureProperties.getUpdateBy());
                    obj.setUpdateTime(literatureProperties.getUpdateTime());
                    // The literature index entry is removed synchronously by rid. The related
                    // indexes are cleared below by sourceId queries rather than one document id at
                    // a time.
                    literaturePropertiesMapper.updateLiteratureProperties(obj);
                    //删除指定索引数据(基础文献)
                    LuceneIndexUtil.deleteIndexByRid("gjk_literature_properties", obj.getRid(), indexWriter);
                    //下架-基础文献文本(卷)记录
                    literatureVolumeMapper.updateBatchLiteratureVolumeIsReleaseBySourceId(obj.getSourceId(), "1");
                    //下架-基础文献记录(章、节)
                    literatureTempMapper.updateBatchLiteratureTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    literatureMapper.updateBatchLiteratureIsReleaseBySourceId(obj.getSourceId(), "1");
                    //下架-图表记录
                    chartTempMapper.updateBatchChartTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    chartMapper.updateBatchChartIsReleaseBySourceId(obj.getSourceId(), "1");
                    //下架-人物记录
                    personalTempMapper.updateBatchPersonalTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    personalMapper.updateBatchPersonalIsReleaseBySourceId(obj.getSourceId(), "1");
                    //下架-地理记录
                    geographicalTempMapper.updateBatchGeographicalTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    geographicalMapper.updateBatchGeographicalIsReleaseBySourceId(obj.getSourceId(), "1");
                    //下架-事件记录
                    eventTempMapper.updateBatchEventTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    eventMapper.updateBatchEventIsReleaseBySourceId(obj.getSourceId(), "1");
                    //下架-机构记录
                    orgTempMapper.updateBatchOrgTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    orgMapper.updateBatchOrgIsReleaseBySourceId(obj.getSourceId(), "1");
                    //下架-产品记录
                    productTempMapper.updateBatchProductTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    productMapper.updateBatchProductIsReleaseBySourceId(obj.getSourceId(), "1");
                    //下架-作品记录
                    workTempMapper.updateBatchWorkTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    workMapper.updateBatchWorkIsReleaseBySourceId(obj.getSourceId(), "1");
                    //下架-器物记录
                    objectTempMapper.updateBatchObjectTempTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    objectInfoMapper.updateBatchObjectInfoIsReleaseBySourceId(obj.getSourceId(), "1");

                    //下架-知识关系记录
                    relationMapper.updateBatchRelationIsReleaseBySourceId(obj.getSourceId(), "1");

                    // Index tables whose documents are deleted by sourceId in one call.
                    // zsk_relation is not in this list because relation documents are matched on
                    // their own fields in the next step.
                    String[] tableNames = new String[]{"gjk_literature_temp", "zsk_personal_temp", "zsk_event_temp", "zsk_org_temp", "zsk_geographical_temp", "zsk_product_temp", "zsk_work_temp", "zsk_object_temp", "tbk_chart_temp"};

                    //删除指定数据(基础文献记录关联的知识记录索引，包含：基础文献采集记录(章、节)、图表采集记录、人物采集、地理采集、事件采集、机构采集记录、产品采集记录、作品采集记录、器物采集记录)
                    BooleanQuery.Builder knowledgeBuilder = new BooleanQuery.Builder();
                    // TermQuery matches the whole term in sourceId_keyword, so only documents
                    // whose value equals this record's sourceId are selected. The table
                    // restriction is passed separately, as the tableNames argument.
                    knowledgeBuilder.add(new TermQuery(new Term("sourceId_keyword", obj.getSourceId())), BooleanClause.Occur.MUST);
                    LuceneIndexUtil.deleteIndexByMoreTableCondition(knowledgeBuilder.build(), indexWriter, tableNames);

                    //删除指定数据(基础文献记录关联的知识关系记录)
                    BooleanQuery.Builder relationTableQuery = new BooleanQuery.Builder();
                    //表名
                    relationTableQuery.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);

                    // The nested query requires tableName zsk_relation AND (refSourceId_keyword OR
                    // refTargetSourceId_keyword equal to the sourceId). A Lucene BooleanQuery that
                    // has only SHOULD clauses needs at least one of them to match, so a relation
                    // is removed when this record sits on either end.
                    BooleanQuery.Builder relationQuery = new BooleanQuery.Builder();
                    relationQuery.add(new TermQuery(new Term("refSourceId_keyword", obj.getSourceId())), BooleanClause.Occur.SHOULD);
                    relationQuery.add(new TermQuery(new Term("refTargetSourceId_keyword", obj.getSourceId())), BooleanClause.Occur.SHOULD);
                    relationTableQuery.add(relationQuery.build(), BooleanClause.Occur.MUST);
                    LuceneIndexUtil.deleteIndexByMoreCondition(relationTableQuery.build(), indexWriter);
                }
            }
        }
        // Returns true on every path that does not throw, including an empty id list. A caller can
        // only learn of a failure through the exception.
        return true;
    }

    /**
     * 查询基础文献回收站记录列表
     *
     * @param literatureProperties 基础文献记录
     * @return 基础文献回收站记录集合
     */
    @Override
    public List<LiteratureProperties> selectLiteraturePropertiesRecoveryList(LiteratureProperties literatureProperties) {
        return literaturePropertiesMapper.selectLiteraturePropertiesRecoveryList(literatureProperties);
    }

    /**
     * 彻底删除基础文献记录列表
     *
     * @param ids 需要彻底删除的数据ID
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int realDeleteLiteraturePropertiesByIds(String ids) {
        // Turns the ids string into an array and hard-deletes those literature rows in one mapper
        // call. Related tables and the search index are not touched here.
        return literaturePropertiesMapper.realDeleteLiteraturePropertiesByIds(Convert.toStrArray(ids));
    }

    /**
     * 清空基础文献回收站数据
     *
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int cleanTrash() {
        // Uses the same mapper call as realDeleteLiteraturePropertiesByIds but with a null array.
        // Which rows are removed is left entirely to how the mapper handles a null id array.
        return literaturePropertiesMapper.realDeleteLiteraturePropertiesByIds(null);
    }

    /**
     * 保存古籍种类排序值
     *
     * @param paramMap 参数
     * @return 保存行数
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int saveOrderNum(Map<String, Object> paramMap) throws Exception {
        int count = 0;
        // rid is required: if the key is missing, toString throws NullPointerException. The four
        // counters are optional, and an absent key becomes null on the reloaded entity. For
        // example, a map with only rid and order_num "5" sets orderNum to 5 and the other three
        // counters to null before the update.
        String rid = paramMap.get("rid").toString();
        Integer orderNum = paramMap.get("order_num") != null ? Convert.toInt(paramMap.get("order_num")) : null;
        Integer hotOrderNum = paramMap.get("hot_order_num") != null ? Convert.toInt(paramMap.get("hot_order_num")) : null;
        Integer clickNum = paramMap.get("click_num") != null ? Convert.toInt(paramMap.get("click_num")) : null;
        Integer collectNum = paramMap.get("collect_num") != null ? Convert.toInt(paramMap.get("collect_num")) : null;

        LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesById(rid);
        // An unknown rid skips the update and the index step, and the method returns 0.
        if (StringUtils.isNotNull(literatureProperties)) {
            literatureProperties.setOrderNum(orderNum);
            literatureProperties.setHotOrderNum(hotOrderNum);
            literatureProperties.setClickNum(clickNum);
            literatureProperties.setCollectNum(collectNum);
            count = literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
            // Only a released record (isRelease "0") has its gjk_literature_properties index entry
            // refreshed with the new values. Withdrawn records therefore stay out of the index.
            if ("0".equals(literatureProperties.getIsRelease())) {
                LuceneIndexUtil.updateIndex("gjk_literature_properties", literatureProperties, indexWriter);
            }
        }
        return count;
    }

    /**
     * 基础文献记录可荐请求
     *
     * @param rids       可荐集合基础文献主键ids
     * @param type       请求类型
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy, Date updateTime) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        String[] ridArr = Convert.toStrArray(rids);
        //参数验证
        if (StringUtils.isEmpty(ridArr)) {
            stringBuffer.append("请选择要操作的记录！");
        }
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        // Each rid is reloaded and given isHot = type plus the audit fields. type is stored
        // exactly as passed, with no check on its value, and every rid in the list must exist.
        for (int i = 0; i < ridArr.length; i++) {
            String rid = ridArr[i];

            LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesById(rid);
            literatureProperties.setIsHot(type);
            literatureProperties.setUpdateBy(updateBy);
            literatureProperties.setUpdateTime(updateTime);
            literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
        }
        return AjaxResult.success();
    }

    /**
     * 查询基础文献推荐记录列表
     *
     * @param literatureProperties 基础文献记录
     * @return 基础文献推荐记录集合
     */
    @Override
    public List<LiteratureProperties> selectLiteraturePropertiesSuggestList(LiteratureProperties literatureProperties) {
        return literaturePropertiesMapper.selectLiteraturePropertiesSuggestList(literatureProperties);
    }

    /**
     * 保存古籍种类热度顺序值
     *
     * @param ids 参数
     * @return 保存行数
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int saveHotOrderNum(String ids) {
        // ids is JSON array text that fastjson parses into LiteratureProperties objects, for
        // example [{"rid":"a","hotOrderNum":1}]. The whole parsed list goes to one mapper call.
        // Text that does not parse throws before anything is written.
        return literaturePropertiesMapper.saveHotOrderNum(JSONObject.parseArray(ids, LiteratureProperties.class));
    }

    /**
     * 删除或恢复基础文献记录
     *
     * @param sourceIds  基础文献记录ids
     * @param delFlag    删除标识（1：删除，0：未删除，2：彻底删除）
     * @param oldDelFlag 删除标识（1：删除，0：未删除，2：彻底删除）
     * @param rids       基础文献记录主键ids
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult updateBatchLiteraturePropertiesDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String rids, String updateBy, Date updateTime) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        // sourceIds and rids are parallel lists: position i in each must describe the same record.
        // rids needs at least as many entries as sourceIds, because ridArr[i] is read for every
        // sourceId.
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        String[] ridArr = Convert.toStrArray(rids);
        //参数验证
        if (StringUtils.isEmpty(sourceIdArr)) {
            stringBuffer.append("基础文献记录标识号不能为空！");
        } else if ("0".equals(delFlag)) {
            // A restore (delFlag "0") is refused if any sourceId already has a live record with
            // delFlag "0". For example, restoring A1 is refused when another A1 was created after
            // the deletion. The first clash stops the scan, and the warning names that sourceId.
            for (int i = 0; i < sourceIdArr.length; i++) {
                String sourceId = sourceIdArr[i];

                LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, delFlag);
                if (literatureProperties != null) {
                    stringBuffer.append("基础文献记录标识号：【" + sourceId + "】，已存在不可还原！");
                    break;
                }
            }
        }
        // Any validation message returns a warning before the write loop, so a refused request
        // changes nothing at all.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        for (int i = 0; i < sourceIdArr.length; i++) {
            String sourceId = sourceIdArr[i];
            String rid = ridArr[i];
            //基础文献记录
            if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesById(rid);
                //恢复清除数量值
                if ("0".equals(delFlag)) {
                    // On restore, the nine total counters are reset to zero before the row is
                    // written. They are not recomputed here, so they stay zero until something
                    // else sets them.
                    literatureProperties.setVolumeTotalNumber(0);
                    literatureProperties.setTableTotalNumber(0);
                    literatureProperties.setKnowledgeTotalNumber(0);
                    literatureProperties.setChapterTotalNumber(0);
                    literatureProperties.setPersonalTotalNumber(0);
                    literatureProperties.setOrgTotalNumber(0);
                    literatureProperties.setEventTotalNumber(0);
                    literatureProperties.setGeographicalTotalNumber(0);
                    literatureProperties.setProductTotalNumber(0);
                }
                literatureProperties.setDelFlag(delFlag);
                literatureProperties.setUpdateBy(updateBy);
                literatureProperties.setUpdateTime(updateTime);
                // The row is written with its new flag before the cascade runs, so a failure in
                // any cascade call rolls the row back with the rest of the transaction.
                literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
            }
            //删除时级联删除关联记录
            if ("1".equals(delFlag)) {
                //基础文献记录表
                literatureMapper.updateBatchLiteratureDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // Only a move to the bin ("1") cascades. Starting with literatureMapper just
                // above, every literature, chapter, product, personal, event, organisation,
                // geographical and chart table is updated for this sourceId. Each call receives
                // the same sourceId, new flag, oldDelFlag and audit pair. Restore and hard delete
                // change only the literature row here.
                literatureTempMapper.updateBatchLiteratureTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献图表记录表
                literatureChartMapper.updateBatchLiteratureChartDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献图表绑定记录表
                literatureChartRefMapper.updateBatchLiteratureChartRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献分类记录表
                literatureClassificationMapper.updateBatchLiteratureClassificationDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献内容信息表
                literatureContentMapper.updateBatchLiteratureContentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献事件信息表
                literatureEventMapper.updateBatchLiteratureEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献事件绑定表
                literatureEventRefMapper.updateBatchLiteratureEventRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献地理信息表
                literatureGeographicalMapper.updateBatchLiteratureGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献地理绑定记录表
                literatureGeographicalRefMapper.updateBatchLiteratureGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献关键词记录表
                literatureKeywordMapper.updateBatchLiteratureKeywordDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献语种记录表
                literatureLanguageMapper.updateBatchLiteratureLanguageDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献记录附注信息表
                literatureNotesMapper.updateBatchLiteratureNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献机构信息表
                literatureOrgMapper.updateBatchLiteratureOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献机构绑定记录表
                literatureOrgRefMapper.updateBatchLiteratureOrgRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献其它题名信息表
                literatureOtherTitleMapper.updateBatchLiteratureOtherTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献并列题名信息表
                literatureParallelTitleMapper.updateBatchLiteratureParallelTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章记录表
                literaturePartMapper.updateBatchLiteraturePartDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献人物信息表
                literaturePersonalMapper.updateBatchLiteraturePersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献人物绑定记录表
                literaturePersonalRefMapper.updateBatchLiteraturePersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章图表记录表
                literaturePartChartMapper.updateBatchLiteraturePartChartDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章图表绑定记录表
                literaturePartChartRefMapper.updateBatchLiteraturePartChartRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章内容信息表
                literaturePartContentMapper.updateBatchLiteraturePartContentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章事件信息表
                literaturePartEventMapper.updateBatchLiteraturePartEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章事件信息绑定表
                literaturePartEventRefMapper.updateBatchLiteraturePartEventRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章地理信息表
                literaturePartGeographicalMapper.updateBatchLiteraturePartGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章地理信息绑定表
                literaturePartGeographicalRefMapper.updateBatchLiteraturePartGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章机构信息表
                literaturePartOrgMapper.updateBatchLiteraturePartOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章机构信息绑定表
                literaturePartOrgRefMapper.updateBatchLiteraturePartOrgRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章人物信息表
                literaturePartPersonalMapper.updateBatchLiteraturePartPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //基础文献章人物信息绑定表
                literaturePartPersonalRefMapper.updateBatchLiteraturePartPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //产品记录表
                productMapper.updateBatchProductDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // Products: the main and Temp tables come first, then the description and yield
                // detail tables. The personal, event, organisation, geographical and chart groups
                // below follow the same order of main, Temp, then details.
                productTempMapper.updateBatchProductTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //产品描述信息
                productDesMapper.updateBatchProductDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //产品产量信息表
                productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物记录表
                personalMapper.updateBatchPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // Personal detail tables cover biography, employment, kinship and non-kinship
                // (each with its Ref table), nationality, native place, notes, sources, variant
                // names and writings. All of them are flagged for the same sourceId.
                personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物生平信息表
                personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物仕宦官职信息表
                personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物婚姻血缘关系信息表
                personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物婚姻血缘关系记录表
                personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物民族国籍
                personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物里籍信息
                personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物非亲属关系信息
                personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物非亲属关系记录表
                personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物附注信息
                personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物来源
                personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物异名信息
                personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //人物著述信息
                personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //事件记录表
                eventMapper.updateBatchEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // The event group flags its Temp table right after the main table, then its
                // abbreviation, achievement, description, personal (with Ref), place and source
                // tables.
                eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //事件简称信息
                eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //事件成果信息
                eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //事件描述信息
                eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //事件人物绑定记录表
                eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //事件人物信息
                eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //事件地理信息
                eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //事件其它来源
                eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构记录表
                orgMapper.updateBatchOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // The organisation group flags its Temp table, then each detail and Ref table in
                // turn, including the next and previous organisation links and the address table.
                orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构简称信息
                orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构成果信息表
                orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构描述信息
                orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构事件绑定记录表
                orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构事件信息
                orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构后继记录表
                orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // The next and previous links each come as a Ref table plus a detail table, and
                // both tables are flagged.
                orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构人物绑定记录表
                orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构人物信息
                orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构其它来源
                orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构前继记录表
                orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //机构地址信息
                orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 地理记录表
                geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // The geographical group flags its Temp table, then the abbreviation, azimuth,
                // coordinate, evolution, subjection, source, variant-name and jurisdiction tables.
                geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 地理简称信息
                geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 地理方位信息
                geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 地理坐标信息
                geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 地理沿革信息
                geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 地理隶属关系
                geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 地理其它来源
                geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 地理异名信息
                geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 地理辖属信息
                geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表记录
                chartMapper.updateBatchChartDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // The chart group flags its Temp table, then the classification, content,
                // contributor, event, geographical, keyword, language, location, notes, org, title
                // and personal tables, with their Ref tables where present.
                chartTempMapper.updateBatchChartTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表分类记录
                chartClassificationMapper.updateBatchChartClassificationDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表内容记录
                chartContentMapper.updateBatchChartContentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表贡献人记录
                chartContributorMapper.updateBatchChartContributorDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表事件绑定记录
                chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表事件记录
                chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表地理绑定记录
                chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表地理记录
                chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表关键字记录
                chartKeywordMapper.updateBatchChartKeywordDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表语种信息
                chartLanguageMapper.updateBatchChartLanguageDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表馆藏信息记录
                chartLocationMapper.updateBatchChartLocationDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表附注信息记录
                chartNotesMapper.updateBatchChartNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表机构绑定记录
                chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表机构记录
                chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表其它题名记录
                chartOtherTitleMapper.updateBatchChartOtherTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表并列题名记录
                chartParallelTitleMapper.updateBatchChartParallelTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表人物绑定记录
                chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                // 图表人物记录
                chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                //知识关系表：【产品、事件、地理、机构、人物】
                relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "product", delFlag, oldDelFlag, updateBy, updateTime);
                // Relations are flagged once per knowledge type for the same sourceId. The five
                // calls differ only in the type string: product, event, geographical, organization
                // and personal.
                relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "event", delFlag, oldDelFlag, updateBy, updateTime);
                relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "geographical", delFlag, oldDelFlag, updateBy, updateTime);
                relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "organization", delFlag, oldDelFlag, updateBy, updateTime);
                relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "personal", delFlag, oldDelFlag, updateBy, updateTime);

            }
        }
        // Success is returned once every sourceId has been processed. An exception at any point
        // rolls back every row written by this call.
        return AjaxResult.success();
    }

    /**
     * 基础文献记录恢复刷新本次恢复删除记录
     *
     * @param sourceId   基础文献记录标识号
     * @param delFlag    删除标识（1：删除，0：未删除，2：彻底删除）
     * @param oldDelFlag 删除标识（1：删除，0：未删除，2：彻底删除）
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateLiteraturePropertiesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Passes sourceId, both flags and the audit pair straight to the mapper. Unlike the batch
        // method above, it has no @Transactional annotation of its own.
        return literaturePropertiesMapper.updateLiteraturePropertiesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 查询读者用户，古籍阅读界面关联知识
     *
     * @param sourceId    基础文献标识号
     * @param identifier  图表、地理、事件、人物、机构、器物、产品、书影、作品
     * @param pageNumber  当前页数
     * @return 关联记录
     */
    @Override
    public List<Map> selectReaderKnowledge(String sourceId, String identifier, Integer pageNumber) {
        // identifier picks the kind of related knowledge and pageNumber the page. Both go to the
        // mapper unchanged, and the rows come back as raw maps rather than entities.
        return literaturePropertiesMapper.selectReaderKnowledge(sourceId, identifier, pageNumber);
    }

    /**
     * 查询读者用户，古籍阅读界面关联知识总记录数
     *
     * @param sourceId    基础文献标识号
     * @param identifier  图表、地理、事件、人物、机构、器物、产品、书影、作品
     * @param pageNumber  当前页数
     * @return 总记录数
     */
    @Override
    public List<Map> selectReaderKnowledgeCount(String sourceId, String identifier, Integer pageNumber) {
        // Takes the same three arguments as the list query, pageNumber included, so the two can be
        // called with matching values. The total comes back inside a list of maps.
        return literaturePropertiesMapper.selectReaderKnowledgeCount(sourceId, identifier, pageNumber);
    }

    /**
     * 导入古籍种类数据
     *
     * @param literaturePropertiesList 古籍种类数据列表
     * @param isUpdateSupport          是否更新支持，如果已存在，则进行更新数据
     * @param operName                 操作用户
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult importLiteratureProperties(List<LiteratureProperties> literaturePropertiesList, Boolean isUpdateSupport, String operName) throws Exception {
        // A null or empty list yields a warning rather than an exception, and nothing is written.
        if (StringUtils.isNull(literaturePropertiesList) || literaturePropertiesList.size() == 0) {
            return AjaxResult.warn("导入古籍种类数据不能为空！");
        }
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();
        for (LiteratureProperties literatureProperties : literaturePropertiesList) {
            // Each row gets its own timestamp, taken once and used for both its create and update
            // times.
            Date nowDate = new Date();
            // A missing sourceId or title counts one failure and ends the loop at once. Rows
            // before it were already written but are undone by the rollback-only mark below. For
            // example, with rows A, B and C where B lacks a title: failureNum becomes 1, A is
            // inserted and then rolled back, and C is never read.
            if (StringUtils.isEmpty(literatureProperties.getSourceId())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、古籍种【基础文献记录标识号】不能为空；");
                break;
            }
            if (StringUtils.isEmpty(literatureProperties.getTitle())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、古籍种的【古籍名称】不能为空；");
                break;
            }
            //查询唯一值
            LiteratureProperties obj = literaturePropertiesMapper.selectLiteraturePropertiesBySourceId2(literatureProperties.getSourceId());
            //判断是否查询到数据
            if (StringUtils.isNull(obj)) {
                //新增数据保存
                literatureProperties.setCreateBy(operName);
                //默认值
                literatureProperties.setIsHot("0");
                // New rows start unreleased (isRelease "1"), not hot and not on top, whatever the
                // imported data held for those fields. The duplicate check just above uses
                // selectLiteraturePropertiesBySourceId2, not selectLiteraturePropertiesBySourceId.
                literatureProperties.setIsRelease("1");
                literatureProperties.setIsTop("0");
                literatureProperties.setCreateBy(operName);
                literatureProperties.setCreateTime(nowDate);
                literatureProperties.setUpdateBy(operName);
                literatureProperties.setUpdateTime(nowDate);
                // The call goes through this.insertLiteratureProperties, which assigns the rid.
                // Being a self-call, it bypasses the Spring proxy and runs inside the import's own
                // transaction.
                this.insertLiteratureProperties(literatureProperties);
                successNum++;
                successMsg.append("<br/>" + successNum + "、古籍种类： " + literatureProperties.getSourceId() + " 导入成功；");
            } else if (StringUtils.isNotNull(obj) && isUpdateSupport) {
                //更新数据保存
                if ("1".equals(obj.getIsRelease())) {
                    //更新值
                    literatureProperties.setRid(obj.getRid());
                    // Updating an existing row needs isUpdateSupport, and the stored row must be
                    // unreleased (isRelease "1"). The incoming object takes the stored rid so the
                    // update hits that row. Its hot, release and top flags are reset to the same
                    // defaults as a new row.
                    literatureProperties.setUpdateBy(operName);
                    //默认值
                    literatureProperties.setIsHot("0");
                    literatureProperties.setIsRelease("1");
                    literatureProperties.setIsTop("0");
                    literatureProperties.setUpdateBy(operName);
                    literatureProperties.setUpdateTime(nowDate);
                    this.updateLiteratureProperties(literatureProperties);
                    successNum++;
                    successMsg.append("<br/>" + successNum + "、古籍种类：" + literatureProperties.getSourceId() + " 更新成功；");
                } else {
                    // An existing row that is released counts as a failure and stops the import.
                    failureNum++;
                    failureMsg.append("<br/>" + failureNum + "、古籍种类：" + literatureProperties.getSourceId() + " 已上架不可导入；");
                    break;
                }
            } else {
                // An existing row when update support is off also counts as a failure and stops
                // the import.
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、古籍种类：" + literatureProperties.getSourceId() + " 已存在；");
                break;
            }
        }
        if (failureMsg.length() != 0) {
            // Marks the current transaction rollback-only instead of throwing. The method can then
            // still return the warning, while every insert and update from this call is undone at
            // commit.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // The failure list gets a heading in front. Each entry already starts with <br/> and
            // its running number, ready for HTML display.
            failureMsg.insert(0, "很抱歉，导入失败！错误如下：");
            return AjaxResult.warn(failureMsg.toString());
        }
        // Reached only when no row failed, so successNum equals the size of the input list.
        return AjaxResult.success("恭喜您，数据已全部导入成功！共 " + successNum + " 条！");
    }

    /**
     * 更新古籍种类内容数据列表
     *
     * @param updateParamMapList 更新数据(必传参数：List<Map<String,Object>>,  key<表名：tableName  value<表单数据：tableValue>>)
     * @return 结果
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public int updateLiteraturePropertiesContentDataList(List<Map<String, Object>> updateParamMapList) throws Exception {
        // num counts list entries, the last one included. The result is therefore the list size
        // for a non-empty list and 0 otherwise; it is not a count of rows written.
        int num = 0;
        //参数验证
        if (StringUtils.isNotEmpty(updateParamMapList)) {
            //查询相关表述并更新表单数据
            for (int i = 0; i < updateParamMapList.size(); i++) {
                Map<String, Object> map = updateParamMapList.get(i);
                // Each entry pairs tableName with tableValue, a list of column-to-value maps.
                // tableName must be present, because toString is called on it directly.
                String tableName = map.get("tableName").toString();
                List<Map<String, Object>> tableValueList = (List<Map<String, Object>>) map.get("tableValue");

                // Only the last entry is handled as the main form: its child tables are cleared,
                // its single row is updated, and a title change is spread. The second loop inserts
                // every earlier entry, so callers must put the main table last and its child rows
                // before it.
                if (i == updateParamMapList.size() - 1) {
                    //查询本级表单中字段关联表的表单字段标识号
                    TptResourcePool resourcePool = tptResourcePoolMapper.selectTptResourcePoolByTableName(tableName);
                    // The resource pool entry for the main table supplies its templateId. The
                    // form-display fields of that template provide the field ids, column names and
                    // key flag used in the rest of this block.
                    List<TptTemplateField> formTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");

                    //查询API字段表绑定关系
                    TptResourcePool resourcePool2 = new TptResourcePool();
                    // Child tables are the pool entries whose parent id equals the main entry's
                    // resourcePoolId.
                    resourcePool2.setResourcePoolPid(resourcePool.getResourcePoolId());
                    List<TptResourcePool> resourcePoolList = tptResourcePoolMapper.selectTptResourcePoolList(resourcePool2);

                    //查询并删除原数据(字段移位，一对多逻辑处理，需要先清除表数据，在填入表单数据)
                    if (StringUtils.isNotEmpty(resourcePoolList)) {
                        for (int y = 0; y < resourcePoolList.size(); y++) {
                            TptResourcePool resourcePoolObj = resourcePoolList.get(y);
                            String tableName2 = resourcePoolObj.getTableName();
                            String resourcePoolFieldId = resourcePoolObj.getResourcePoolFieldId();
                            List<Map<String, Object>> queryMapList = new ArrayList<>();
                            // resourcePoolFieldId names the main-form fields that link a child
                            // table to the main row: either one id or several comma-separated ids.
                            // For each id, the matching form field's column name and the main
                            // row's value for that column become one single-entry query map.
                            if (!resourcePoolFieldId.contains(",")) {
                                for (int j = 0; j < formTemplateFieldList.size(); j++) {
                                    TptTemplateField obj = formTemplateFieldList.get(j);
                                    if (resourcePoolFieldId.equals(obj.getId().toString())) {
                                        Map<String, Object> queryMap = new HashMap<>();

                                        // In gjk_literature_volume the main source_id is stored as
                                        // literature_source_id, so the key is renamed. Every other
                                        // single-field link keeps its column name.
                                        if (tableName2.equals("gjk_literature_volume") && obj.getFieldName().equals("source_id")) {
                                            queryMap.put("literature_source_id", tableValueList.get(0).get(obj.getFieldName()));
                                        } else {
                                            queryMap.put(obj.getFieldName(), tableValueList.get(0).get(obj.getFieldName()));
                                        }
                                        queryMapList.add(queryMap);
                                        // Stops at the first form field whose id matches, so each
                                        // linking id produces at most one query map.
                                        break;
                                    }
                                }
                            } else {
                                String[] resourcePoolFieldIdArr = resourcePoolFieldId.split(",");
                                for (int x = 0; x < resourcePoolFieldIdArr.length; x++) {
                                    for (int j = 0; j < formTemplateFieldList.size(); j++) {
                                        TptTemplateField obj = formTemplateFieldList.get(j);
                                        String fieldId = resourcePoolFieldIdArr[x];
                                        if (fieldId.equals(obj.getId().toString())) {
                                            Map<String, Object> queryMap = new HashMap<>();

                                            // For the listed literature child tables, source_id is
                                            // likewise renamed to literature_source_id. Other
                                            // fields, and every field of other tables, keep their
                                            // names. For example, a link "7,9" resolving to
                                            // source_id and field_b on gjk_literature_keyword
                                            // gives two maps: {literature_source_id: value} and
                                            // {field_b: value}.
                                            if (tableName2.equals("gjk_literature") || tableName2.equals("gjk_literature_chart") || tableName2.equals("gjk_literature_chart_ref") || tableName2.equals("gjk_literature_classification") || tableName2.equals("gjk_literature_content") || tableName2.equals("gjk_literature_event") || tableName2.equals("gjk_literature_event_ref") || tableName2.equals("gjk_literature_geographical") || tableName2.equals("gjk_literature_geographical_ref") || tableName2.equals("gjk_literature_keyword") || tableName2.equals("gjk_literature_language") || tableName2.equals("gjk_literature_notes") || tableName2.equals("gjk_literature_org") || tableName2.equals("gjk_literature_org_ref") || tableName2.equals("gjk_literature_other_title") || tableName2.equals("gjk_literature_parallel_title") || tableName2.equals("gjk_literature_personal") || tableName2.equals("gjk_literature_personal_ref")) {
                                                if (obj.getFieldName().equals("source_id")) {
                                                    queryMap.put("literature_source_id", tableValueList.get(0).get(obj.getFieldName()));
                                                } else {
                                                    queryMap.put(obj.getFieldName(), tableValueList.get(0).get(obj.getFieldName()));
                                                }
                                            } else {
                                                queryMap.put(obj.getFieldName(), tableValueList.get(0).get(obj.getFieldName()));
                                            }
                                            queryMapList.add(queryMap);
                                            break;
                                        }
                                    }
                                }
                            }
                            //清空表(根据表关联的字段和字段值)
                            if (StringUtils.isNotEmpty(queryMapList)) {
                                // Deletes the child rows matched by the query maps before the
                                // earlier entries are re-inserted, so a one-to-many list is
                                // replaced rather than appended to. A child table with no matching
                                // field id is left untouched.
                                tptTemplateContentMapper.deleteTptTemplateContentDataListByQueryMapList(tableName2, queryMapList);
                            }
                        }
                    }
                    //更新表单数据
                    Map<String, Object> updateParamMap = new HashMap<>();
                    //要更新的数据
                    updateParamMap.putAll(tableValueList.get(0));
                    // Only the first row of tableValue is used for the main table. The first form
                    // field flagged isKey "1" is moved out of the update map into primaryIdMap, so
                    // the key column serves as the match condition and is not itself updated.
                    Map<String, Object> primaryIdMap = new HashMap<>();
                    //获取主键数据Map
                    if (StringUtils.isNotEmpty(formTemplateFieldList)) {
                        for (int j = 0; j < formTemplateFieldList.size(); j++) {
                            if (StringUtils.isNotNull(formTemplateFieldList.get(j).getIsKey()) && formTemplateFieldList.get(j).getIsKey().equals("1")) {
                                primaryIdMap.put(formTemplateFieldList.get(j).getFieldName(), updateParamMap.get(formTemplateFieldList.get(j).getFieldName()));
                                updateParamMap.remove(formTemplateFieldList.get(j).getFieldName());
                                break;
                            }
                        }
                    }
                    //关联更新索引库数据
                    LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesById(primaryIdMap.get("rid").toString());
                    // The stored row was read just before this update, so its title and isRelease
                    // are the old values used in the comparisons below. The key field must be rid,
                    // because primaryIdMap.get("rid") is dereferenced without a check.
                    tptTemplateContentMapper.updateTptTemplateContentObjectData(tableName, updateParamMap, primaryIdMap);
                    // For a released record, the index entry is rebuilt from the update map
                    // converted into a LiteratureProperties. The rid is put back because it was
                    // removed from the map. The main table name is reused as the index table name.
                    if ("0".equals(literatureProperties.getIsRelease())) {
                        //基础文献索引
                        LiteratureProperties properties = (LiteratureProperties) MapToBeanUtil.toCaseAndBean(updateParamMap, LiteratureProperties.class);
                        properties.setRid(literatureProperties.getRid());
                        LuceneIndexUtil.updateIndex(tableName, properties, indexWriter);
                    }

                    //判断古籍名称是否发生改变，发生改变则更新相关表
                    String title = updateParamMap.get("title").toString();
                    String sourceId = updateParamMap.get("source_id").toString();
                    if (!title.equals(literatureProperties.getTitle())) {
                        //图表引用名称更新
                        literatureChartMapper.updateLiteratureChartRefSourceNameByLiteratureSourceId(title, sourceId);
                        literatureChartRefMapper.updateLiteratureChartRefSourceNameByLiteratureSourceId(title, sourceId);
                        //事件引用名称更新
                        literatureEventMapper.updateLiteratureEventRefSourceNameByLiteratureSourceId(title, sourceId);
                        literatureEventRefMapper.updateLiteratureEventRefSourceNameByLiteratureSourceId(title, sourceId);
                        //地理引用名称更新
                        literatureGeographicalMapper.updateLiteratureGeographicalRefSourceNameByLiteratureSourceId(title, sourceId);
                        literatureGeographicalRefMapper.updateLiteratureGeographicalRefSourceNameByLiteratureSourceId(title, sourceId);
                        //机构引用名称更新
                        literatureOrgMapper.updateLiteratureOrgRefSourceNameByLiteratureSourceId(title, sourceId);
                        literatureOrgRefMapper.updateLiteratureOrgRefSourceNameByLiteratureSourceId(title, sourceId);
                        //章引用名称更新
                        literaturePartMapper.updateLiteraturePartSourceNameBySourceId(title, sourceId);
                        //章图表记录名称更新
                        literaturePartChartMapper.updateLiteraturePartChartRefSourceNameBySourceId(title, sourceId);
                        literaturePartChartRefMapper.updateLiteraturePartChartRefSourceNameBySourceId(title, sourceId);
                        //事件记录名称更新
                        literaturePartEventMapper.updateLiteraturePartEventRefSourceNameBySourceId(title, sourceId);
                        literaturePartEventRefMapper.updateLiteraturePartEventRefSourceNameBySourceId(title, sourceId);
                        //地理引用名称更新
                        literaturePartGeographicalMapper.updateLiteraturePartGeographicalRefSourceNameBySourceId(title, sourceId);
                        literaturePartGeographicalRefMapper.updateLiteraturePartGeographicalRefSourceNameBySourceId(title, sourceId);
                        //机构引用名称更新
                        literaturePartOrgMapper.updateLiteraturePartOrgRefSourceNameBySourceId(title, sourceId);
                        literaturePartOrgRefMapper.updateLiteraturePartOrgRefSourceNameBySourceId(title, sourceId);
                        //人物引用名称更新
                        literaturePartPersonalMapper.updateLiteraturePartPersonalRefSourceNameBySourceId(title, sourceId);
                        literaturePartPersonalRefMapper.updateLiteraturePartPersonalRefSourceNameBySourceId(title, sourceId);
                        //人物引用名称更新
                        literaturePersonalMapper.updateLiteraturePersonalRefSourceNameByLiteratureSourceId(title, sourceId);
                        literaturePersonalRefMapper.updateLiteraturePersonalRefSourceNameByLiteratureSourceId(title, sourceId);
                        //基础文献采集记录名称更新
                        literatureTempMapper.updateLiteratureTempSourceNameBySourceId(title, sourceId);
                        //知识图表记录源标题更新
                        chartCommonService.updateChartSourceNameBySourceId(title, sourceId, ResourceTypeConstants.RESOURCE_LITERATURE);
                        //产品
                        knowledgeProductCommonService.updateProductSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_LITERATURE);
                        //人物
                        knowledgePersonalCommonService.updatePersonalSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_LITERATURE);
                        //事件
                        knowledgeEventCommonService.updateEventSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_LITERATURE);
                        //机构
                        knowledgeOrgCommonService.updateOrgSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_LITERATURE);
                        //地理
                        knowledgeGeographicalCommonService.updateGeographicalSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_LITERATURE);
                        //作品
                        knowledgeWorkCommonService.updateWorkSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_LITERATURE);
                        //器物
                        knowledgeObjectCommonService.updateObjectSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_LITERATURE);
                        //已上架则同步更新已上架记录的索引
                        if ("0".equals(literatureProperties.getIsRelease())) {
                            //基础文献记录(章、节)
                            List<LiteratureTemp> literatureTemps = literatureTempMapper.selectLiteratureTempBySourceId(sourceId);
                            // Re-indexing after a title change happens only for a released
                            // literature record, and only for related rows that are themselves
                            // released, filtered in memory by isRelease "0". Relations are not
                            // re-synced in this step.
                            List<LiteratureTemp> literatureTempList = literatureTemps.stream().filter(m -> "0".equals(m.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("gjk_literature_temp", literatureTempList, indexWriter));
                            //图表记录
                            List<ChartTemp> chartTemps = chartTempMapper.selectChartTempListBySourceId(sourceId);
                            List<ChartTemp> chartTempList = chartTemps.stream().filter(m -> "0".equals(m.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("tbk_chart_temp", chartTempList, indexWriter));
                            //人物记录
                            List<PersonalTemp> personalTemps = personalTempMapper.selectLiteraturePersonalKnowledgeList(sourceId, null);
                            List<PersonalTemp> personalTempList = personalTemps.stream().filter(m -> "0".equals(m.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_personal_temp", personalTempList, indexWriter));
                            //事件记录
                            List<EventTemp> eventTemps = eventTempMapper.selectLiteratureEventKnowledgeList(sourceId, null);
                            List<EventTemp> eventTempList = eventTemps.stream().filter(m -> "0".equals(m.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_event_temp", eventTempList, indexWriter));
                            //机构记录
                            List<OrgTemp> orgTemps = orgTempMapper.selectLiteratureOrgKnowledgeList(sourceId, null);
                            List<OrgTemp> orgTempList = orgTemps.stream().filter(m -> "0".equals(m.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_org_temp", orgTempList, indexWriter));
                            //地理记录
                            List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectLiteratureGeographicalKnowledgeList(sourceId, null);
                            List<GeographicalTemp> geographicalTempList = geographicalTemps.stream().filter(m -> "0".equals(m.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_geographical_temp", geographicalTempList, indexWriter));
                            //产品记录
                            List<ProductTemp> productTemps = productTempMapper.selectProductKnowledgeList(sourceId);
                            List<ProductTemp> productTempList = productTemps.stream().filter(m -> "0".equals(m.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_product_temp", productTempList, indexWriter));
                            //作品记录
                            WorkTemp workTemp = new WorkTemp();
                            workTemp.setSourceId(sourceId);
                            // The work and object lists use a probe object holding only sourceId,
                            // as the release method does, and then get the same released-only
                            // filter.
                            List<WorkTemp> workTemps = workTempMapper.selectWorkTempList(workTemp);
                            List<WorkTemp> workTempList = workTemps.stream().filter(m -> "0".equals(m.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_work_temp", workTempList, indexWriter));
                            //器物记录
                            ObjectTemp objectTemp = new ObjectTemp();
                            objectTemp.setSourceId(sourceId);
                            List<ObjectTemp> objectTemps = objectTempMapper.selectObjectTempList(objectTemp);
                            List<ObjectTemp> objectTempList = objectTemps.stream().filter(m -> "0".equals(m.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_object_temp", objectTempList, indexWriter));
                        }
                    }
                }
            }
            //新增到表中
            for (int i = 0; i < updateParamMapList.size(); i++) {
                Map<String, Object> map = updateParamMapList.get(i);
                String tableName = map.get("tableName").toString();
                List<Map<String, Object>> tableValueList = (List<Map<String, Object>>) map.get("tableValue");
                // Every entry except the last is inserted row by row into its own table. The last
                // entry was already handled above as the main form update.
                if (i != updateParamMapList.size() - 1) {
                    for (int j = 0; j < tableValueList.size(); j++) {
                        tptTemplateContentMapper.insertTptTemplateContentData(tableName, tableValueList.get(j));
                    }
                }
                num++;
            }
        }
        return num;
    }

    /**
     * 查询基础文献记录
     *
     * @param sourceId 基础文献记录标识号编号
     * @param delFlag  删除标识
     * @return 基础文献记录
     */
    @Override
    public LiteratureProperties selectLiteraturePropertiesBySourceIdAndDelFlag(String sourceId, String delFlag) {
        // Matches on both sourceId and delFlag. The delete method uses the same query to find a
        // live duplicate before allowing a restore.
        return literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, delFlag);
    }

    /**
     * 基础文献前台展示查询列表
     *
     * @param literatureProperties 古籍种类信息
     * @return 古籍种类信息集合
     */
    @Override
    public List<LiteratureProperties> selectLiteraturePropertiesRecommendList(LiteratureProperties literatureProperties) {
        return literaturePropertiesMapper.selectLiteraturePropertiesRecommendList(literatureProperties);
    }

    /**
     * 统计各类古籍种类数量
     *
     * @param literatureProperties 参数
     * @return 各类古籍种类数量集合
     */
    @Override
    public List<Map> selectLiteraturePropertiesTypeNum(LiteratureProperties literatureProperties) {
        // The argument supplies filter criteria, and the mapper returns per-type counts as raw
        // maps rather than entities.
        return literaturePropertiesMapper.selectLiteraturePropertiesTypeNum(literatureProperties);
    }
}

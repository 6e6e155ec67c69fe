/*
 * Manages newspaper records keyed by rid, whose sourceId links each one to rows in newspaper,
 * chart and knowledge tables. Simple queries and single-row writes pass straight to
 * NewspaperPropertiesMapper, while release, withdrawal, deletion, import and template edits fan
 * out across the linked tables. Release sets isRelease to "0" and withdrawal sets it to "1" on the
 * record and its linked tables, then refreshes or removes documents through the shared Lucene
 * IndexWriter, queuing list reindexing on AsyncLuceneManager. Deletion moves delFlag through the
 * same tables, but restore changes only the record row. Multi-table methods run in Spring
 * transactions that roll back on any exception.
 */
package com.gardanex.newspaper.service.impl;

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
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.mapper.NewspaperChapterMapper;
import com.gardanex.newspaper.mapper.NewspaperChartMapper;
import com.gardanex.newspaper.mapper.NewspaperChartRefMapper;
import com.gardanex.newspaper.mapper.NewspaperClassificationMapper;
import com.gardanex.newspaper.mapper.NewspaperContentMapper;
import com.gardanex.newspaper.mapper.NewspaperContributorMapper;
import com.gardanex.newspaper.mapper.NewspaperEventMapper;
import com.gardanex.newspaper.mapper.NewspaperEventRefMapper;
import com.gardanex.newspaper.mapper.NewspaperGeographicalMapper;
import com.gardanex.newspaper.mapper.NewspaperGeographicalRefMapper;
import com.gardanex.newspaper.mapper.NewspaperKeywordMapper;
import com.gardanex.newspaper.mapper.NewspaperLanguageMapper;
import com.gardanex.newspaper.mapper.NewspaperLayoutMapper;
import com.gardanex.newspaper.mapper.NewspaperMapper;
import com.gardanex.newspaper.mapper.NewspaperNotesMapper;
import com.gardanex.newspaper.mapper.NewspaperOrgMapper;
import com.gardanex.newspaper.mapper.NewspaperOrgRefMapper;
import com.gardanex.newspaper.mapper.NewspaperOtherTitleMapper;
import com.gardanex.newspaper.mapper.NewspaperParallelTitleMapper;
import com.gardanex.newspaper.mapper.NewspaperPersonalMapper;
import com.gardanex.newspaper.mapper.NewspaperPersonalRefMapper;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;
import com.gardanex.newspaper.mapper.NewspaperTempMapper;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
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

/**
 * 报纸种类Service业务层处理
 * 
 */
@Service("newspaperPropertiesServiceImpl")
public class NewspaperPropertiesServiceImpl implements INewspaperPropertiesService
{
    /**
     * Logger bound to this class. Because it is public and static, every bean of this type shares
     * one instance, and code outside the class can reach it.
     */
    public static final Logger log = LoggerFactory.getLogger(NewspaperPropertiesServiceImpl.class);
    
    /**
     * Mapper for the record table itself. Every single-record read in this service goes through
     * it, and many writes end with its updateNewspaperProperties, which takes a whole object that
     * was loaded first.
     */
    @Autowired
    private NewspaperPropertiesMapper newspaperPropertiesMapper;
    
    /**
     * This newspaper detail mapper and the other newspaper detail mappers without a Ref suffix are
     * called only by the delete cascade, which sets delFlag by sourceId.
     */
    @Autowired
    private NewspaperChapterMapper newspaperChapterMapper;
    
    /**
     * The Ref mappers for charts, events, places, organisations and persons are used twice: by the
     * delete cascade, and by the template edit, which writes a changed title into their
     * source-name column.
     */
    @Autowired
    private NewspaperChartRefMapper newspaperChartRefMapper;
    
    @Autowired
    private NewspaperChartMapper newspaperChartMapper;
    
    @Autowired
    private NewspaperClassificationMapper newspaperClassificationMapper;
    
    @Autowired
    private NewspaperContentMapper newspaperContentMapper;
    
    @Autowired
    private NewspaperContributorMapper newspaperContributorMapper;
    
    @Autowired
    private NewspaperEventRefMapper newspaperEventRefMapper;
    
    @Autowired
    private NewspaperEventMapper newspaperEventMapper;

    @Autowired
    private NewspaperGeographicalRefMapper newspaperGeographicalRefMapper;

    @Autowired
    private NewspaperGeographicalMapper newspaperGeographicalMapper;

    @Autowired
    private NewspaperKeywordMapper newspaperKeywordMapper;

    @Autowired
    private NewspaperLanguageMapper newspaperLanguageMapper;

    /**
     * Layout mapper. Only release and withdrawal use it, to switch the isRelease flag on every
     * layout row that shares a sourceId.
     */
    @Autowired
    private NewspaperLayoutMapper newspaperLayoutMapper;

    @Autowired
    private NewspaperNotesMapper newspaperNotesMapper;

    @Autowired
    private NewspaperOrgRefMapper newspaperOrgRefMapper;

    @Autowired
    private NewspaperOrgMapper newspaperOrgMapper;

    @Autowired
    private NewspaperOtherTitleMapper newspaperOtherTitleMapper;

    @Autowired
    private NewspaperParallelTitleMapper newspaperParallelTitleMapper;

    @Autowired
    private NewspaperPersonalRefMapper newspaperPersonalRefMapper;

    @Autowired
    private NewspaperPersonalMapper newspaperPersonalMapper;

    /**
     * Temp-table mapper for newspaper content. Release reads its rows back after it flips
     * isRelease, so the queued reindex sees the new flag. A title edit renames these rows and, for
     * released records, reindexes them.
     */
    @Autowired
    private NewspaperTempMapper newspaperTempMapper;

    /**
     * Main newspaper content table. Release, withdrawal and the delete cascade all address it by
     * sourceId, never by a row id.
     */
    @Autowired
    private NewspaperMapper newspaperMapper;

    /**
     * The chart temp and main mappers join the release chain at groundingType 4. The knowledge
     * temp and main pairs below it (person, place, product, org, event, work, object) join only at
     * level 5.
     */
    @Autowired
    private ChartTempMapper chartTempMapper;

    @Autowired
    private ChartMapper chartMapper;

    @Autowired
    private WorkTempMapper workTempMapper;

    @Autowired
    private WorkMapper workMapper;

    @Autowired
    private ObjectTempMapper objectTempMapper;

    @Autowired
    private ObjectInfoMapper objectInfoMapper;

    /**
     * These shared services are called only when a template edit changes the title. Through them
     * the chart table and each knowledge kind (product, work, object, person, event, place,
     * organisation) take the new title as their source name.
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
    private OrgTempMapper orgTempMapper;

    @Autowired
    private OrgMapper orgMapper;

    @Autowired
    private EventTempMapper eventTempMapper;

    @Autowired
    private EventMapper eventMapper;

    /**
     * Generic writer that takes a table name plus column maps. The template edit uses it to delete
     * old child rows, update the main row and insert new child rows without a typed mapper for
     * each table.
     */
    @Autowired
    private TptTemplateContentMapper tptTemplateContentMapper;

    /**
     * Resource pools link a table name to its template and list child pools under resourcePoolPid.
     * The template edit finds the main pool by table name and its children by parent id.
     */
    @Autowired
    private TptResourcePoolMapper tptResourcePoolMapper;

    /**
     * Supplies a template's form fields: their ids, column names and the isKey marker that picks
     * the key column for the update.
     */
    @Autowired
    private TptTemplateFieldMapper tptTemplateFieldMapper;

    /**
     * The one Lucene IndexWriter used by every direct index update, every delete and every queued
     * reindex in this service.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * This product detail mapper, and the person, event, org, place and chart detail mappers that
     * follow, are called only by the delete cascade.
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
     * Knowledge relation mapper. Release and withdrawal flip its isRelease by sourceId, and the
     * delete cascade marks relations once per first-object type.
     */
    @Autowired
    private RelationMapper relationMapper;

    /**
     * 查询报纸种类
     * 
     * @param rid 报纸种类ID
     * @return 报纸种类
     */
    @Override
    public NewspaperProperties selectNewspaperPropertiesById(String rid)
    {
        // Plain lookup by primary key. The release, recommend, order-number, restore and
        // template-edit paths each load a record through it, change some fields, and write the
        // whole object back.
        return newspaperPropertiesMapper.selectNewspaperPropertiesById(rid);
    }

    /**
     * 查询报纸种类数据
     *
     * @param sourceId 数据来源Id
     * @return 报纸种类数据
     */
    @Override
    public NewspaperProperties selectNewspaperPropertiesBySourceId(String sourceId)
    {
        // Lookup by sourceId. The import uses the result to choose between inserting a new record
        // and updating the existing one.
        return newspaperPropertiesMapper.selectNewspaperPropertiesBySourceId(sourceId);
    }

    /**
     * 查询报纸种类列表
     * 
     * @param newspaperProperties 报纸种类
     * @return 报纸种类
     */
    @Override
    public List<NewspaperProperties> selectNewspaperPropertiesList(NewspaperProperties newspaperProperties)
    {
        // Hands the filter object to the mapper unchanged and returns its list.
        return newspaperPropertiesMapper.selectNewspaperPropertiesList(newspaperProperties);
    }

    /**
     * 后台管理-获取自控审核列表
     * @param newspaperProperties
     * @return
     */
    @Override
    public List<NewspaperProperties> selectAdminNewspaperPropertiesList(NewspaperProperties newspaperProperties) 
    {
        // Admin review list. The filter goes to a different mapper query from the one
        // selectNewspaperPropertiesList uses.
        return newspaperPropertiesMapper.selectAdminNewspaperPropertiesList(newspaperProperties);
    }

    /**
     * 通过删除标识查询数据-后台管理-获取自控审核列表
     * @param delFlag
     * @return
     */
    @Override
    public List<NewspaperProperties> selectAdminNewspaperPropertiesListByDelFlag(String delFlag) 
    {
        // Builds a probe object with only delFlag set and every other filter field left unset,
        // then runs the admin list query with it. For example, delFlag "1" lists records marked
        // for deletion.
        NewspaperProperties newspaperProperties = new NewspaperProperties();
        newspaperProperties.setDelFlag(delFlag);
        return newspaperPropertiesMapper.selectAdminNewspaperPropertiesList(newspaperProperties);
    }

    /**
     * 新增报纸种类
     * 
     * @param newspaperProperties 报纸种类
     * @return 结果
     */
    @Override
    public int insertNewspaperProperties(NewspaperProperties newspaperProperties)
    {
        // Always assigns a fresh id from IdUtils.simpleUUID and replaces any rid the caller set.
        // The import relies on this for new rows, so a caller that needs a chosen rid cannot
        // insert through this method.
        newspaperProperties.setRid(IdUtils.simpleUUID());
        return newspaperPropertiesMapper.insertNewspaperProperties(newspaperProperties);
    }

    /**
     * 修改报纸种类
     * 
     * @param newspaperProperties 报纸种类
     * @return 结果
     */
    @Override
    public int updateNewspaperProperties(NewspaperProperties newspaperProperties)
    {
        // Writes the given object through the mapper. Callers in this service load the row first
        // and change only the fields they mean to alter, so the other columns are written back
        // with their stored values.
        return newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
    }

    /**
     * 批量删除报纸种类，数据还原
     * 
     * @param newspaperProperties 
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult deleteOrRevertNewspaperPropertiesByIds(NewspaperProperties newspaperProperties)
    {
        // Only a delete request (delFlag "1") is checked against release state. Restore and any
        // other flag go straight to the status update without loading the rows.
        if("1".equals(newspaperProperties.getDelFlag())){
            // Loads the selected rows using the ids carried inside the same request object that
            // also carries delFlag.
            List<NewspaperProperties> list = newspaperPropertiesMapper.selectNewspaperPropertiesListByIds(newspaperProperties);
            
            // Counts selected rows that are released (isRelease "0"). For example, ids a, b and c
            // with only b released gives a count of 1, and the whole request is refused.
            Long count = list.stream().filter(item -> "0".equals(item.getIsRelease())).count();
            if(count.compareTo(new Long(0)) > 0){
                // One released row blocks the entire batch, and none of the other selected rows
                // are marked. The message asks the user to withdraw the record first.
                return AjaxResult.error("不能删除已上架的报纸种类信息,请先做下架操作!");
            }
        }
        // One mapper call applies the requested delFlag to every id in the object, so a batch
        // either passes the check as a whole or is refused as a whole. No linked table or index
        // changes here.
        newspaperPropertiesMapper.updateNewspaperPropertiesStatus(newspaperProperties);
        return AjaxResult.success();
    }

    /** 查询所有报纸种类名称索引 */
    @Override
    public List<String> selectNewspaperNameIndexList(){
        // Returns the name-index strings exactly as the mapper produces them.
        return newspaperPropertiesMapper.selectNewspaperNameIndexList();
    }
    
    /** 根据某个字段查询报纸种类记录行数 */
    @Override
    public int selectCountByNewspaperProperties(NewspaperProperties newspaperProperties){
        // Row count for the filter object, taken straight from the mapper.
        return newspaperPropertiesMapper.selectCountByNewspaperProperties(newspaperProperties);
    }

    /** 上架或下架报纸种类 */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean upperAndLowerNewspaperProperties(NewspaperProperties newspaperProperties) throws Exception {
        // An empty or missing id list leaves every table and index untouched, and the method still
        // returns true.
        if( StringUtils.isNotEmpty(newspaperProperties.getIds())){
            for (int i = 0; i < newspaperProperties.getIds().size(); i++) {
                // The choice between release and withdrawal comes from the request, not from each
                // row, so every id in one call goes the same way. "0" releases, and any other
                // value withdraws.
                if ("0".equals(newspaperProperties.getIsRelease())){//上架
                    // groundingType sets how far release reaches, and its levels nest: 2 reaches
                    // layouts, 3 adds newspaper content, 4 adds charts, 5 adds the knowledge
                    // tables. For example, 4 updates layout, newspaper temp, newspaper and chart
                    // rows but leaves the knowledge tables alone. The value is unboxed to int, so
                    // the request must carry it.
                    int groundingType = newspaperProperties.getGroundingType();//上架类型 2报纸版面，3报纸内容，4图表，5五大知识库
                    String rid = newspaperProperties.getIds().get(i);
                    // Reloads each record, then copies only updateBy and updateTime from the
                    // request before setting isRelease, so every other column keeps its stored
                    // value.
                    NewspaperProperties obj = newspaperPropertiesMapper.selectNewspaperPropertiesById(rid);
                    obj.setIsRelease("0");
                    obj.setUpdateBy(newspaperProperties.getUpdateBy());
                    obj.setUpdateTime(newspaperProperties.getUpdateTime());
                    // Only the record's own row changes here. The linked tables are updated by
                    // sourceId in the blocks below, depending on the level.
                    newspaperPropertiesMapper.updateNewspaperProperties(obj);//只是更新基础文献记录表的上架状态
                    // The record's own document is refreshed by a direct call, while the linked
                    // lists below are handed to the async manager. This happens for every level,
                    // even one that reaches no linked table.
                    LuceneIndexUtil.updateIndex("bzk_newspaper_properties", obj, indexWriter);//查完数据后，对新创建或修改过的数据创建或更新索引
                    // Any level from 2 to 5 releases the layouts. A value outside that range, such
                    // as 1, changes only the record row and its document.
                    if (groundingType == 2 || groundingType == 3 || groundingType == 4 || groundingType == 5){
                        newspaperLayoutMapper.updateBatchNewspaperLayoutIsReleaseBySourceId(obj.getSourceId(), "0");
                    }

                    // Level 3 and up: flips the newspaper temp and main tables, then reads the
                    // temp rows back by sourceId, so the documents built from them carry isRelease
                    // "0".
                    if (groundingType == 3 || groundingType == 4 || groundingType == 5){                        
                        newspaperTempMapper.updateBatchNewspaperTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        newspaperMapper.updateBatchNewspaperIsReleaseBySourceId(obj.getSourceId(), "0");
                        List<NewspaperTemp> newspaperTemps = newspaperTempMapper.selectNewspaperTempListBySourceId(obj.getSourceId());
                        // The reindex is handed to AsyncLuceneManager instead of being written by
                        // a direct call, and the index table name decides where the documents go.
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("bzk_newspaper_temp", newspaperTemps, indexWriter));
                    }

                    // Level 4 and up: the same update-then-reload pattern for chart temp and chart
                    // rows, indexed under tbk_chart_temp.
                    if (groundingType == 4 || groundingType == 5){
                        chartTempMapper.updateBatchChartTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        chartMapper.updateBatchChartIsReleaseBySourceId(obj.getSourceId(), "0");
                        List<ChartTemp> chartTemps = chartTempMapper.selectChartTempListBySourceId(obj.getSourceId());
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("tbk_chart_temp", chartTemps, indexWriter));
                    }

                    // Level 5 only. Each knowledge kind below follows the same three steps: flip
                    // the temp table, flip the main table, then reload the temp rows for this
                    // sourceId and queue a reindex under that kind's zsk index name.
                    if (groundingType == 5){
                        personalTempMapper.updateBatchPersonalTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        personalMapper.updateBatchPersonalIsReleaseBySourceId(obj.getSourceId(), "0");
                        List<PersonalTemp> personalTemps = personalTempMapper.selectNewspaperPersonalKnowledgeList(obj.getSourceId(), null);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_personal_temp", personalTemps, indexWriter));

                        geographicalTempMapper.updateBatchGeographicalTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        geographicalMapper.updateBatchGeographicalIsReleaseBySourceId(obj.getSourceId(), "0");
                        List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectNewspaperGeographicalKnowledgeList(obj.getSourceId(), null);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_geographical_temp", geographicalTemps, indexWriter));

                        eventTempMapper.updateBatchEventTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        eventMapper.updateBatchEventIsReleaseBySourceId(obj.getSourceId(), "0");
                        List<EventTemp> eventTemps = eventTempMapper.selectNewspaperEventKnowledgeList(obj.getSourceId(), null);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_event_temp", eventTemps, indexWriter));

                        orgTempMapper.updateBatchOrgTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        orgMapper.updateBatchOrgIsReleaseBySourceId(obj.getSourceId(), "0");
                        List<OrgTemp> orgTemps = orgTempMapper.selectNewspaperOrgKnowledgeList(obj.getSourceId(), null);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_org_temp", orgTemps, indexWriter));

                        productTempMapper.updateBatchProductTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        productMapper.updateBatchProductIsReleaseBySourceId(obj.getSourceId(), "0");
                        List<ProductTemp> productTemps = productTempMapper.selectProductKnowledgeList(obj.getSourceId());
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_product_temp", productTemps, indexWriter));
                        
                        workTempMapper.updateBatchWorkTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        workMapper.updateBatchWorkIsReleaseBySourceId(obj.getSourceId(), "0");
                        // Works and objects are listed through a probe object with only sourceId
                        // set, passed to the generic list query, instead of through a dedicated
                        // sourceId query.
                        WorkTemp workTemp = new WorkTemp();
                        workTemp.setSourceId(obj.getSourceId());
                        List<WorkTemp> workTemps = workTempMapper.selectWorkTempList(workTemp);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_work_temp", workTemps, indexWriter));

                        objectTempMapper.updateBatchObjectTempTempIsReleaseBySourceId(obj.getSourceId(), "0");
                        objectInfoMapper.updateBatchObjectInfoIsReleaseBySourceId(obj.getSourceId(), "0");
                        ObjectTemp objectTemp = new ObjectTemp();
                        objectTemp.setSourceId(obj.getSourceId());
                        List<ObjectTemp> objectTemps = objectTempMapper.selectObjectTempList(objectTemp);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_object_temp", objectTemps, indexWriter));

                        // Relations are flipped by sourceId, but the list that gets reindexed is
                        // chosen by refSourceId with delFlag "0". Relations already marked deleted
                        // therefore stay out of the index.
                        relationMapper.updateBatchRelationIsReleaseBySourceId(obj.getSourceId(), "0");
                        Relation relation = new Relation();
                        relation.setRefSourceId(obj.getSourceId());
                        relation.setDelFlag("0");
                        List<Relation> relations = relationMapper.selectRelationList(relation);
                        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_relation", relations, indexWriter));
                    }
                }else{//下架
                    // Withdrawal ignores groundingType and flips every linked table to "1",
                    // whatever level the record was released at.
                    String rid = newspaperProperties.getIds().get(i);
                    NewspaperProperties obj = newspaperPropertiesMapper.selectNewspaperPropertiesById(rid);
                    obj.setIsRelease("1");
                    obj.setUpdateBy(newspaperProperties.getUpdateBy());
                    obj.setUpdateTime(newspaperProperties.getUpdateTime());
                    newspaperPropertiesMapper.updateNewspaperProperties(obj);//只是更新基础文献记录表的上架状态
                    // The record's document is deleted by rid rather than refreshed, so a
                    // withdrawn record drops out of search at once.
                    LuceneIndexUtil.deleteIndexByRid("bzk_newspaper_properties", obj.getRid(), indexWriter);//根据Rid删除对应的索引
                    
                    // The linked tables are flipped in the same order as on release. None of these
                    // rows are reloaded, because their documents are deleted in bulk below instead
                    // of being reindexed.
                    newspaperLayoutMapper.updateBatchNewspaperLayoutIsReleaseBySourceId(obj.getSourceId(), "1");
                    newspaperTempMapper.updateBatchNewspaperTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    newspaperMapper.updateBatchNewspaperIsReleaseBySourceId(obj.getSourceId(), "1");

                    chartTempMapper.updateBatchChartTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    chartMapper.updateBatchChartIsReleaseBySourceId(obj.getSourceId(), "1");

                    personalTempMapper.updateBatchPersonalTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    personalMapper.updateBatchPersonalIsReleaseBySourceId(obj.getSourceId(), "1");

                    geographicalTempMapper.updateBatchGeographicalTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    geographicalMapper.updateBatchGeographicalIsReleaseBySourceId(obj.getSourceId(), "1");

                    eventTempMapper.updateBatchEventTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    eventMapper.updateBatchEventIsReleaseBySourceId(obj.getSourceId(), "1");

                    orgTempMapper.updateBatchOrgTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    orgMapper.updateBatchOrgIsReleaseBySourceId(obj.getSourceId(), "1");

                    productTempMapper.updateBatchProductTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    productMapper.updateBatchProductIsReleaseBySourceId(obj.getSourceId(), "1");
                    
                    workTempMapper.updateBatchWorkTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    workMapper.updateBatchWorkIsReleaseBySourceId(obj.getSourceId(), "1");

                    objectTempMapper.updateBatchObjectTempTempIsReleaseBySourceId(obj.getSourceId(), "1");
                    objectInfoMapper.updateBatchObjectInfoIsReleaseBySourceId(obj.getSourceId(), "1");

                    // Relations are switched off here too. Their documents are removed by the
                    // separate relation query further down, not by the sourceId query.
                    relationMapper.updateBatchRelationIsReleaseBySourceId(obj.getSourceId(), "1");

                    //删除全部索引
                    BooleanQuery.Builder knowledgeBuilder = new BooleanQuery.Builder();
                    // Matches every document whose sourceId_keyword equals this record's sourceId.
                    // MUST makes this the only condition of the query.
                    knowledgeBuilder.add(new TermQuery(new Term("sourceId_keyword", obj.getSourceId())), BooleanClause.Occur.MUST);
                    // The nine index tables the sourceId query is run against. zsk_relation is not
                    // among them, because relations are matched on refSourceId and
                    // refTargetSourceId by the next query. For example, sourceId s1 removes s1's
                    // newspaper temp, person, event, org, place, product, work, object and chart
                    // temp documents in one call.
                    String[] tableNames = {"bzk_newspaper_temp", "zsk_personal_temp", "zsk_event_temp", "zsk_org_temp", "zsk_geographical_temp", "zsk_product_temp", "zsk_work_temp", "zsk_object_temp", "tbk_chart_temp"};
                    LuceneIndexUtil.deleteIndexByMoreTableCondition(knowledgeBuilder.build(), indexWriter, tableNames);

                    //删除知识关系表中关联该文献的索引
                    BooleanQuery.Builder relationTableQuery = new BooleanQuery.Builder();
                    // Limits the delete to documents whose tableName is zsk_relation, so the
                    // sourceId terms that follow cannot match documents of other tables.
                    relationTableQuery.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);
                    BooleanQuery.Builder relationQuery = new BooleanQuery.Builder();
                    // The two SHOULD clauses are nested inside a MUST, and a query made only of
                    // SHOULD clauses needs at least one of them to match. A relation document is
                    // therefore removed when this sourceId is at either end of the relation.
                    relationQuery.add(new TermQuery(new Term("refSourceId_keyword", obj.getSourceId())), BooleanClause.Occur.SHOULD);
                    relationQuery.add(new TermQuery(new Term("refTargetSourceId_keyword", obj.getSourceId())), BooleanClause.Occur.SHOULD);
                    relationTableQuery.add(relationQuery.build(), BooleanClause.Occur.MUST);
                    // Deletes every document matching the combined query: tableName zsk_relation
                    // AND (refSourceId_keyword or refTargetSourceId_keyword equals this sourceId).
                    LuceneIndexUtil.deleteIndexByMoreCondition(relationTableQuery.build(), indexWriter);
                }
            }
        }
        // Always true. A failure can only surface as an exception, which rolls back the database
        // changes made inside this transaction.
        return true;
    }

    /**
     * 后台管理-获取回收站列表
     * @param newspaperProperties
     * @return
     */
    @Override
    public List<NewspaperProperties> selectNewspaperPropertiesRecoveryList(NewspaperProperties newspaperProperties) {
        // Recycle-bin list straight from the mapper, with the filter object passed unchanged.
        return newspaperPropertiesMapper.selectNewspaperPropertiesRecoveryList(newspaperProperties);
    }

    /**
     * 批量彻底删除报纸种类信息
     * @param ids 需要删除的报纸种类ID
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int realDeleteNewspaperPropertiesByIds(String ids)
    {   
        // Turns the ids string into an array and passes it to the mapper's realDelete query. No
        // linked table and no index document is touched here.
        return newspaperPropertiesMapper.realDeleteNewspaperPropertiesByIds(Convert.toStrArray(ids));
    }

    /**
     * 清空回收站
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int cleanTrash() 
    {   
        // Same query as the id delete, but with null in place of the id array. The rows removed
        // are whatever the mapper's SQL selects when no ids are given.
        return newspaperPropertiesMapper.realDeleteNewspaperPropertiesByIds(null);
    }

    /**
     * 根据Id保存对应字段的值
     * @param paramMap 排序序号、热点排序、点击数和收藏数
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveOrderNum(Map<String, Object> paramMap) throws Exception {
        // count stays 0 when no record has the given rid. Otherwise it holds the number the update
        // call returns.
        int count = 0;
        // rid is required: a map without it stops here before any read or write.
        String rid = paramMap.get("rid").toString();
        // Each counter is converted only when its key is present, and an absent key gives null.
        // For example, {rid: "r1", order_num: "5"} sets orderNum to 5 and leaves hotOrderNum,
        // clickNum and collectNum null on the object.
        Integer orderNum = paramMap.get("order_num") != null ? Convert.toInt(paramMap.get("order_num")) : null;
        Integer hotOrderNum = paramMap.get("hot_order_num") != null ? Convert.toInt(paramMap.get("hot_order_num")) : null;
        Integer clickNum = paramMap.get("click_num") != null ? Convert.toInt(paramMap.get("click_num")) : null;
        Integer collectNum = paramMap.get("collect_num") != null ? Convert.toInt(paramMap.get("collect_num")) : null;
        NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesById(rid);
        // A missing record is skipped without error, and the method returns 0.
        if (StringUtils.isNotNull(newspaperProperties)) {
            // All four setters run even for null values, so a key left out of the map becomes a
            // null field on the object that is written back.
            newspaperProperties.setOrderNum(orderNum);
            newspaperProperties.setHotOrderNum(hotOrderNum);
            newspaperProperties.setClickNum(clickNum);
            newspaperProperties.setCollectNum(collectNum);
            count = newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
            // Only a released record (isRelease "0") has its document refreshed. A withdrawn
            // record is written to the table only.
            if ("0".equals(newspaperProperties.getIsRelease())) {
                LuceneIndexUtil.updateIndex("bzk_newspaper_properties", newspaperProperties, indexWriter);//查完数据后，对新创建或修改过的数据创建或更新索引
            }
        }
        return count;
    }

    /**
     * 操作推荐或取消推荐
     * @param rids 基础文献记录表主键Id
     * @param type 推荐标识
     * @param updateBy 更改者
     * @param updateTime 更改时间
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy, Date updateTime) throws Exception {
        /** 定义错误提示信息字符串对象 */
        StringBuffer stringBuffer = new StringBuffer();
        // Turns the rids string into an array. An empty result produces a warning, and no row is
        // written.
        String[] ridArr = Convert.toStrArray(rids);
        /** 判断基础文献记录表主键Id数组是否为空 */
        if (StringUtils.isEmpty(ridArr)) {
            /** 添加错误提示信息 */
            stringBuffer.append("请选择要操作的记录！");
        }
        /** 如果错误提示信息字符串对象长度不为0，则直接返回错误提示信息 */
        if (stringBuffer.length() != 0) {
            // Errors are gathered in the buffer first, so this single check covers every
            // validation. Only the empty-selection check feeds it.
            return AjaxResult.warn(stringBuffer.toString());
        }
        /** 执行保存信息 */
        for (int i = 0; i < ridArr.length; i++) {
            // Each rid is loaded and given the recommend flag from type plus the updater and time,
            // then written back one row at a time. No index refresh follows, even for released
            // records.
            String rid = ridArr[i];
            /** 根据基础文献记录表主键Id查询记录 */
            NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesById(rid);
            /** 修改推荐标识并更新基础文献记录 */
            newspaperProperties.setIsHot(type);
            newspaperProperties.setUpdateBy(updateBy);
            newspaperProperties.setUpdateTime(updateTime);
            newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
        }
        return AjaxResult.success();
    }

    /**
     * 通过条件查询疑似列表
     * @param newspaperProperties 主要条件：基础文献记录表主键Id
     * @return 基础文献记录表列表
     */
    @Override
    public List<NewspaperProperties> selectNewspaperPropertiesSuggestList(NewspaperProperties newspaperProperties) {
        return newspaperPropertiesMapper.selectNewspaperPropertiesSuggestList(newspaperProperties);
    }

    /**
     * 通过条件查询推荐列表
     * @param newspaperProperties 主要条件：基础文献记录表主键Id
     * @return 基础文献记录表列表
     */
    @Override
    public List<NewspaperProperties> selectNewspaperPropertiesRecommendList(NewspaperProperties newspaperProperties) {
        return newspaperPropertiesMapper.selectNewspaperPropertiesRecommendList(newspaperProperties);
    }

    /**
     * 保存热点排序
     * @param ids 报纸种类列表的JSON字符串
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveHotOrderNum(String ids) {
        // fastjson parses the JSON array into record objects, mapping keys to bean properties; for
        // example [{"rid":"r1","hotOrderNum":2}]. The list goes to a single batch mapper call, and
        // that call's count is returned.
        List<NewspaperProperties> list = JSONObject.parseArray(ids, NewspaperProperties.class);
        return newspaperPropertiesMapper.saveHotOrderNum(list);
    }

    /**
     * 根据sourceId、编辑模式来获取各个模块的统计数
     */
    @Override
    public List<Map> selectReaderKnowledgeCount(String sourceId, String identifier, String newspaperSpacenum) 
    {
        // Returns raw rows as maps. sourceId, identifier and newspaperSpacenum go to the mapper
        // unchanged.
        return newspaperPropertiesMapper.selectReaderKnowledgeCount(sourceId, identifier, newspaperSpacenum);
    }

    /**
     * 根据sourceId、编辑模式来获取各个模块的具体数据
     */
    @Override
    public List<Map> selectReaderKnowledge(String sourceId, String identifier, String newspaperSpacenum) 
    {
        // Takes the same three parameters as the count query, but returns the detail rows instead
        // of counts.
        return newspaperPropertiesMapper.selectReaderKnowledge(sourceId, identifier, newspaperSpacenum);
    }

    /**
     * 批量彻底删除或还原文献记录表、已删除或已还原文献数据表
     * @param sourceIds 基础文献记录标识
     * @param delFlag 删除标识（1删除，2已删除,0还原）
     * @param oldDelFlag 删除标识（0代表还原，1代表删除，2代表已删除）
     * @param rids 基础文献记录表主键Id
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchNewspaperPropertiesDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String rids, String updateBy, Date updateTime) throws Exception
    {
        // Validation messages collect here. Any message stops the method before a single record
        // changes.
        StringBuffer stringBuffer = new StringBuffer();
        // sourceIds and rids are turned into arrays. The loop below pairs them by position, so
        // both must list the same records in the same order.
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        String[] ridArr = Convert.toStrArray(rids);
        /** 如果标识号为空 */
        if (StringUtils.isEmpty(sourceIdArr)) {
            stringBuffer.append("基础文献记录标识号不能为空！");
        } else {
            // Only restore ("0") checks for a conflict. A record with the same sourceId that is
            // already at delFlag "0" means an active copy exists, and the first such sourceId ends
            // the check.
            if ("0".equals(delFlag)) {
                for (int i = 0; i < sourceIdArr.length; i++) {
                    String sourceId = sourceIdArr[i];
                    /** 根据基础文献记录标识号和删除标识查询基础文献记录信息 */
                    NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, delFlag);
                    if (newspaperProperties != null) {
                        stringBuffer.append("基础文献记录标识号：【" + sourceId + "】，已存在不可还原！");
                        break;
                    }
                }
            }
        }
        /** 如果错误提示信息字符串对象长度不为0，则直接返回错误提示信息 */
        if (stringBuffer.length() != 0) {
            // The warning is returned before the update loop starts, so a rejected batch leaves
            // every row unchanged.
            return AjaxResult.warn(stringBuffer.toString());
        }
        // For example, sourceIds "s1,s2" with rids "r1,r2" updates r1 and runs s1's cascade, then
        // updates r2 and runs s2's cascade.
        for (int i = 0; i < sourceIdArr.length; i++) {
            String sourceId = sourceIdArr[i];
            String rid = ridArr[i];
            
            /** 1、根据基础文献表主键Id修改删除标识
             *  a、还原时将各统计数清零
             *  b、并更新相关字段
             */
            if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                // The record row is updated for delFlag 0, 1 and 2. Any other value skips this
                // step.
                NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesById(rid);
                // Restoring zeroes the eight stored totals (tables, knowledge, chapters, persons,
                // orgs, events, places, products) instead of keeping the values from before
                // deletion.
                if("0".equals(delFlag)){
                    newspaperProperties.setTableTotalNumber(0);
                    newspaperProperties.setKnowledgeTotalNumber(0);
                    newspaperProperties.setChapterTotalNumber(0);
                    newspaperProperties.setPersonalTotalNumber(0);
                    newspaperProperties.setOrgTotalNumber(0);
                    newspaperProperties.setEventTotalNumber(0);
                    newspaperProperties.setGeographicalTotalNumber(0);
                    newspaperProperties.setProductTotalNumber(0);
                }
                newspaperProperties.setDelFlag(delFlag);
                newspaperProperties.setUpdateBy(updateBy);
                newspaperProperties.setUpdateTime(updateTime);
                // Only delete ("1") goes on into the cascade below; restore ("0") and "2" change
                // the record row alone. Each cascade call receives the new delFlag, oldDelFlag,
                // the updater and the time, keyed by sourceId.
                newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
            }
            
            /** 2、删除时，根据基础文献标识号修改报纸种类相关内容及知识库数据的删除标识 */
            if ("1".equals(delFlag)) {
                /** 根据基础文献标识号和删除标识，修改基础文献表删除标识 */
                newspaperMapper.updateBatchNewspaperDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献临时表删除标识 */
                newspaperTempMapper.updateBatchNewspaperTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关联图表数据表删除标识 */
                newspaperChartMapper.updateBatchNewspaperChartDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关联图表信息表删除标识 */
                newspaperChartRefMapper.updateBatchNewspaperChartRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献主题、分类表删除标识 */
                newspaperClassificationMapper.updateBatchNewspaperClassificationDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献内容描述表删除标识 */
                newspaperContentMapper.updateBatchNewspaperContentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献来源信息表删除标识 */
                newspaperContributorMapper.updateBatchNewspaperContributorDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关联事件信息表删除标识 */
                newspaperEventMapper.updateBatchNewspaperEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关联事件详情表删除标识 */
                newspaperEventRefMapper.updateBatchNewspaperEventRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关联地点表删除标识 */
                newspaperGeographicalMapper.updateBatchNewspaperGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关联地点类型表删除标识 */
                newspaperGeographicalRefMapper.updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关键词表删除标识 */
                newspaperKeywordMapper.updateBatchNewspaperKeywordDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献语种表删除标识 */
                newspaperLanguageMapper.updateBatchNewspaperLanguageDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献备注信息表删除标识 */
                newspaperNotesMapper.updateBatchNewspaperNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关联组织信息表删除标识 */
                newspaperOrgMapper.updateBatchNewspaperOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关联组织所有者类型表删除标识 */
                newspaperOrgRefMapper.updateBatchNewspaperOrgRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献其它正题名称表删除标识 */
                newspaperOtherTitleMapper.updateBatchNewspaperOtherTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献并列正题名称表删除标识 */
                newspaperParallelTitleMapper.updateBatchNewspaperParallelTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献章节目录表删除标识 */
                newspaperChapterMapper.updateBatchNewspaperChapterDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关联人物信息表删除标识 */
                newspaperPersonalMapper.updateBatchNewspaperPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改基础文献关联人物所有者类型表删除标识 */
                newspaperPersonalRefMapper.updateBatchNewspaperPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改产品表删除标识 */
                productMapper.updateBatchProductDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改产品临时表删除标识 */
                productTempMapper.updateBatchProductTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改产品信息表删除标识 */
                productDesMapper.updateBatchProductDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改产品产量表删除标识 */
                productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物表删除标识 */
                personalMapper.updateBatchPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物临时表删除标识 */
                personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物生平事迹表删除标识 */
                personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物任职信息表删除标识 */
                personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物有亲属关系人物信息表删除标识 */
                personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物有亲属关系人物对应关系表删除标识 */
                personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物国籍和/或民族表删除标识 */
                personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物籍贯表删除标识 */
                personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物无亲属关系人物信息表删除标识 */
                personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物无亲属关系人物对应关系表删除标识 */
                personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物备注信息表删除标识 */
                personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物来源信息表删除标识 */
                personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物曾用名表删除标识 */
                personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改人物著作表删除标识 */
                personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改事件表删除标识 */
                eventMapper.updateBatchEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改事件临时表删除标识 */
                eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改事件简称表删除标识 */
                eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改事件成果表删除标识 */
                eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改事件描述表删除标识 */
                eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改事件关联人物类型表删除标识 */
                eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改事件关联人物表删除标识 */
                eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改事件关联地点表删除标识 */
                eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改事件来源信息表删除标识 */
                eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织表删除标识 */
                orgMapper.updateBatchOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织临时表删除标识 */
                orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织简称表删除标识 */
                orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织成果表删除标识 */
                orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织描述表删除标识 */
                orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织关联事件类型表删除标识 */
                orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织关联事件表删除标识 */
                orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织关联后类型表删除标识 */
                orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织关联后表删除标识 */
                orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织人物类型表删除标识 */
                orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织关联人物表删除标识 */
                orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织来源信息表删除标识 */
                orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织关联前类型表删除标识 */
                orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织关联前表删除标识 */
                orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改组织地址表删除标识 */
                orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改地点表删除标识 */
                geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改地点临时表删除标识 */
                geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改地点简称表删除标识 */
                geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改地点方位表删除标识 */
                geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改地点坐标表删除标识 */
                geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改地点变化表删除标识 */
                geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改地点隶属表删除标识 */
                geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改地点来源信息表删除标识 */
                geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改地点曾用名表删除标识 */
                geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改地点管辖范围表删除标识 */
                geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表表删除标识 */
                chartMapper.updateBatchChartDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表临时表删除标识 */
                chartTempMapper.updateBatchChartTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表主题、分类表删除标识 */
                chartClassificationMapper.updateBatchChartClassificationDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表内容描述表删除标识 */
                chartContentMapper.updateBatchChartContentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表来源信息表删除标识 */
                chartContributorMapper.updateBatchChartContributorDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表关联事件类型表删除标识 */
                chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表关联事件表删除标识 */
                chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表关联地点类型表删除标识 */
                chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表关联地点表删除标识 */
                chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表关键词表删除标识 */
                chartKeywordMapper.updateBatchChartKeywordDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表语种表删除标识 */
                chartLanguageMapper.updateBatchChartLanguageDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表馆藏地址表删除标识 */
                chartLocationMapper.updateBatchChartLocationDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表备注信息表删除标识 */
                chartNotesMapper.updateBatchChartNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表关联组织类型表删除标识 */
                chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表关联组织表删除标识 */
                chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表其它正题名称表删除标识 */
                chartOtherTitleMapper.updateBatchChartOtherTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表并列正题名称表删除标识 */
                chartParallelTitleMapper.updateBatchChartParallelTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表关联人物类型表删除标识 */
                chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号和删除标识，修改图表关联人物表删除标识 */
                chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
                /** 根据基础文献标识号第一对象标识和删除标识，修改知识关系表删除标识 */
                relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "product", delFlag, oldDelFlag, updateBy, updateTime);
                // Relations are updated once per first-object type, with product handled just
                // above. A type left out of these calls keeps its previous delFlag in the relation
                // table.
                relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "event", delFlag, oldDelFlag, updateBy, updateTime);
                relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "geographical", delFlag, oldDelFlag, updateBy, updateTime);
                relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "organization", delFlag, oldDelFlag, updateBy, updateTime);
                relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndDelFlag(sourceId, "personal", delFlag, oldDelFlag, updateBy, updateTime);
            }
        }
        /** 返回成功提示信息 */
        return AjaxResult.success();
    }

    /**
     * 根据删除标识修改报纸种类表删除标识
     * @param sourceId 主要条件：基础文献标识号
     * @param delFlag 删除标识（1删除，2已删除,0还原）
     * @param oldDelFlag 旧的删除标识（1删除，2已删除,0还原）
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return 修改记录行数值
     */
    @Override
    public int updateNewspaperPropertiesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Changes the record table's delFlag by sourceId through the mapper. Unlike the batch
        // method above, it touches no linked table and declares no transaction of its own.
        return newspaperPropertiesMapper.updateNewspaperPropertiesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Imports records row by row. Each row needs a sourceId and a title. New sourceIds are
     * inserted, and existing ones are updated only when isUpdateSupport is true and the stored
     * record is withdrawn. The first failing row ends the loop, and any failure marks the
     * transaction rollback-only, so rows written earlier in the call are undone. Success returns a
     * message with the count.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult importNewspaperProperties(List<NewspaperProperties> newspaperPropertiesList, Boolean isUpdateSupport, String operName) throws Exception
    {
        // A null or empty list is rejected with a warning before any lookup.
        if (StringUtils.isNull(newspaperPropertiesList) || newspaperPropertiesList.size() == 0)
        {
            return AjaxResult.warn("导入报纸种类数据不能为空！");
        }
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();
        for (NewspaperProperties newspaperProperties : newspaperPropertiesList)
        {
            // One timestamp per row is used for every time field set on that row.
            Date nowDate = new Date();
            // 验证是否存在这个基础文献记录表
            if(StringUtils.isEmpty(newspaperProperties.getSourceId())){
                // A missing sourceId ends the import at this row. Because of break, failureNum
                // never exceeds 1, and the message names only the first problem.
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、报纸种【基础文献记录标识号】不能为空；");
                break;
            }
            // The same rule applies to the title: an empty title stops the loop.
            if(StringUtils.isEmpty(newspaperProperties.getTitle())){
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、报纸种的【正题名】不能为空；");
                break;
            }
            // Existence is decided by sourceId, not rid, so a rid carried in the import row plays
            // no part in matching.
            NewspaperProperties obj = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceId(newspaperProperties.getSourceId());
            
            if(StringUtils.isNull(obj)){
                // New records start unrecommended (isHot "0"), withdrawn (isRelease "1") and not
                // on top (isTop "0"), with creator and updater set to the operator.
                newspaperProperties.setCreateBy(operName);//采集者
                newspaperProperties.setIsHot("0");
                newspaperProperties.setIsRelease("1");
                newspaperProperties.setIsTop("0");
                newspaperProperties.setCreateBy(operName);
                newspaperProperties.setCreateTime(nowDate);
                newspaperProperties.setUpdateBy(operName);
                newspaperProperties.setUpdateTime(nowDate);
                // insertNewspaperProperties assigns the new rid, so any rid supplied in the import
                // row is replaced.
                insertNewspaperProperties(newspaperProperties);
                successNum++;
                successMsg.append("<br/>" + successNum + "、报纸种类： " + newspaperProperties.getSourceId() + " 导入成功；");
            }else if (StringUtils.isNotNull(obj) && isUpdateSupport){
                // Any isRelease other than "1" counts as released here and blocks the update.
                if(!"1".equals(obj.getIsRelease())){
                    failureNum++;
                    failureMsg.append("<br/>" + failureNum + "、报纸种类：" + newspaperProperties.getSourceId() + " 已上架不可导入；");
                    break;
                }
                // The stored rid is copied in so the update targets the existing row. The flags
                // are reset as for a new record, and createBy and createTime are left as the
                // import row supplied them.
                newspaperProperties.setRid(obj.getRid());
                newspaperProperties.setUpdateBy(operName);
                newspaperProperties.setIsHot("0");
                newspaperProperties.setIsRelease("1");
                newspaperProperties.setIsTop("0");
                newspaperProperties.setUpdateBy(operName);
                newspaperProperties.setUpdateTime(nowDate);
                updateNewspaperProperties(newspaperProperties);
                successNum++;
                successMsg.append("<br/>" + successNum + "、报纸种类：" + newspaperProperties.getSourceId() + " 更新成功；");
            }else {
                // An existing sourceId with updates disallowed is a failure, and it ends the
                // import.
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、报纸种类：" + newspaperProperties.getSourceId() + " 已存在；");
                break;
            }
        }
        if (failureMsg.length() != 0) {
            // Returning a warning does not throw, so rollbackFor alone would commit the rows
            // inserted before the failure. setRollbackOnly forces those rows to be undone as well.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            failureMsg.insert(0, "很抱歉，导入失败！错误如下：");
            return AjaxResult.warn(failureMsg.toString());
        }
        // Reached only when no row failed. In that case successNum equals the list size.
        return AjaxResult.success("恭喜您，数据已全部导入成功！共 " + successNum + " 条！");
    }

    /**
     * Saves a template form edit. Each entry holds a tableName and a tableValue row list; the last
     * entry is the main record and earlier entries are child rows. The first pass clears matching
     * child rows, updates the main row and spreads a changed title. The second pass inserts the
     * child rows, so nothing added by this call is among the cleared rows. Returns the number of
     * entries handled.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateNewspaperPropertiesContentDataList(List<Map<String, Object>> updateParamMapList) throws Exception {
        int num = 0;
        // 数据更新同步
        if (StringUtils.isNotEmpty(updateParamMapList)) {
            for (int i = 0; i < updateParamMapList.size(); i++) {
                Map<String, Object> map = updateParamMapList.get(i);
                // Every entry needs a tableName and a tableValue list. Only the last entry's
                // values are read in this first pass.
                String tableName = map.get("tableName").toString();
                List<Map<String, Object>> tableValueList = (List<Map<String,Object>>) map.get("tableValue");
                /** 处理最后一条数据 */
                if (i == updateParamMapList.size() - 1) {
                    /** STEP-1、获取表单相关数据 */
                    TptResourcePool resourcePool = tptResourcePoolMapper.selectTptResourcePoolByTableName(tableName);
                    // The main table's pool gives the template id, and that template's form fields
                    // supply the ids, column names and key marker used below.
                    List<TptTemplateField> formTemplateFieldList = tptTemplateFieldMapper.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");
                    /** STEP-2、获取表单保护模板相关数据 */
                    TptResourcePool resourcePool2 = new TptResourcePool();
                    // Child pools are those whose resourcePoolPid equals the main pool's id. Each
                    // one names a child table whose old rows may be cleared.
                    resourcePool2.setResourcePoolPid(resourcePool.getResourcePoolId());
                    List<TptResourcePool> resourcePoolList = tptResourcePoolMapper.selectTptResourcePoolList(resourcePool2);
                    /** STEP-3、组装模板保护相关数据 */
                    if (StringUtils.isNotEmpty(resourcePoolList)) {
                        for (int y = 0; y < resourcePoolList.size(); y++) {
                            /** STEP-3.1、声明模板保护表名、模板字段Id */
                            TptResourcePool resourcePoolObj = resourcePoolList.get(y);
                            String tableName2 = resourcePoolObj.getTableName();
                            // resourcePoolFieldId holds either one template field id or several
                            // separated by commas, for example "12" or "12,15". Each id is matched
                            // against the form fields to pick a column for the delete filter.
                            String resourcePoolFieldId = resourcePoolObj.getResourcePoolFieldId();
                            /** STEP-3.2、声明模板保护查询参数集合 */
                            List<Map<String, Object>> queryMapList = new ArrayList<Map<String, Object>>();
                            /** STEP-3.3、处理单一模板字段Id */
                            if (!resourcePoolFieldId.contains(",")) {
                                // Finds the first form field with that id. An id with no matching
                                // field adds nothing, and an empty filter list skips the delete.
                                for (int j = 0; j < formTemplateFieldList.size(); j++) {
                                    TptTemplateField obj = formTemplateFieldList.get(j);
                                    if (resourcePoolFieldId.equals(obj.getId().toString())) {
                                        Map<String, Object> queryMap = new HashMap<String, Object>();
                                        // For the layout table, a source_id field is filtered as
                                        // newspaper_source_id. Every other column keeps its own
                                        // name.
                                        if (tableName2.equals("bzk_newspaper_layout") && obj.getFieldName().equals("source_id")) {
                                            // Filter values always come from the first row of the
                                            // main entry, tableValueList.get(0).
                                            queryMap.put("newspaper_source_id", tableValueList.get(0).get(obj.getFieldName()));
                                        } else {
                                            queryMap.put(obj.getFieldName(), tableValueList.get(0).get(obj.getFieldName()));
                                        }
                                        // Each map carries a single column and its value, and
                                        // break stops at the first matching field.
                                        queryMapList.add(queryMap);
                                        break;
                                    }
                                }
                            }
                            /** STEP-3.4、处理多个模板字段Id */
                            else {
                                // For example, "12,15" gives two filter maps, one per id, each
                                // built from whichever form field has that id.
                                String[] resourcePoolFieldIdArr = resourcePoolFieldId.split(",");
                                for (int x = 0; x < resourcePoolFieldIdArr.length; x++) {
                                    for (int j = 0; j < formTemplateFieldList.size(); j++) {
                                        TptTemplateField obj = formTemplateFieldList.get(j);
                                        String fieldId = resourcePoolFieldIdArr[x];
                                        if (fieldId.equals(obj.getId().toString())) {
                                            Map<String, Object> queryMap = new HashMap<String, Object>();
                                            /** 关联模块中以下表中source_id字段改成newspaper_source_id */
                                            if (tableName2.equals("bzk_newspaper") || tableName2.equals("bzk_newspaper_chapter")
                                                || tableName2.equals("bzk_newspaper_chart") || tableName2.equals("bzk_newspaper_chart_ref")
                                                || tableName2.equals("bzk_newspaper_classification") || tableName2.equals("bzk_newspaper_content")
                                                || tableName2.equals("bzk_newspaper_contributor") || tableName2.equals("bzk_newspaper_event")
                                                || tableName2.equals("bzk_newspaper_event_ref") || tableName2.equals("bzk_newspaper_geographical")
                                                || tableName2.equals("bzk_newspaper_geographical_ref") || tableName2.equals("bzk_newspaper_keyword")
                                                || tableName2.equals("bzk_newspaper_language") || tableName2.equals("bzk_newspaper_layout")
                                                || tableName2.equals("bzk_newspaper_notes") || tableName2.equals("bzk_newspaper_org")
                                                || tableName2.equals("bzk_newspaper_org_ref") || tableName2.equals("bzk_newspaper_other_title")
                                                || tableName2.equals("bzk_newspaper_parallel_title") || tableName2.equals("bzk_newspaper_personal")
                                                || tableName2.equals("bzk_newspaper_personal_ref")) {
                                                // In the listed newspaper child tables, source_id is
                                                // stored as newspaper_source_id, so the filter key
                                                // is renamed. Other columns of those tables keep
                                                // their names.
                                                if (obj.getFieldName().equals("source_id")) {
                                                    queryMap.put("newspaper_source_id", tableValueList.get(0).get(obj.getFieldName()));
                                                } else {
                                                    queryMap.put(obj.getFieldName(), tableValueList.get(0).get(obj.getFieldName()));
                                                }
                                            }
                                            /** 其它表保持原字段名 */
                                            else {
                                                // Tables outside the list use the form field's
                                                // column name unchanged, including source_id.
                                                queryMap.put(obj.getFieldName(), tableValueList.get(0).get(obj.getFieldName()));
                                            }
                                            queryMapList.add(queryMap);
                                            break;
                                        }
                                    }
                                }
                            }
                            /** STEP-3.5、同一执行查询参数数据删除操作 */
                            if (StringUtils.isNotEmpty(queryMapList)) {
                                // Clears this child table's old rows using the collected
                                // column-value maps. A table with no matched field is left alone.
                                tptTemplateContentMapper.deleteTptTemplateContentDataListByQueryMapList(tableName2, queryMapList);
                            }
                        }
                    }
                    /** STEP-3、执行更新操作 */
                    Map<String, Object> updateParamMap = new HashMap<String, Object>();
                    // Copies the main row into a new map, so the key column can be taken out
                    // without changing the request's own map.
                    updateParamMap.putAll(tableValueList.get(0));
                    Map<String, Object> primaryIdMap = new HashMap<String, Object>();
                    if (StringUtils.isNotEmpty(formTemplateFieldList)) {
                        for (int j = 0; j < formTemplateFieldList.size(); j++) {
                            // The first form field marked isKey "1" moves from the update values
                            // into primaryIdMap, so it serves as the key and is not overwritten
                            // itself. For example, rid marked as key gives primaryIdMap {rid: r1},
                            // and title, source_id and the rest stay in the update set.
                            if (StringUtils.isNotNull(formTemplateFieldList.get(j).getIsKey()) && formTemplateFieldList.get(j).getIsKey().equals("1")) {
                                primaryIdMap.put(formTemplateFieldList.get(j).getFieldName(), updateParamMap.get(formTemplateFieldList.get(j).getFieldName()));
                                updateParamMap.remove(formTemplateFieldList.get(j).getFieldName());
                                break;
                            }
                        }
                    }
                    // The record is loaded before the update, so its old title and release state
                    // are still available for the comparison below. The key column must be named
                    // rid for this lookup.
                    NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesById(primaryIdMap.get("rid").toString());
                    // Updates the main row by table name, using the remaining columns and the key
                    // map.
                    tptTemplateContentMapper.updateTptTemplateContentObjectData(tableName, updateParamMap, primaryIdMap);
                    /** 判断是否上架，如果是，则更新索引中的数据 */
                    if ("0".equals(newspaperProperties.getIsRelease())) {
                        // Only released records get their document refreshed. The column map is
                        // turned into a record bean, and rid is put back because it was removed
                        // from the map above.
                        NewspaperProperties properties = (NewspaperProperties) MapToBeanUtil.toCaseAndBean(updateParamMap, NewspaperProperties.class);
                        properties.setRid(newspaperProperties.getRid());
                        // The index table name is the form's table name, as the request gives it.
                        LuceneIndexUtil.updateIndex(tableName, properties, indexWriter);//查完数据后，对新创建或修改过的数据创建或更新索引
                    }

                    /** 检查正题名是否有变更，同步更新关联表中的sourceTitle */
                    String title = updateParamMap.get("title").toString();
                    // title and source_id must both be in the submitted values. The new title is
                    // compared with the stored one, and only a change triggers the renaming below.
                    String sourceId = updateParamMap.get("source_id").toString();
                    // A changed title is written as the source name into the newspaper ref tables
                    // and the newspaper temp table, and through the shared services into charts
                    // and each knowledge kind, all keyed by this sourceId.
                    if(!title.equals(newspaperProperties.getTitle())){
                        /** 修改文献关联图表信息表中的报纸标题 */
                        newspaperChartRefMapper.updateNewspaperChartRefSourceNameByNewspaperSourceId(title, sourceId);
                        /** 修改文献关联事件详情表中的报纸标题 */
                        newspaperEventRefMapper.updateNewspaperEventRefSourceNameByNewspaperSourceId(title, sourceId);
                        /** 修改文献关联地点类型表中的报纸标题 */
                        newspaperGeographicalRefMapper.updateNewspaperGeographicalRefSourceNameByNewspaperSourceId(title, sourceId);
                        /** 修改文献关联组织类型表中的报纸标题 */
                        newspaperOrgRefMapper.updateNewspaperOrgRefSourceNameByNewspaperSourceId(title, sourceId);
                        /** 修改文献关联人物类型表中的报纸标题 */
                        newspaperPersonalRefMapper.updateNewspaperPersonalRefSourceNameByNewspaperSourceId(title, sourceId);
                        /** 修改基础文献临时表中的报纸标题 */
                        newspaperTempMapper.updateNewspaperTempNewspaperTitleBySourceId(title, sourceId);
                        /** 更新图表表中的报纸标题 */
                        chartCommonService.updateChartSourceNameBySourceId(title, sourceId, ResourceTypeConstants.RESOURCE_NEWSPAPER);
                        /** 更新产品表中的报纸标题 */
                        knowledgeProductCommonService.updateProductSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_NEWSPAPER);
                        /** 更新人物表中的报纸标题 */
                        knowledgePersonalCommonService.updatePersonalSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_NEWSPAPER);
                        /** 更新事件表中的报纸标题 */
                        knowledgeEventCommonService.updateEventSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_NEWSPAPER);
                        /** 更新组织表中的报纸标题 */
                        knowledgeOrgCommonService.updateOrgSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_NEWSPAPER);
                        /** 更新地点表中的报纸标题 */
                        knowledgeGeographicalCommonService.updateGeographicalSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_NEWSPAPER);
                        /** 更新作品表中的报纸标题 */
                        knowledgeWorkCommonService.updateWorkSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_NEWSPAPER);
                        /** 更新文物表中的报纸标题 */
                        knowledgeObjectCommonService.updateObjectSourceNameBySourceIdAndSourceType(title, sourceId, ResourceTypeConstants.RESOURCE_NEWSPAPER);
                        /** 判断是否上架，如果是，则更新索引中的数据 */
                        if ("0".equals(newspaperProperties.getIsRelease())) {
                            // Released records also get their linked documents rebuilt. Each list
                            // is filtered to rows whose own isRelease is "0", so withdrawn linked
                            // rows are not reindexed.
                            List<NewspaperTemp> newspaperTemps = newspaperTempMapper.selectNewspaperTempListBySourceId(sourceId);
                            List<NewspaperTemp> newspaperTempList = newspaperTemps.stream().filter(item -> "0".equals(item.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("bzk_newspaper_temp", newspaperTempList, indexWriter));

                            // Charts follow the same reload, filter and queue pattern, and the
                            // knowledge kinds below repeat it with their own list queries.
                            List<ChartTemp> chartTemps = chartTempMapper.selectChartTempListBySourceId(sourceId);
                            List<ChartTemp> chartTempList = chartTemps.stream().filter(item -> "0".equals(item.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("tbk_chart_temp", chartTempList, indexWriter));

                            List<PersonalTemp> personalTemps = personalTempMapper.selectNewspaperPersonalKnowledgeList(sourceId, null);
                            List<PersonalTemp> personalTempList = personalTemps.stream().filter(item -> "0".equals(item.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_personal_temp", personalTempList, indexWriter));

                            List<EventTemp> eventTemps = eventTempMapper.selectNewspaperEventKnowledgeList(sourceId, null);
                            List<EventTemp> eventTempList = eventTemps.stream().filter(item -> "0".equals(item.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_event_temp", eventTempList, indexWriter));

                            List<OrgTemp> orgTemps = orgTempMapper.selectNewspaperOrgKnowledgeList(sourceId, null);
                            List<OrgTemp> orgTempList = orgTemps.stream().filter(item -> "0".equals(item.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_org_temp", orgTempList, indexWriter));

                            List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectNewspaperGeographicalKnowledgeList(sourceId, null);
                            List<GeographicalTemp> geographicalTempList = geographicalTemps.stream().filter(item -> "0".equals(item.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_geographical_temp", geographicalTempList, indexWriter));

                            List<ProductTemp> productTemps = productTempMapper.selectProductKnowledgeList(sourceId);
                            List<ProductTemp> productTempList = productTemps.stream().filter(item -> "0".equals(item.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_product_temp", productTempList, indexWriter));

                            // Works and objects are listed through probe objects that carry only
                            // sourceId.
                            WorkTemp workTemp = new WorkTemp();
                            workTemp.setSourceId(sourceId);
                            List<WorkTemp> workTemps = workTempMapper.selectWorkTempList(workTemp);
                            List<WorkTemp> workTempList = workTemps.stream().filter(item -> "0".equals(item.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_work_temp", workTempList, indexWriter));

                            ObjectTemp objectTemp = new ObjectTemp();
                            objectTemp.setSourceId(sourceId);
                            List<ObjectTemp> objectTemps = objectTempMapper.selectObjectTempList(objectTemp);
                            List<ObjectTemp> objectTempList = objectTemps.stream().filter(item -> "0".equals(item.getIsRelease())).collect(Collectors.toList());
                            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_object_temp", objectTempList, indexWriter));
                        }
                    }
                }
            }
            /** 处理非最后一条数据 */
            for (int i = 0; i < updateParamMapList.size(); i++) {
                // Second pass over the same entries. It runs only after the main row update, the
                // child clearing and any title spread are done.
                Map<String, Object> map = updateParamMapList.get(i);
                String tableName = map.get("tableName").toString();
                List<Map<String, Object>> tableValueList = (List<Map<String,Object>>) map.get("tableValue");
                // The last entry was the main row and is skipped here. Every earlier entry inserts
                // all of its rows, one call per row.
                if (i != updateParamMapList.size() - 1) {
                    for (int j = 0; j < tableValueList.size(); j++) {
                        // Rows are inserted with their values as supplied: the template writer
                        // receives the table name and the column map directly.
                        tptTemplateContentMapper.insertTptTemplateContentData(tableName, tableValueList.get(j));
                    }
                }
                // num counts entries, including the main one, not inserted rows. For example,
                // three entries holding five child rows in total give 3.
                num++;
            }
        }
        // An empty or missing list returns 0 without any write.
        return num;
    }

    /**
     * 根据基础文献标识号，查询报纸种类信息
     * @param sourceId 基础文献标识号
     * @param delFlag 删除标识（0代表还原，1代表删除，2代表已删除）
     * @return 结果
     */
    @Override
    public NewspaperProperties selectNewspaperPropertiesBySourceIdAndDelFlag(String sourceId, String delFlag) {
        // Lookup by sourceId and delFlag. The restore check in the batch delete method runs the
        // same mapper query to find an active copy.
        return newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, delFlag);
    }
}

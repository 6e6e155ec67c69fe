/*
 * Manages newspaper article records in a temporary table and keeps several other stores in step
 * with them: the formal newspaper rows, the per-article child tables, the linked knowledge
 * entities (persons, events, organizations, places) and the Lucene index. Most methods simply hand
 * their arguments to NewspaperTempMapper and return its result. The heavier batch methods work in
 * two passes. The first pass only validates and collects messages into a StringBuffer; if any
 * message was collected, the method returns a warning result before anything is written. The
 * second pass applies the change to each item. For each item it writes the temporary row and then
 * the formal row, both located by sourceId plus identifier. Index work goes through one shared
 * IndexWriter, either directly through LuceneIndexUtil or queued on AsyncLuceneManager for lists
 * of knowledge entities.
 */
package com.gardanex.newspaper.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.chart.common.IChartCommonService;
import com.gardanex.chart.mapper.ChartEventMapper;
import com.gardanex.chart.mapper.ChartGeographicalMapper;
import com.gardanex.chart.mapper.ChartMapper;
import com.gardanex.chart.mapper.ChartOrgMapper;
import com.gardanex.chart.mapper.ChartPersonalMapper;
import com.gardanex.chart.mapper.ChartTempMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.service.IKnowledgeEventCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeGeographicalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeOrgCommonService;
import com.gardanex.knowledge.common.service.IKnowledgePersonalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeProductCommonService;
import com.gardanex.knowledge.event.domain.Event;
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
import com.gardanex.knowledge.geographical.domain.Geographical;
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
import com.gardanex.knowledge.organization.domain.Org;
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
import com.gardanex.knowledge.personal.domain.Personal;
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
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;
import com.gardanex.newspaper.domain.Newspaper;
import com.gardanex.newspaper.domain.NewspaperEvent;
import com.gardanex.newspaper.domain.NewspaperGeographical;
import com.gardanex.newspaper.domain.NewspaperOrg;
import com.gardanex.newspaper.domain.NewspaperPersonal;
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
import com.gardanex.newspaper.service.INewspaperTempService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.TermQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 报纸种基础文献临时Service业务层处理
 * 
 */
@Service("newspaperTempServiceImpl")
public class NewspaperTempServiceImpl implements INewspaperTempService
{
    /**
     * Temporary article table. Every public method reads or writes through this mapper, and the
     * state-changing flows mirror each write to newspaperMapper for the formal table.
     */
    @Autowired
    private NewspaperTempMapper newspaperTempMapper;

    /**
     * Per-newspaper properties row. It is looked up with delFlag "0" to confirm the newspaper
     * exists, and it stores chapterTotalNumber, which the batch delete/restore keeps current.
     */
    @Autowired
    private NewspaperPropertiesMapper newspaperPropertiesMapper;

    /**
     * Article child table mappers from here down to newspaperPersonalMapper. Each one takes part
     * in the batch flag change keyed by sourceId, identifier and oldDelFlag.
     */
    @Autowired
    private NewspaperChapterMapper newspaperChapterMapper;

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

    /**
     * Event link rows of an article. The non-Ref mapper also lists links whose refSourceIdentifier
     * points at a knowledge event and can clear that pointer.
     */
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
     * Formal article table, kept in step with the temporary table for delete flags, release state,
     * counters and the hot mark.
     */
    @Autowired
    private NewspaperMapper newspaperMapper;

    /**
     * Source-record mappers for the four knowledge entity kinds, updated only inside the cascading
     * soft delete.
     */
    @Autowired
    private EventSourceMapper eventSourceMapper;

    @Autowired
    private GeographicalSourceMapper geographicalSourceMapper;

    @Autowired
    private OrgSourceMapper orgSourceMapper;

    @Autowired
    private PersonalSourceMapper personalSourceMapper;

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

    @Autowired
    private IChartCommonService chartCommonService;

    /**
     * One Lucene writer is shared by every index call in this class: direct updates and deletes,
     * the async sync tasks and the relation query delete.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * Temporary and formal mapper pairs for each knowledge entity kind. They are used to switch
     * isRelease and delFlag on entities linked to an article.
     */
    @Autowired
    private PersonalTempMapper personalTempMapper;

    @Autowired
    private PersonalMapper personalMapper;

    @Autowired
    private EventTempMapper eventTempMapper;

    @Autowired
    private EventMapper eventMapper;

    @Autowired
    private OrgTempMapper orgTempMapper;

    @Autowired
    private OrgMapper orgMapper;

    @Autowired
    private GeographicalTempMapper geographicalTempMapper;

    @Autowired
    private GeographicalMapper geographicalMapper;

    @Autowired
    private ProductTempMapper productTempMapper;

    @Autowired
    private ProductMapper productMapper;

    /**
     * Chart mappers. The chart*Num queries count chart references to a knowledge entity; a
     * non-zero count stops that entity from being cascaded into deletion.
     */
    @Autowired
    private ChartMapper chartMapper;

    @Autowired
    private ChartTempMapper chartTempMapper;

    @Autowired
    private ChartEventMapper chartEventMapper;

    /**
     * Event child table mappers. Each is flagged by the same sourceId and refSourceIdentifier key
     * when an unreferenced event is cascaded.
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

    /**
     * Knowledge relation rows. They are flagged during the cascading delete and have isRelease set
     * to "1" when linked entities are withdrawn.
     */
    @Autowired
    private RelationMapper relationMapper;

    @Autowired
    private ChartGeographicalMapper chartGeographicalMapper;

    /**
     * Place child table mappers, flagged together with the place during the cascade.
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
    private GeographicalSubjectionMapper geographicalSubjectionMapper;

    @Autowired
    private GeographicalVariantNameMapper geographicalVariantNameMapper;

    /**
     * Organization child table mappers. The prev/prevRef pair is called with a shorter argument
     * list than the others.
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
    private ChartOrgMapper chartOrgMapper;

    @Autowired
    private ChartPersonalMapper chartPersonalMapper;

    /**
     * Person child table mappers, flagged together with the person during the cascade.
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
    private PersonalVariantNameMapper personalVariantNameMapper;

    @Autowired
    private PersonalWritingMapper personalWritingMapper;

    /**
     * 查询报纸种基础文献临时
     * 
     * @param rid 报纸种基础文献临时ID
     * @return 报纸种基础文献临时
     */
    @Override
    public NewspaperTemp selectNewspaperTempById(String rid)
    {
        // The row comes straight from the mapper with no post-processing, so whatever the mapper
        // returns for an unknown rid reaches the caller.
        return newspaperTempMapper.selectNewspaperTempById(rid);
    }

    /**
     * 查询报纸种基础文献临时列表
     * 
     * @param newspaperTemp 报纸种基础文献临时
     * @return 报纸种基础文献临时
     */
    @Override
    public List<NewspaperTemp> selectNewspaperTempList(NewspaperTemp newspaperTemp)
    {
        // The filter object is passed through unchanged, so the mapper's query decides which of
        // its properties take effect.
        return newspaperTempMapper.selectNewspaperTempList(newspaperTemp);
    }

    /**
     * 查询所有报纸种基础文献临时列表
     *
     * @param newspaperTemp 报纸种基础文献临时
     * @return 报纸种基础文献临时
     */
    @Override
    public List<NewspaperTemp> selectAdminNewspaperTempList(NewspaperTemp newspaperTemp) {
        // Same filter object as the plain list query, but routed to a separate mapper statement.
        return newspaperTempMapper.selectAdminNewspaperTempList(newspaperTemp);
    }

    /**
     * 新增报纸种基础文献临时
     * 
     * @param newspaperTemp 报纸种基础文献临时
     * @return 结果
     */
    @Override
    public int insertNewspaperTemp(NewspaperTemp newspaperTemp)
    {
        // The creation time is stamped here, so callers do not need to set it. Any value they did
        // set is overwritten.
        newspaperTemp.setCreateTime(DateUtils.getNowDate());
        return newspaperTempMapper.insertNewspaperTemp(newspaperTemp);
    }

    /**
     * 修改报纸种基础文献临时
     * 
     * @param newspaperTemp 报纸种基础文献临时
     * @return 结果
     */
    @Override
    public int updateNewspaperTemp(NewspaperTemp newspaperTemp)
    {
        // The update time is overwritten with the current time before the row is written.
        newspaperTemp.setUpdateTime(DateUtils.getNowDate());
        return newspaperTempMapper.updateNewspaperTemp(newspaperTemp);
    }

    /**
     * 批量删除报纸种基础文献临时
     * 
     * @param ids 需要删除的报纸种基础文献临时ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperTempByIds(String ids)
    {
        // The id string is turned into an array by Convert.toStrArray, and all ids go to the
        // mapper in one call.
        return newspaperTempMapper.deleteNewspaperTempByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除报纸种基础文献临时信息
     * 
     * @param rid 报纸种基础文献临时ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperTempById(String rid)
    {
        // Single-row delete by primary key; the mapper's count is returned as is.
        return newspaperTempMapper.deleteNewspaperTempById(rid);
    }

    /**
     * 根据报纸种标识号和报纸种基础文献标识号查询报纸种基础文献信息
     *
     * @param sourceId 报纸种标识号
     * @param identifier 报纸种基础文献标识号
     * @return 报纸种基础文献
     */
    @Override
    public NewspaperTemp selectNewspaperTempBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Looks up an article by its pair of keys, the newspaper's sourceId and the article's
        // identifier. Other methods use the same pair to reach the formal row.
        return newspaperTempMapper.selectNewspaperTempBySourceIdAndIdentifier(sourceId,identifier);
    }

    /**
     * 根据报纸种基础文献条件查询报纸条数
     * 
     * @param newspaperTemp 报纸种基础文献临时
     * @return 结果
     */
    @Override
    public int selectCountByNewspaperTemp(NewspaperTemp newspaperTemp) {
        // Returns the mapper's count for the given filter.
        return newspaperTempMapper.selectCountByNewspaperTemp(newspaperTemp);
    }

    /**
     * 分组查询报纸种语种及数量
     *
     * @return 结果
     */
    @Override
    public List<Map<String,Object>> selectNewspaperTempLanguageCount() {
        // Each map in the result is one grouped row as shaped by the mapper statement.
        return newspaperTempMapper.selectNewspaperTempLanguageCount();
    }

    /**
     * 查询验证重复报纸种标识号和报纸种基础文献标识号
     * @return 全文文件标识号
     */
    @Override
    public List<String> selectIdList() {
        // Returns the id list from the mapper without filtering.
        return newspaperTempMapper.selectIdList();
    }

    /**
     * 根据报纸种标识号分组查询报纸种基础文献临时列表
     *
     * @param paramNewspaperTemp 报纸种基础文献实体类
     * @return 报纸种信息
     */
    @Override
    public List<NewspaperTemp> selectNewspaperSourceListBySourceIdKeyWord(NewspaperTemp paramNewspaperTemp) {
        // Passes the filter through to the grouped-by-source query.
        return newspaperTempMapper.selectNewspaperSourceListBySourceIdKeyWord(paramNewspaperTemp);
    }

    /**
     * 根据报纸种标识号修改删除标记内容
     *
     * @param sourceId 报纸种标识号
     * @param delFlag 删除标记（0-正常，1-删除）
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    @Override
    public int updateBatchNewspaperTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Forwards oldDelFlag together with the new flag, so the mapper can limit the change to
        // rows currently in the old state.
        return newspaperTempMapper.updateBatchNewspaperTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    /**
     * 根据报纸标识号和报纸种基础文献标识号修改删除标记内容
     *
     * @param sourceId 报纸种标识号
     * @param identifier 报纸种基础文献标识号
     * @param delFlag 删除标记（0-正常，1-删除）
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    @Override
    public int updateBatchNewspaperTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as the source-wide variant, but narrowed to one article through the identifier.
        return newspaperTempMapper.updateBatchNewspaperTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    /**
     * 根据报纸标识号和报纸种基础文献标识号修改删除标记内容  批量加删
     *
     * @param sourceIds 报纸种标识号
     * @param identifiers 报纸种基础文献标识号
     * @param rids 报纸种基础文献主键
     * @param delFlag 删除标记（0-正常，1-删除）
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchNewspaperTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {


        // Collects validation messages. Any content at all makes the method return a warning
        // before the first write.
        StringBuffer stringBuffer = new StringBuffer();

        // The three arrays are read in parallel with the same index i. Entry i of each describes
        // one article, so callers must supply the lists in matching order, and rids must have at
        // least as many entries as sourceIds.
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        String[] identifierArr = Convert.toStrArray(identifiers);
        String[] ridArr = Convert.toStrArray(rids);

        // The two emptiness checks are independent, so both messages can appear together. The rid
        // list itself is not checked.
        if (StringUtils.isEmpty(sourceIdArr)) {
            stringBuffer.append("基础文献记录标识号不能为空！");
        }

        if (StringUtils.isEmpty(identifierArr)) {
            stringBuffer.append("记录标识号不能为空！");
        }

        //验证批量加删报纸和文章是否存在且正常
        if (StringUtils.isNotEmpty(sourceIdArr) && StringUtils.isNotEmpty(identifierArr) && "0".equals(delFlag)) {

            // Restore-only check (delFlag "0"). The newspaper must still exist as a normal
            // properties row, and no normal article may already have the same sourceId and
            // identifier. The loop stops at the first failure, so at most one such message is
            // added.
            for (int i = 0; i < sourceIdArr.length; i++) {
                String sourceId = sourceIdArr[i];
                String identifier = identifierArr[i];

                //验证基础文献记录标识号是否存在
                NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");

                // A missing properties row means the newspaper itself is gone, so the article
                // cannot be restored under it.
                if (newspaperProperties == null) {
                    stringBuffer.append("报纸种基础文献记录标识号：【" + sourceId + "】，不存在不可还原！");
                    break;
                }

                //验证记录标识号是否存在
                NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0");

                // A normal row with the same key already exists; restoring would create a second
                // live article with that sourceId and identifier.
                if (newspaperTemp != null) {
                    stringBuffer.append("篇章【" + newspaperTemp.getTitle() + "】已存在，不可被还原！");
                    break;
                }
            }

        }

        //如果有错误信息，返回错误信息
        if (stringBuffer.length() != 0) {
            // Returns before the second loop runs, so the batch is never applied in part.
            return AjaxResult.warn(stringBuffer.toString());
        }

        // Apply pass: every item is processed, with no further early exit.
        for (int i = 0; i < sourceIdArr.length; i++) {
            String sourceId = sourceIdArr[i];
            String identifier = identifierArr[i];
            // The rid picks the temporary row that is rewritten at the end of this iteration with
            // the rebuilt name lists and the new flag.
            String rid = ridArr[i];

            //查询篇章
            NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempById(rid);

            //新闻对应人物、事件、组织、地理名称
            StringBuffer newspaperEventBuffer = new StringBuffer();
            // The four buffers gather entity names joined by ";" with a trailing separator. For
            // example, events A and B become "A;B;". A buffer replaces the article's name field
            // only when it is non-empty.
            StringBuffer newspaperGeographicalBuffer = new StringBuffer();
            StringBuffer newspaperOrgBuffer = new StringBuffer();
            StringBuffer newspaperPersonalBuffer = new StringBuffer();

            // The chapter counter and the knowledge-entity handling run only for delFlag "1" or
            // "0". Any other value skips straight to the flag update on the article tables below.
            if ("1".equals(delFlag) || "0".equals(delFlag)) {
                //修改报纸种表章节总数
                NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");
                // Counts normal articles for this newspaper before this article's flag changes.
                // Deleting stores count−1 and restoring stores count+1; for example, 12 normal
                // articles become 11 on delete. The count is re-read on each iteration, and
                // earlier iterations have already changed their own flags, so deleting three
                // articles from 10 stores 9, then 8, then 7.
                int newspaperTempNum = newspaperTempMapper.selectNewspaperTempCountBySourceIdAndDelFlag(sourceId, "0");
                if ("1".equals(delFlag)) {
                    newspaperProperties.setChapterTotalNumber(newspaperTempNum - 1);
                } else {
                    newspaperProperties.setChapterTotalNumber(newspaperTempNum + 1);
                }
                newspaperProperties.setUpdateBy(updateBy);
                newspaperProperties.setUpdateTime(updateTime);
                // Writes the new chapter total together with the updater and time passed in by the
                // caller.
                newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);

                // Loads this article's event links whose flag equals oldDelFlag, that is, the rows
                // in the state being left.
                List<NewspaperEvent> newspaperEventList = newspaperEventMapper.selectNewspaperKnowledgeEventList2(sourceId, identifier, oldDelFlag);
                if (StringUtils.isNotEmpty(newspaperEventList)) {
                    for (int k = 0; k < newspaperEventList.size(); k++) {
                        NewspaperEvent obj = newspaperEventList.get(k);
                        String newspaperEventName = obj.getEventName();
                        // An empty refSourceIdentifier means the link was never bound to a
                        // knowledge event, or has been unbound.
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        //验证事件是否被引用
                        if ("1".equals(delFlag)) { //加删操作
                            // On delete, a bound event is cascaded only when no chart references
                            // it under the old flag. Bound events that charts still reference are
                            // left untouched and stay bound. Neither kind of bound event adds its
                            // name to the buffer, so after a delete the buffer lists only unbound
                            // names.
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                int chartEventNum = chartEventMapper.selectChartEventNum(sourceId, refSourceIdentifier, oldDelFlag);
                                if (chartEventNum == 0) {
                                    //报纸和事件断绑
                                    newspaperEventMapper.updateNewspaperEventRefSourceIdentifierNull(obj.getRid());

                                    //当对应事件无人物图生成关系时进行事件加删
                                    eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);   //事件
                                    // After the article-to-event pointer is cleared, the knowledge
                                    // event and each of its child tables move from oldDelFlag to
                                    // delFlag under the same sourceId and refSourceIdentifier key,
                                    // so the event and its parts change state together.
                                    eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);    //事件临时
                                    eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);//事件称谓变化
                                    eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);//事件代表作品
                                    eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);   //事件说明
                                    eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //事件与人物关系临时
                                    eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //事件与人物关系
                                    eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);   //事件主要地点
                                    eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);  //事件数据来源
                                    // Relation rows stored under the event's key are flagged as
                                    // well, so they do not outlive the event.
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);      //事件关系

                                }
                            } else {
                                // An unbound event has nothing to cascade; only its name is kept
                                // for the article's event name field.
                                newspaperEventBuffer.append(newspaperEventName + ";");

                            }

                        }

                        // On restore, a bound link whose temporary knowledge event can no longer
                        // be found by sourceId and refSourceIdentifier is unbound. Every name,
                        // bound or not, goes into the buffer.
                        if ("0".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                EventTemp eventTemp = eventTempMapper.selectEventTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (eventTemp == null) {
                                    newspaperEventMapper.updateNewspaperEventRefSourceIdentifierNull(obj.getRid());
                                }
                            }

                            newspaperEventBuffer.append(newspaperEventName + ";");
                        }
                    }

                    // If no name was collected, the article keeps the event name it was read with.
                    if (newspaperEventBuffer.length() != 0) {
                        newspaperTemp.setEventName(newspaperEventBuffer.toString());
                    }


                }

                // Place links follow the same pattern as events: load the rows in the old state,
                // cascade unreferenced bound places on delete, and re-check bindings on restore.
                List<NewspaperGeographical> newspaperGeographicalList = newspaperGeographicalMapper.selectNewspaperKnowledgeGeographicalList2(sourceId, identifier, oldDelFlag);
                if (StringUtils.isNotEmpty(newspaperGeographicalList)) {
                    for (int k = 0; k < newspaperGeographicalList.size(); k++) {
                        NewspaperGeographical obj = newspaperGeographicalList.get(k);
                        String newspaperGeographicalName = obj.getGeographicalName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        //验证地理是否被引用
                        if ("1".equals(delFlag)) { //加删操作
                            // A place is cascaded only when chartGeographicalMapper reports zero
                            // chart references under oldDelFlag. Otherwise it stays bound and is
                            // left out of the name buffer.
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                int chartGeographicalNum = chartGeographicalMapper.selectChartGeographicalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                if (chartGeographicalNum == 0) {
                                    //报纸和地理断绑
                                    newspaperGeographicalMapper.updateNewspaperGeographicalRefSourceIdentifierNull(obj.getRid());

                                    //当对应地理无人物图生成关系时进行地理加删
                                    geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);          //地理
                                    // The temporary place row and every place child table are
                                    // flagged by the place's sourceId and refSourceIdentifier,
                                    // after the article link was unbound.
                                    geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);      //地理临时
                                    geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);//地理信息缩写
                                    geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);    //地理方位
                                    geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);//地理坐标
                                    geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);    //地理沿革
                                    geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //地理隶属
                                    geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);    //地理数据来源
                                    geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //地理变用地名
                                    geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //地理行政区划
                                    // Relation rows under the place's key change state with the
                                    // place.
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);           //地理关系

                                }
                            } else {
                                // An unbound place contributes only its name.
                                newspaperGeographicalBuffer.append(newspaperGeographicalName + ";");
                            }

                        }
                        // Restore path: a binding whose temporary place no longer exists is
                        // cleared, and the name is kept in all cases.
                        if ("0".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (geographicalTemp == null) {
                                    newspaperGeographicalMapper.updateNewspaperGeographicalRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            newspaperGeographicalBuffer.append(newspaperGeographicalName + ";");
                        }

                    }
                    // Overwrites the article's place names only when at least one name was
                    // gathered.
                    if (newspaperGeographicalBuffer.length() != 0) {
                        newspaperTemp.setGeographicalName(newspaperGeographicalBuffer.toString());
                    }
                }

                // Organization links: same delete and restore handling as events and places, using
                // the organization chart count as the guard.
                List<NewspaperOrg> newspaperOrgList = newspaperOrgMapper.selectNewspaperKnowledgeOrgList2(sourceId, identifier, oldDelFlag);
                if (StringUtils.isNotEmpty(newspaperOrgList)) {
                    for (int k = 0; k < newspaperOrgList.size(); k++) {
                        NewspaperOrg obj = newspaperOrgList.get(k);
                        String newspaperOrgName = obj.getOrganizationName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        //对组织进行验证
                        if ("1".equals(delFlag)) {  //加删状态
                            // A bound organization with no chart reference under oldDelFlag is
                            // unbound and cascaded. One that is still referenced is left as is.
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                int chartOrgNum = chartOrgMapper.selectChartOrgNum(sourceId, refSourceIdentifier, oldDelFlag);
                                if (chartOrgNum == 0) {
                                    //报纸和组织断绑
                                    newspaperOrgMapper.updateNewspaperOrgRefSourceIdentifierNull(obj.getRid());

                                    //当对应组织无人物图谱生成关系时进行组织加删
                                    orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);      //组织
                                    // Temporary organization row and its child tables, all flagged
                                    // by the organization's sourceId and refSourceIdentifier.
                                    orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);  //组织临时
                                    orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);//组织简称
                                    orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);//组织成就
                                    orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);    //组织描述
                                    orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //组织与事件关系临时
                                    orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //组织与事件 关系
                                    orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //组织后续改称临时
                                    orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //组织后续改称
                                    orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //组织与人物关系临时
                                    orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);    //组织与人物关系
                                    orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);   //组织数据来源
                                    // These two calls pass only sourceId, refSourceIdentifier and
                                    // the new flag; unlike the other calls, they forward no old
                                    // flag, updater or time.
                                    orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag); //组织先前改称临时
                                    orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag);    //组织先前改称
                                    orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);     //组织数据地址
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);        //组织关系


                                }
                            } else {
                                // An unbound organization contributes only its name.
                                newspaperOrgBuffer.append(newspaperOrgName + ";");
                            }


                        }
                        // Restore path: a binding whose temporary organization is missing is
                        // cleared, and every name is kept.
                        if ("0".equals(delFlag)) {

                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                OrgTemp orgTemp = orgTempMapper.selectOrgTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (orgTemp == null) {
                                    newspaperOrgMapper.updateNewspaperOrgRefSourceIdentifierNull(obj.getRid());
                                }
                            }

                            newspaperOrgBuffer.append(newspaperOrgName + ";");

                        }
                    }
                    // The organization name field changes only when the buffer is non-empty.
                    if (newspaperOrgBuffer.length() != 0) {
                        newspaperTemp.setOrganizationName(newspaperOrgBuffer.toString());
                    }
                }

                // Person links: same pattern, guarded by the person chart count.
                List<NewspaperPersonal> newspaperPersonalList = newspaperPersonalMapper.selectNewspaperKnowledgePersonalList2(sourceId, identifier, oldDelFlag);
                if (StringUtils.isNotEmpty(newspaperPersonalList)) {
                    for (int k = 0; k < newspaperPersonalList.size(); k++) {
                        NewspaperPersonal obj = newspaperPersonalList.get(k);
                        String newspaperPersonalName = obj.getPersonalName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        //验证人物是否被引用
                        if ("1".equals(delFlag)) { //加删操作
                            // A bound person with no chart reference under oldDelFlag is unbound
                            // and cascaded together with all person child tables and relations.
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                int chartPersonalNum = chartPersonalMapper.selectChartPersonalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                if (chartPersonalNum == 0) {
                                    //报纸和人物断绑
                                    newspaperPersonalMapper.updateNewspaperPersonalRefSourceIdentifierNull(obj.getRid());

                                    //当对应人物无事件图谱生成关系时进行人物加删
                                    personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);                      //人物
                                    // Temporary person row and person child tables, flagged by the
                                    // person's sourceId and refSourceIdentifier.
                                    personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);                  //人物临时
                                    personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);       //人物传记
                                    personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);     //人物任职
                                    personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);         //人物血缘关系
                                    personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);     //人物血缘关系临时
                                    personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);   //人物国籍
                                    personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);   //人物籍贯
                                    personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);     //人物非血缘关系
                                    personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //人物非血缘关系临时
                                    personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);            //人物注释
                                    personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);          //人物数据来源
                                    personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime); //人物变用名
                                    personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);           //人物著述
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);                  //人物关系

                                }
                            } else {
                                // An unbound person contributes only its name.
                                newspaperPersonalBuffer.append(newspaperPersonalName+";");
                            }


                        }
                        // Restore path: a binding whose temporary person is missing is cleared,
                        // and the name is always kept.
                        if ("0".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (personalTemp == null) {
                                    newspaperPersonalMapper.updateNewspaperPersonalRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            newspaperPersonalBuffer.append(newspaperPersonalName + ";");
                        }
                    }
                }
                // The person names replace the article's field only when some were gathered.
                if (newspaperPersonalBuffer.length() != 0) {
                    newspaperTemp.setPersonalName(newspaperPersonalBuffer.toString());
                }
            }

            // Runs for "0", "1" and "2". Each article table is switched from oldDelFlag to delFlag
            // by sourceId and identifier, so rows already in another state are not touched.
            if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                //修改报纸种基础文献相关表篇章是否删除
                //报纸种基础文献
                newspaperMapper.updateBatchNewspaperDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // Batch flag change on the formal and temporary article rows. The full-row update
                // at the end writes the same flag again together with the rebuilt name fields.
                newspaperTempMapper.updateBatchNewspaperTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                //关联新闻图谱
                newspaperChartMapper.updateBatchNewspaperChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                newspaperChartRefMapper.updateBatchNewspaperChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                //报纸种基础文献分类、内容
                newspaperClassificationMapper.updateBatchNewspaperClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // Classification and content rows.
                newspaperContentMapper.updateBatchNewspaperContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                //版面贡献者、事件、事件临时
                newspaperContributorMapper.updateBatchNewspaperContributorDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // The article's event link rows are flagged here, after the loop above has already
                // cleared the bindings of cascaded entries.
                newspaperEventMapper.updateBatchNewspaperEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                newspaperEventRefMapper.updateBatchNewspaperEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                //版面地理、地理临时
                newspaperGeographicalMapper.updateBatchNewspaperGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // Place link rows and their reference rows.
                newspaperGeographicalRefMapper.updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                //版面关键字、语种、注释
                newspaperKeywordMapper.updateBatchNewspaperKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                newspaperLanguageMapper.updateBatchNewspaperLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // Keyword, language and notes rows.
                newspaperNotesMapper.updateBatchNewspaperNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                //版面组织、组织临时
                newspaperOrgMapper.updateBatchNewspaperOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // Organization link rows and their reference rows.
                newspaperOrgRefMapper.updateBatchNewspaperOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                //版面其他题名、版面并列题名、章节
                newspaperOtherTitleMapper.updateBatchNewspaperOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                newspaperParallelTitleMapper.updateBatchNewspaperParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // Other-title, parallel-title and chapter rows.
                newspaperChapterMapper.updateBatchNewspaperChapterDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                //版面人物、人物临时
                newspaperPersonalMapper.updateBatchNewspaperPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // Person link rows and their reference rows.
                newspaperPersonalRefMapper.updateBatchNewspaperPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                //修改版面正常状态
                newspaperTemp.setDelFlag(delFlag);
                newspaperTemp.setUpdateBy(updateBy);
                newspaperTemp.setUpdateTime(updateTime);
                // Writes the article row read at the start of the iteration. It carries any
                // rebuilt name fields plus the new flag, updater and time, and this comes last so
                // it includes every change above.
                newspaperTempMapper.updateNewspaperTemp(newspaperTemp);

            }

        }

        // Success is reported once all items have been applied.
        return AjaxResult.success();
    }

    /**
     * 根据报纸标识号:加删报纸种删除篇章
     *
     * @param sourceId 报纸种标识号
     * @return
     */
    @Override
    public int deleteBatchNewspaperTempBySourceId(String sourceId) {
        // Passes through the mapper's count for the whole newspaper.
        return newspaperTempMapper.deleteBatchNewspaperTempBySourceId(sourceId);
    }

    /**
     * 根据报纸标识号和报纸种基础文献标识号:加删报纸种篇章
     *
     * @param sourceId 报纸种标识号
     * @param identifier 报纸种基础文献标识号
     * @return
     */
    @Override
    public int deleteBatchNewspaperTempBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Passes through the mapper's count for one article of the newspaper.
        return newspaperTempMapper.deleteBatchNewspaperTempBySourceIdAndIdentifier(sourceId,identifier);
    }

    /**
     * 报纸种篇章物理删除或还原
     *
     * @param newspaperTemp 报纸种基础文献临时
     * @return 结果
     */
    @Override
    public AjaxResult deleteOrRevertNewspaperTempByIds(NewspaperTemp newspaperTemp)
    {
        // The filter object carries the selected ids and the target delFlag; the mapper resolves
        // the ids into rows.
        List<NewspaperTemp> list=newspaperTempMapper.selectNewspaperTempListByIds(newspaperTemp);
        // Only delFlag "1" is guarded. If any selected article has isRelease "0" (released),
        // nothing is changed. For example, three selected with one released gives a count of 1,
        // and the error is returned.
        if("1".equals(newspaperTemp.getDelFlag())){
            Long count = list.stream().filter(item -> "0".equals(item.getIsRelease())).count();
            if(count.compareTo(new Long(0))>0){
                return AjaxResult.error("不能删除已上架的报纸篇章信息,请先做下架操作!");
            }
        }
        // One mapper call applies the status to every selected row; the flag value itself is not
        // checked here.
        newspaperTempMapper.updateNewspaperTempStatus(newspaperTemp);
        return AjaxResult.success();
    }

    /**
     * 根据报纸篇章ids修改上下架状态
     *
     * @param rids 报纸种基础文献ids
     * @param isRelease 是否上架(0-上架，1-下架)
     * @param type 类型
     * @param updateBy 更新者
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult onlineOrOffline(String rids, String isRelease, Integer type, String updateBy) throws Exception {
        // Validation pass over every rid before any write, in the same two-pass style as the batch
        // delete.
        String[] ridArray = Convert.toStrArray(rids);

        StringBuffer stringBuffer = new StringBuffer();

        // Each article's newspaper must exist as a normal properties row. When releasing, the
        // newspaper itself must not be withdrawn ("1"). The loop stops at the first failure.
        for (int i = 0; i < ridArray.length; i++) {
            String rid = ridArray[i];
            NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempById(rid);
            //查询报纸种是否存在、是否上架
            NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(newspaperTemp.getSourceId(), "0");
            if (newspaperProperties == null) {
                stringBuffer.append("报纸【" + newspaperTemp.getNewspaperTitle() + "】不存在！");
                break;
            } else {
                if ("0".equals(isRelease)) {
                    if ("1".equals(newspaperProperties.getIsRelease())) {
                        stringBuffer.append("报纸【" + newspaperTemp.getNewspaperTitle() + "】未上架！");
                        break;
                    }
                }
            }

        }

        //如果有错误信息，返回错误信息
        if (stringBuffer.length() != 0) {
            // Nothing has been written yet, so the warning leaves all state unchanged.
            return AjaxResult.warn(stringBuffer.toString());
        }

        // One timestamp is shared by every row written in this batch, so the temporary, formal and
        // knowledge rows carry the same update time.
        Date nowDate = new Date();

        for (int i = 0; i < ridArray.length; i++) {
            String rid = ridArray[i];
            // The article is re-read in the apply pass; no object from the validation loop is
            // reused.
            NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempById(rid);
            //上架
            if("0".equals(isRelease)){
                //修改报纸篇章临时表上架为0，更新数据使其可以在知识库显示
                newspaperTemp.setIsRelease(isRelease);
                newspaperTemp.setUpdateBy(updateBy);
                newspaperTemp.setUpdateTime(nowDate);
                // Marks the temporary article released; the formal row is then switched by
                // sourceId and identifier.
                newspaperTempMapper.updateNewspaperTemp(newspaperTemp);

                //修改知识库报纸篇章状态
                newspaperMapper.updateNewspaperTempIsRelease(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier(),isRelease,updateBy,nowDate);// 修改正式报纸篇章状态
                // The article's document in the bzk_newspaper_temp index is rewritten from the
                // updated object, so search results reflect the new release state.
                LuceneIndexUtil.updateIndex("bzk_newspaper_temp",newspaperTemp,indexWriter);// 更新报纸篇章索引

                // Only type 2 also releases the linked knowledge entities; any other type releases
                // just the article. Withdrawal below has no such switch.
                if (type == 2) {

                    //事件、人物、组织、地理
                    List<PersonalTemp> personalTemps = personalTempMapper.selectNewspaperPersonalKnowledgeList(newspaperTemp.getSourceId(), newspaperTemp.getIdentifier());
                    // Only persons currently withdrawn ("1") are switched. The matching formal
                    // person, found by the person's sourceId and identifier, is updated with the
                    // same values.
                    for (int j = 0; j < personalTemps.size(); j++) {
                        PersonalTemp personalTemp = personalTemps.get(j);
                        if("1".equals(personalTemp.getIsRelease())){
                            personalTemp.setIsRelease(isRelease);
                            personalTemp.setUpdateBy(updateBy);
                            personalTemp.setUpdateTime(nowDate);
                            personalTempMapper.updatePersonalTemp(personalTemp);
                            Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(), personalTemp.getIdentifier());
                            personal.setIsRelease(isRelease);
                            personal.setUpdateBy(updateBy);
                            personal.setUpdateTime(nowDate);
                            personalMapper.updatePersonal(personal);
                        }
                    }
                    // The whole list, including persons that were already released, is queued for
                    // asynchronous index sync, so the index work runs apart from this call.
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_personal_temp",personalTemps,indexWriter));
                    // Events are handled like persons: only withdrawn ones are switched in both
                    // tables, then the list is queued for sync.
                    List<EventTemp> eventTemps = eventTempMapper.selectNewspaperEventKnowledgeList(newspaperTemp.getSourceId(), newspaperTemp.getIdentifier());
                    for (int j = 0; j < eventTemps.size(); j++) {
                        EventTemp eventTemp = eventTemps.get(j);
                        if("1".equals(eventTemp.getIsRelease())){
                            eventTemp.setIsRelease(isRelease);
                            eventTemp.setUpdateBy(updateBy);
                            eventTemp.setUpdateTime(nowDate);
                            eventTempMapper.updateEventTemp(eventTemp);
                            Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(), eventTemp.getIdentifier());
                            event.setIsRelease(isRelease);
                            event.setUpdateBy(updateBy);
                            event.setUpdateTime(nowDate);
                            eventMapper.updateEvent(event);
                        }
                    }
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_event_temp",eventTemps,indexWriter));
                    // Organizations are handled the same way.
                    List<OrgTemp> orgTemps = orgTempMapper.selectNewspaperOrgKnowledgeList(newspaperTemp.getSourceId(), newspaperTemp.getIdentifier());
                    for (int j = 0; j < orgTemps.size(); j++) {
                        OrgTemp orgTemp = orgTemps.get(j);
                        if("1".equals(orgTemp.getIsRelease())){
                            orgTemp.setIsRelease(isRelease);
                            orgTemp.setUpdateBy(updateBy);
                            orgTemp.setUpdateTime(nowDate);
                            orgTempMapper.updateOrgTemp(orgTemp);
                            Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(), orgTemp.getIdentifier());
                            org.setIsRelease(isRelease);
                            org.setUpdateBy(updateBy);
                            org.setUpdateTime(nowDate);
                            orgMapper.updateOrg(org);
                        }
                    }
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_org_temp",orgTemps,indexWriter));
                    // Places are handled the same way.
                    List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectNewspaperGeographicalKnowledgeList(newspaperTemp.getSourceId(), newspaperTemp.getIdentifier());
                    for (int j = 0; j < geographicalTemps.size(); j++) {
                        GeographicalTemp geographicalTemp = geographicalTemps.get(j);
                        if("1".equals(geographicalTemp.getIsRelease())){
                            geographicalTemp.setIsRelease(isRelease);
                            geographicalTemp.setUpdateBy(updateBy);
                            geographicalTemp.setUpdateTime(nowDate);
                            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
                            Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(), geographicalTemp.getIdentifier());
                            geographical.setIsRelease(isRelease);
                            geographical.setUpdateBy(updateBy);
                            geographical.setUpdateTime(nowDate);
                            geographicalMapper.updateGeographical(geographical);
                        }
                    }
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_geographical_temp",geographicalTemps,indexWriter));

                }


            }
            //下架
            if("1".equals(isRelease)){
                //修改报纸篇章临时表上架为1，更新数据使其不可以在知识库显示
                newspaperTemp.setIsRelease(isRelease);
                // Withdrawal path: the temporary article is marked withdrawn, the formal row is
                // switched, and the article's index document is removed by rid.
                newspaperTemp.setUpdateBy(updateBy);
                newspaperTemp.setUpdateTime(nowDate);
                newspaperTempMapper.updateNewspaperTemp(newspaperTemp);
                //修改报纸种篇章
                newspaperMapper.updateNewspaperTempIsRelease(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier(),isRelease,updateBy,nowDate);// 修改正式报纸篇章状态
                // Removes the document rather than rewriting it, so a withdrawn article no longer
                // appears in the article index.
                LuceneIndexUtil.deleteIndexByRid("bzk_newspaper_temp",newspaperTemp.getRid(),indexWriter);

                //（修改知识库人物、事件、组织、地理状态）在知识库下架
                //人物
                personalTempMapper.updatePersonalTempIsReleaseBySourceIdAndNewspaperIdentifier(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier(),isRelease);//修改人物临时表的状态
                // Linked persons are flagged in bulk by sourceId and article identifier; no
                // per-row check of their current state is made, unlike the release path.
                personalMapper.updatePersonalIsReleaseBySourceIdAndNewspaperIdentifier(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier(),isRelease);//修改人物正式表的状态
                // The list is read after the flag change and is used only for its rids and
                // identifiers.
                List<PersonalTemp> personalTemps = personalTempMapper.selectNewspaperPersonalKnowledgeList(newspaperTemp.getSourceId(), newspaperTemp.getIdentifier());
                // The size check skips the index delete and relation handling when the article has
                // no linked persons.
                if(personalTemps.size()>0){
                    List<String> personalRidList = personalTemps.stream().map(item -> item.getRid()).collect(Collectors.toList());
                    // Removes each linked person's index document by rid.
                    LuceneIndexUtil.deleteIndexByRids("zsk_personal_temp",personalRidList,indexWriter);//删除人物索引
                    List<String> identifiers = personalTemps.stream().map(item -> item.getIdentifier()).collect(Collectors.toList());
                    // Relations that touch any of these persons are withdrawn in the database and
                    // removed from the index.
                    deleteNewspaperKnowledgeRelation(newspaperTemp.getSourceId(),identifiers,indexWriter);//处理报纸种人物关系
                }

                //事件
                eventTempMapper.updateEventTempIsReleaseBySourceIdAndNewspaperIdentifier(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier(),isRelease);//修改事件临时表的状态
                // Events follow the same withdraw sequence: bulk flags, list, index delete,
                // relation withdrawal.
                eventMapper.updateEventIsReleaseBySourceIdAndNewspaperIdentifier(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier(),isRelease);//修改事件正式表的状态
                List<EventTemp> eventTemps = eventTempMapper.selectNewspaperEventKnowledgeList(newspaperTemp.getSourceId(), newspaperTemp.getIdentifier());
                if(eventTemps.size()>0){
                    List<String> eventRidList = eventTemps.stream().map(item -> item.getRid()).collect(Collectors.toList());
                    LuceneIndexUtil.deleteIndexByRids("zsk_event_temp",eventRidList,indexWriter);//删除事件索引
                    List<String> identifiers = eventTemps.stream().map(item -> item.getIdentifier()).collect(Collectors.toList());
                    // Relation handling keyed by the event identifiers.
                    deleteNewspaperKnowledgeRelation(newspaperTemp.getSourceId(),identifiers,indexWriter);//处理报纸种事件关系
                }

                //组织
                orgTempMapper.updateOrgTempIsReleaseBySourceIdAndNewspaperIdentifier(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier(),isRelease);//修改组织临时表的状态
                // Organizations follow the same withdraw sequence.
                orgMapper.updateOrgIsReleaseBySourceIdAndNewspaperIdentifier(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier(),isRelease);//修改组织正式表的状态
                List<OrgTemp> orgTemps = orgTempMapper.selectNewspaperOrgKnowledgeList(newspaperTemp.getSourceId(), newspaperTemp.getIdentifier());
                if(orgTemps.size()>0){
                    List<String> orgRidList = orgTemps.stream().map(item -> item.getRid()).collect(Collectors.toList());
                    LuceneIndexUtil.deleteIndexByRids("zsk_org_temp",orgRidList,indexWriter);//删除组织索引
                    List<String> identifiers = orgTemps.stream().map(item -> item.getIdentifier()).collect(Collectors.toList());
                    // Relation handling keyed by the organization identifiers.
                    deleteNewspaperKnowledgeRelation(newspaperTemp.getSourceId(),identifiers,indexWriter);//处理报纸种组织关系
                }

                //地理
                geographicalTempMapper.updateGeographicalTempIsReleaseBySourceIdAndNewspaperIdentifier(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier(),isRelease);//修改地理临时表的状态
                // Places follow the same withdraw sequence.
                geographicalMapper.updateGeographicalIsReleaseBySourceIdAndNewspaperIdentifier(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier(),isRelease);//修改地理正式表的状态
                List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectNewspaperGeographicalKnowledgeList(newspaperTemp.getSourceId(), newspaperTemp.getIdentifier());
                if(geographicalTemps.size()>0){
                    List<String> geographicalRidList = geographicalTemps.stream().map(item -> item.getRid()).collect(Collectors.toList());
                    LuceneIndexUtil.deleteIndexByRids("zsk_geographical_temp",geographicalRidList,indexWriter);//删除地理索引
                    List<String> identifiers = geographicalTemps.stream().map(item -> item.getIdentifier()).collect(Collectors.toList());
                    // Relation handling keyed by the place identifiers.
                    deleteNewspaperKnowledgeRelation(newspaperTemp.getSourceId(),identifiers,indexWriter);//处理报纸种地理关系
                }
            }

        }

        // Reached after every rid has been processed.
        return AjaxResult.success();
    }

    /**
     * 根据报纸标识号、知识标识号将知识关系下架并删除关系索引
     * @param sourceId
     * @param identifiers
     * @param indexWriter
     */
    private void deleteNewspaperKnowledgeRelation(String sourceId, List<String> identifiers, IndexWriter indexWriter) {
        // Builds a delete query: tableName is zsk_relation AND, for any identifier, either
        // (refSourceId_keyword = sourceId AND sourceId = identifier) or (refTargetSourceId_keyword
        // = sourceId AND targetSourceId = identifier). For example, identifiers [p1, p2] add four
        // SHOULD clauses, so a relation with p1 or p2 at either end matches. With no identifiers
        // the method does nothing.
        if(identifiers!=null&&identifiers.size()>0){
            BooleanQuery.Builder query = new BooleanQuery.Builder();
            query.add(new TermQuery(new Term("tableName","zsk_relation")), BooleanClause.Occur.MUST);

            BooleanQuery.Builder inIdentifierQuery = new BooleanQuery.Builder();
            for (String identifier : identifiers) {
                // The database side is updated per identifier, setting isRelease to "1" on
                // relations stored under this sourceId and identifier.
                relationMapper.updateBatchRelationIsReleaseBySourceIdAndIdentifier(sourceId, identifier, "1");
                BooleanQuery.Builder asSourceQuery = new BooleanQuery.Builder();
                asSourceQuery.add(new TermQuery(new Term("refSourceId_keyword",sourceId)), BooleanClause.Occur.MUST);
                asSourceQuery.add(new TermQuery(new Term("sourceId",identifier)), BooleanClause.Occur.MUST);
                BooleanQuery.Builder asTargetQuery = new BooleanQuery.Builder();
                asTargetQuery.add(new TermQuery(new Term("refTargetSourceId_keyword",sourceId)), BooleanClause.Occur.MUST);
                asTargetQuery.add(new TermQuery(new Term("targetSourceId",identifier)), BooleanClause.Occur.MUST);
                // Source-side and target-side matches are both optional alternatives, so the MUST
                // wrapper below requires at least one of them.
                inIdentifierQuery.add(asSourceQuery.build(), BooleanClause.Occur.SHOULD);
                inIdentifierQuery.add(asTargetQuery.build(), BooleanClause.Occur.SHOULD);
            }
            query.add(inIdentifierQuery.build(), BooleanClause.Occur.MUST);
            // A single delete by query removes every matching relation document at once.
            LuceneIndexUtil.deleteIndexByMoreCondition(query.build(),indexWriter); // 删除关系索引
        }
    }

    /**
     * Sets isRelease on both the temporary and formal rows of the persons, places, events and
     * organizations linked to one article (by sourceId and article identifier), in that order. It
     * leaves the Lucene index untouched.
     */
    private void handleNewspaperKnowledgeIsRelease(String sourceId, String identifier, String isRelease) {
        personalTempMapper.updatePersonalTempIsReleaseBySourceIdAndNewspaperIdentifier(sourceId, identifier, isRelease);//修改人物临时表的状态
        personalMapper.updatePersonalIsReleaseBySourceIdAndNewspaperIdentifier(sourceId, identifier, isRelease);//修改人物正式表的状态
        geographicalTempMapper.updateGeographicalTempIsReleaseBySourceIdAndNewspaperIdentifier(sourceId, identifier, isRelease);//修改地理临时表的状态
        geographicalMapper.updateGeographicalIsReleaseBySourceIdAndNewspaperIdentifier(sourceId, identifier, isRelease);//修改地理正式表的状态
        eventTempMapper.updateEventTempIsReleaseBySourceIdAndNewspaperIdentifier(sourceId, identifier, isRelease);//修改事件临时表的状态
        eventMapper.updateEventIsReleaseBySourceIdAndNewspaperIdentifier(sourceId, identifier, isRelease);//修改事件正式表的状态
        orgTempMapper.updateOrgTempIsReleaseBySourceIdAndNewspaperIdentifier(sourceId, identifier, isRelease);//修改组织临时表的状态
        orgMapper.updateOrgIsReleaseBySourceIdAndNewspaperIdentifier(sourceId, identifier, isRelease);//修改组织正式表的状态
    }

    /**
     * 保存排序号
     *
     * @param ids 篇章排序信息(JSON数组)
     */
    @Override
    public void saveOrderNum(String ids) {
        // fastjson maps each object in the JSON array onto NewspaperTemp by property name, and the
        // whole list is saved in one mapper call. Malformed JSON makes fastjson throw before
        // anything is saved.
        List<NewspaperTemp> newspaperTemps = JSONObject.parseArray(ids, NewspaperTemp.class);
        newspaperTempMapper.saveOrderNum(newspaperTemps);
    }

    /**
     * 保存热度值
     *
     * @param paramMap
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveEditNumber(Map<String, Object> paramMap,String updateBy) throws Exception {

        StringBuffer stringBuffer = new StringBuffer();
        // A missing or null "rid" entry becomes null; any other value is turned into a String with
        // toString.
        String rid = paramMap.get("rid") == null ? null : paramMap.get("rid").toString();
        // Only null is rejected here; an empty string passes this check.
        if (StringUtils.isNull(rid)) {
            stringBuffer.append("请选择要操作的记录！");
        }

        //如果有错误信息，返回错误信息
        if (stringBuffer.length() != 0) {
            // Returns before the row is read, so nothing is changed.
            return AjaxResult.warn(stringBuffer.toString());
        }

        // One timestamp is shared by the temporary and formal rows.
        Date updateTime = new Date();

        //修改报纸种基础文献
        NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempById(rid);
        // Each of the four counters changes only when its key is present with a non-null value.
        // For example, {rid: "r1", click_num: "15"} changes only the click count.
        if (StringUtils.isNotNull(paramMap.get("hot_order_num"))) {
            newspaperTemp.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("click_num"))) {
            newspaperTemp.setClickNum(Convert.toInt(paramMap.get("click_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("order_num"))) {
            newspaperTemp.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("collect_num"))) {
            newspaperTemp.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
        }
        newspaperTemp.setUpdateBy(updateBy);
        newspaperTemp.setUpdateTime(updateTime);
        // The temporary row is written first and then re-indexed in bzk_newspaper_temp from the
        // same object.
        newspaperTempMapper.updateNewspaperTemp(newspaperTemp);

        //更新临时索引
        LuceneIndexUtil.updateIndex("bzk_newspaper_temp",newspaperTemp,indexWriter);

        // The formal row is found by sourceId and identifier and receives exactly the same counter
        // changes.
        Newspaper newspaper = newspaperMapper.selectNewspaperBySourceIdAndIdentifier2(newspaperTemp.getSourceId(), newspaperTemp.getIdentifier());
        if (StringUtils.isNotNull(paramMap.get("hot_order_num"))) {
            newspaper.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("click_num"))) {
            newspaper.setClickNum(Convert.toInt(paramMap.get("click_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("order_num"))) {
            newspaper.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("collect_num"))) {
            newspaper.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
        }

        newspaper.setUpdateBy(updateBy);
        newspaper.setUpdateTime(updateTime);
        // Both rows are written inside the transaction, so an exception rolls back the pair
        // together.
        newspaperMapper.updateNewspaper(newspaper);

        return AjaxResult.success();
    }

    /**
     * 报纸名称变更，根据报纸标识号修改报纸篇章报纸标题
     *
     * @param newspaperTitle 报纸标题
     * @param sourceId 报纸标识号
     * @return 结果
     */
    @Override
    public int updateNewspaperTempNewspaperTitleBySourceId(String newspaperTitle, String sourceId) {
        // Passes through the mapper's count of rows whose newspaper title changed.
        return newspaperTempMapper.updateNewspaperTempNewspaperTitleBySourceId(newspaperTitle,sourceId);
    }

    /**
     * 根据报纸种标识号和删除标记查询报纸种篇章数量
     *
     * @param sourceId 报纸种标识号
     * @param delFlag 删除标记(0-正常,1-删除)
     * @return 结果
     */
    @Override
    public Integer selectNewspaperTempCountBySourceIdAndDelFlag(String sourceId, String delFlag) {
        // Returns the boxed count from the mapper.
        return newspaperTempMapper.selectNewspaperTempCountBySourceIdAndDelFlag(sourceId, delFlag);
    }

    /**
     * 推荐和取消推荐
     * @param rids
     * @param type 是否推荐
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy, Date updateTime) throws Exception {
        // The only validation is that at least one rid was given.
        StringBuffer stringBuffer = new StringBuffer();
        String[] ridArr = Convert.toStrArray(rids);
        if (StringUtils.isEmpty(ridArr)) {
            stringBuffer.append("请选择要操作的记录！");
        }
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        // Each rid sets isHot to the type value on the temporary row and on the formal row found
        // by sourceId and identifier, using the caller's updater and time.
        for (int i = 0; i < ridArr.length; i++) {
            String rid = ridArr[i];
            NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempById(rid);

            //修改临时表
            newspaperTemp.setIsHot(type);   //是否热点新闻
            newspaperTemp.setUpdateBy(updateBy);
            newspaperTemp.setUpdateTime(updateTime);
            newspaperTempMapper.updateNewspaperTemp(newspaperTemp);

            Newspaper newspaper = newspaperMapper.selectNewspaperBySourceIdAndIdentifier2(newspaperTemp.getSourceId(),newspaperTemp.getIdentifier());
            newspaper.setIsHot(type); //是否热点新闻
            newspaper.setUpdateBy(updateBy);
            newspaper.setUpdateTime(updateTime);
            // Both rows of each article are written inside the transaction, so a failure on any
            // rid rolls back the whole batch.
            newspaperMapper.updateNewspaper(newspaper);

        }
        return AjaxResult.success();
    }

    /**
     * 查询报纸种篇章推荐列表
     *
     * @param newspaperTemp 报纸种基础文献临时
     * @return 报纸种基础文献临时
     */
    @Override
    public List<NewspaperTemp> selectNewspaperTempSuggestList(NewspaperTemp newspaperTemp) {
        // Passes the filter through to the recommendation query.
        return newspaperTempMapper.selectNewspaperTempSuggestList(newspaperTemp);
    }

    /**
     * 查询报纸种篇章推荐列表(新闻图谱关联)
     *
     * @param newspaperTemp 报纸种基础文献临时
     * @return 报纸种基础文献临时
     */
    @Override
    public List<NewspaperTemp> selectNewspaperTempRecommendList(NewspaperTemp newspaperTemp) {
        // A separate mapper statement for the chart-linked recommendation list.
        return newspaperTempMapper.selectNewspaperTempRecommendList(newspaperTemp);
    }
    /**
     * 根据报纸种id和基础文献标识号和删除标记查询篇章
     *
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @return
     */
    @Override
    public NewspaperTemp selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag) {
        // Returns the single matching row; the restore validation uses the same mapper query with
        // delFlag "0".
        return newspaperTempMapper.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag);
    }
}

/*
 * Manages charts that belong to newspaper records. It passes plain lookups and edits straight to
 * the newspaper-chart mapper, and it runs workflows that span many tables: the chart record table
 * chart_temp, the chart table and its sub-tables, and the event, place, organization and person
 * knowledge tables linked to a chart. Each chart is addressed by the pair of its source id (the
 * newspaper's base record) and its identifier, and most batch methods first load ChartTemp rows by
 * rid and then act on that pair. Soft delete and restore move delete flags from an old value to a
 * new one across the related tables, while hard delete and recycle-bin cleanup go through
 * handleDeleteNewspaperChart. Putting charts online or offline recomputes their linked-knowledge
 * counts and keeps the shared Lucene IndexWriter in step.
 */
package com.gardanex.newspaper.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.chart.common.IChartCommonService;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.domain.ChartOrg;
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
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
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
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;
import com.gardanex.newspaper.domain.NewspaperChart;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.mapper.NewspaperChartMapper;
import com.gardanex.newspaper.mapper.NewspaperChartRefMapper;
import com.gardanex.newspaper.mapper.NewspaperEventMapper;
import com.gardanex.newspaper.mapper.NewspaperGeographicalMapper;
import com.gardanex.newspaper.mapper.NewspaperOrgMapper;
import com.gardanex.newspaper.mapper.NewspaperPersonalMapper;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;
import com.gardanex.newspaper.service.INewspaperChartService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.lucene.index.IndexWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description: 报纸-图表Service业务层处理
 */
@Service("newspaperChartServiceImpl")
public class NewspaperChartServiceImpl implements INewspaperChartService
{
    /**
     * Mapper for the newspaper-chart table itself; it serves the single-row create, read, update
     * and delete calls, the listing queries, and the soft and hard removals keyed by source id and
     * identifier.
     */
    @Autowired
    private NewspaperChartMapper newspaperChartMapper;
    /**
     * Mapper for the newspaper-chart relation table, whose rows are removed or flag-toggled right
     * after the newspaper-chart rows for the same source id and identifier, so the two tables
     * change together.
     */
    @Autowired
    private NewspaperChartRefMapper newspaperChartRefMapper;
    /**
     * Mapper for the chart record table chart_temp; nearly every batch method starts by loading
     * ChartTemp rows from it by rid, and the sourceId and identifier read from those rows then
     * address every other table touched.
     */
    @Autowired
    private ChartTempMapper chartTempMapper;
    /**
     * Mapper for the chart table, which is updated next to chart_temp so that the knowledge
     * counts, release state, hot flag, order and click fields hold the same values in both places.
     */
    @Autowired
    private ChartMapper chartMapper;
    /**
     * Mapper for newspaper properties, used to check that the owning newspaper still exists with
     * delete flag 0, to read its release state before charts go online, and to keep its table
     * total in step when charts are deleted or restored.
     */
    @Autowired
    private NewspaperPropertiesMapper newspaperPropertiesMapper;
    /**
     * Shared chart service that removes or restores, or hard-deletes, the event, person,
     * organization and chart data tied to one source id and identifier pair; this class calls it
     * once per selected record.
     */
    @Autowired
    private IChartCommonService chartCommonService;
    /**
     * Lucene writer handed to the index utilities; chart_temp entries live under the index name
     * tbk_chart_temp, are removed by rid on offline, and are rebuilt from ChartTemp objects on
     * online or after counter edits.
     */
    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private ProductYieldMapper productYieldMapper;
    @Autowired
    private ProductDesMapper productDesMapper;


    /**
     * Person sub-table mappers; together with personalMapper and personalTempMapper they receive
     * the delete flag change when a deleted chart's person link has no remaining newspaper link,
     * inside updateBatchNewspaperChartDelFlagBySourceIdsAndIdentifiersAndDelFlag.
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
    private PersonalSourceMapper personalSourceMapper;
    @Autowired
    private PersonalVariantNameMapper personalVariantNameMapper;
    @Autowired
    private PersonalWritingMapper personalWritingMapper;

    /**
     * Event sub-table mappers; with eventMapper and eventTempMapper they carry the flag change for
     * a referenced event when a chart is deleted and the newspaper link count for that event is
     * zero.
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
    private EventSourceMapper eventSourceMapper;

    /**
     * Organization sub-table mappers, including the predecessor, successor, member, event and
     * address tables, cascaded the same way as events when a deleted chart's organization link
     * count is zero.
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
    private OrgSourceMapper orgSourceMapper;

    /**
     * Place sub-table mappers covering abbreviation, azimuth, coordinate, evolution, jurisdiction,
     * source, subjection and variant-name tables, cascaded like events when a place link count is
     * zero.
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
    private GeographicalSourceMapper geographicalSourceMapper;
    @Autowired
    private GeographicalSubjectionMapper geographicalSubjectionMapper;
    @Autowired
    private GeographicalVariantNameMapper geographicalVariantNameMapper;

    /**
     * Chart sub-table mappers; each receives the same flag transition as the chart table whenever
     * a chart's flag moves to 0, 1 or 2. The event, place, organization and person ones also
     * supply the link lists read during delete or restore and the counts recomputed on online or
     * offline.
     */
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
     * Relation mapper whose knowledge rows are moved to the new delete flag for every event,
     * place, organization or person cascaded during a chart delete, keyed by the chart's source id
     * and the item's reference.
     */
    @Autowired
    private RelationMapper relationMapper;

    /**
     * Main and record-table mappers for events, places, organizations and persons, plus the
     * newspaper link mappers that count how many newspaper charts still point to a knowledge item
     * under a given flag.
     */
    @Autowired
    private EventTempMapper eventTempMapper;
    @Autowired
    private EventMapper eventMapper;
    @Autowired
    private NewspaperEventMapper newspaperEventMapper;
    @Autowired
    private NewspaperGeographicalMapper newspaperGeographicalMapper;
    @Autowired
    private GeographicalTempMapper geographicalTempMapper;
    @Autowired
    private GeographicalMapper geographicalMapper;
    @Autowired
    private NewspaperOrgMapper newspaperOrgMapper;
    @Autowired
    private NewspaperPersonalMapper newspaperPersonalMapper;
    @Autowired
    private OrgTempMapper orgTempMapper;
    @Autowired
    private OrgMapper orgMapper;
    @Autowired
    private PersonalTempMapper personalTempMapper;
    @Autowired
    private PersonalMapper personalMapper;

    /**
     * 查询报纸-图表列表
     *
     * @param newspaperChart 报纸-图表
     * @return 报纸-图表
     */
    @Override
    public List<NewspaperChart> selectNewspaperChartList(NewspaperChart newspaperChart) {
        // The given object serves only as the query filter; no extra logic is added on top of the
        // mapper query.
        return newspaperChartMapper.selectNewspaperChartList(newspaperChart);
    }


    /**
     * 查询报纸-图表
     *
     * @param rid 报纸-图表 ID
     * @return 报纸-图表
     */
    @Override
    public NewspaperChart selectNewspaperChartById(String rid) {
        // Looks up one newspaper-chart row by its rid through the mapper; whatever the mapper
        // returns for an unknown rid is passed on unchanged.
        return newspaperChartMapper.selectNewspaperChartById(rid);
    }

    /**
     * 新增报纸-图表
     *
     * @param newspaperChart 报纸-图表
     * @return 结果
     */
    @Override
    public int insertNewspaperChart(NewspaperChart newspaperChart) {
        // Stamps the creation time here, so callers need not set it, and then returns the mapper's
        // affected-row count for the insert.
        newspaperChart.setCreateTime(DateUtils.getNowDate());
        return newspaperChartMapper.insertNewspaperChart(newspaperChart);
    }

    /**
     * 修改报纸-图表
     *
     * @param newspaperChart 报纸-图表
     * @return 结果
     */
    @Override
    public int updateNewspaperChart(NewspaperChart newspaperChart) {
        // Stamps the update time before the write, so every edit through this method records when
        // it happened; the result is the mapper's affected-row count.
        newspaperChart.setUpdateTime(DateUtils.getNowDate());
        return newspaperChartMapper.updateNewspaperChart(newspaperChart);
    }

    /**
     * 删除/还原报纸-图表对象
     *
     * @param ids 需要删除/还原的数据ID
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult deleteOrRevertNewspaperChartByIds(String ids, String delFlag) {
        // 1.查询要删除/还原的图表记录
        List<ChartTemp> list = chartTempMapper.selectChartTempListByIds(Convert.toStrArray(ids));
        // Only a delete (flag 1) is guarded; a restore skips this check. A record counts as online
        // when its isRelease is 0, so if three records are selected and one of them is online, the
        // whole batch is rejected before any table is changed.
        if ("1".equals(delFlag)) {
            Long count = list.stream().filter(item -> "0".equals(item.getIsRelease())).count();
            if (count.compareTo(new Long(0)) > 0) {
                return AjaxResult.error("不能删除已上架的报纸图表信息,请先做下架操作!");
            }
        }
        // Each record is handled by its sourceId and identifier pair rather than its rid, so the
        // shared cascade, the newspaper-chart rows and the relation rows for that pair all receive
        // the same delFlag, in that order.
        for (ChartTemp chartTemp : list) {
            // 2.批量删除或还原事件、动态人物和组织机构、相关的图表信息
            chartCommonService.batchRemoveOrRevertChartRecord(chartTemp.getSourceId(), chartTemp.getIdentifier(), delFlag);
            // 3.批量删除或还原报纸-图表
            newspaperChartMapper.removeOrRevertNewspaperChart(chartTemp.getSourceId(), chartTemp.getIdentifier(), delFlag);
            // 4.批量删除或还原报纸-图表关系
            newspaperChartRefMapper.removeOrRevertNewspaperChartRef(chartTemp.getSourceId(), chartTemp.getIdentifier(), delFlag);
        }
        // Ids that match no chart_temp row add nothing to the loop, so the call still reports
        // success for them.
        return AjaxResult.success();
    }

    /**
     * 批量删除报纸-图表
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int deleteNewspaperChartByIds(String ids) {
        // 1.查询要彻底删除的图表记录
        List<ChartTemp> list = chartTempMapper.selectChartTempListByIds(Convert.toStrArray(ids));
        // 2.批量彻底删除事件、动态人物和组织机构、相关的图表信息
        handleDeleteNewspaperChart(list);
        // The value returned is the number of chart_temp records found for the given ids and
        // handed to the cascade, not the number of rows removed across the many tables; ids with
        // no record are not counted.
        return list.size();

    }


    /**
     * 删除报纸-图表信息
     *
     * @param rid 报纸-图表 ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperChartById(String rid) {
        // Removes only the newspaper-chart row with this rid; unlike the batch path it does not
        // run the cascade in handleDeleteNewspaperChart and leaves chart_temp and the chart tables
        // unchanged.
        return newspaperChartMapper.deleteNewspaperChartById(rid);
    }


    /**
     * 清空回收站
     *
     * @param chartTemp
     * @return 结果
     */
    @Override
    public int cleanRecycleBin(ChartTemp chartTemp) {
        // 1.根据参数条件查询要筛选的图表记录表
        List<ChartTemp> list = chartTempMapper.selectNewspaperChartTempList(chartTemp);
        // 2.批量彻底删除事件、动态人物和组织机构、相关的图表信息
        handleDeleteNewspaperChart(list);
        // As in deleteNewspaperChartByIds, the result counts the chart_temp records matched by the
        // filter and passed to the cascade; an empty match returns 0 after doing nothing.
        return list.size();
    }


    /**
     * 根据图表标识号查询报纸-图表信息
     *
     * @param map 图表表sourceId 和图表表identifier
     * @return 报纸-图表集合
     */
    @Override
    public List<Map<String, Object>> selectNewspaperChartListByIdentifier(Map<String, Object> map) {
        // Thin delegate; the map carries the chart source id and identifier used by the mapper
        // query, and rows come back as column maps.
        return newspaperChartMapper.selectNewspaperChartListByIdentifier(map);
    }

    /**
     * 根据图表的sourceId信息(报纸基础文献记录标识号)查询报纸-图表信息
     *
     * @param map 图表表sourceId
     * @return 报纸-图表集合
     */
    @Override
    public List<Map<String, Object>> selectChartListBySourceId(Map<String, Object> map) {
        // Thin delegate keyed by the newspaper base record id carried in the map, returning the
        // matching rows as column maps.
        return newspaperChartMapper.selectChartListBySourceId(map);
    }


    /**
     * 根据报纸-图表表sourceId和identifier查询图表标题
     *
     * @param sourceId   图表表sourceId
     * @param identifier 图表表identifier
     * @return 图表标题集合
     */
    @Override
    public List<String> selectNewspaperChartByIdentifier(String sourceId, String identifier) {
        // Returns only chart titles for the given pair, as plain strings from the mapper query.
        return newspaperChartMapper.selectNewspaperChartByIdentifier(sourceId,identifier);
    }


    /**
     * 查询图表记录表
     *
     * @param chartTemp 图表记录表
     * @return 图表记录表集合
     */
    @Override
    public List<ChartTemp> selectNewspaperChartTempList(ChartTemp chartTemp) {
        // Same newspaper-scoped chart_temp query that cleanRecycleBin uses to choose what it
        // deletes, so a listing with the same filter shows what a cleanup would remove.
        return chartTempMapper.selectNewspaperChartTempList(chartTemp);
    }

    /**
     * 图表上下架
     *
     * @param rids      图表记录表ids
     * @param isRelease 图表上下架状态(0上架 1下架)
     * @param updateBy  更新人
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult onlineOroffline(String rids, String isRelease, String updateBy) throws Exception {
        // The rids are comma separated; the records are loaded once and reused by the validation
        // pass, the update pass and the index step at the end.
        List<ChartTemp> chartTempList = chartTempMapper.selectChartTempListByIds(Convert.toStrArray(rids));
        // 错误提示
        StringBuffer stringBuffer = new StringBuffer();
        // This first pass only validates: no row is written until every selected record's
        // newspaper has passed. The loop stops at the first problem, so the warning carries a
        // single message naming that newspaper.
        for (int i = 0; i < chartTempList.size(); i++) {
            ChartTemp chartTemp = chartTempList.get(i);
            // 根据报纸基础文献记录标识号(chart_temp表的source_id，newspaper_properties的source_id)查询报纸属性表中信息以及是否存在且未删除
            NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(chartTemp.getSourceId(), "0");
            // A newspaper that is missing or not flagged 0 for delete blocks both putting charts
            // online and taking them offline; a newspaper that is not itself online (its isRelease
            // is 1) blocks only putting charts online.
            if (newspaperProperties == null) {
                stringBuffer.append("报纸【" + chartTemp.getSourceName() + "】不存在！");
                break;
            } else if ("0".equals(isRelease) && "1".equals(newspaperProperties.getIsRelease())) {
                // 判断报纸运行状态(0上架 1未上架)
                stringBuffer.append("报纸【" + chartTemp.getSourceName() + "】未上架！");
                break;
            }
        }

        // Returning the warning here leaves the call without any writes, since the update pass has
        // not started yet.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }

        // Update pass: for each record the four linked-knowledge counts are recounted from the
        // chart sub-tables with delete flag 0 and copied into both chart and chart_temp. The
        // relation total is their plain sum, for example 2 persons, 1 organization, 0 events and 3
        // places give 6.
        for (int i = 0; i < chartTempList.size(); i++) {
            ChartTemp chartTemp = chartTempList.get(i);
            // 根据报纸基础文献记录标识号(chart_temp表的source_id，newspaper_properties的source_id) + 图表表identifier(chart_temp表的identifier，图表表的identifier)查询图表属性表中信息以及是否存在且未删除
            Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());
            // One timestamp per record is shared by the chart_temp update and the release update
            // on chart, so both show the same time.
            Date nowDate = new Date();

            // 更新个人知识数、机构知识数、事件知识数、地理知识数、关联知识总数到图表记录表（人物、机构、事件、地理）
            // 个人知识数
            int personalNumber = chartPersonalMapper.selectChartPersonalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
            // 同步图表表
            chart.setPersonalNumber(personalNumber);
            // 同步图表记录表
            chartTemp.setPersonalNumber(personalNumber);

            // 机构知识数
            int orgNumber = chartOrgMapper.selectChartOrgCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
            //同步图表表
            chart.setOrgNumber(orgNumber);
            //同步图表记录表
            chartTemp.setOrgNumber(orgNumber);

            // 事件知识数
            int eventNumber = chartEventMapper.selectChartEventCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
            //同步图表表
            chart.setEventNumber(eventNumber);
            //同步图表记录表
            chartTemp.setEventNumber(eventNumber);

            // 地理知识数
            int geographicalNumber = chartGeographicalMapper.selectChartGeographicalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(), chartTemp.getIdentifier(), "0");
            //同步图表表
            chart.setGeographicalNumber(geographicalNumber);
            //同步图表记录表
            chartTemp.setGeographicalNumber(geographicalNumber);

            //关联知识总数 = 个人总数 + 机构总数 + 事件总数 + 地理总数
            chartTemp.setRelationKnowledgeNumber(personalNumber + orgNumber + eventNumber + geographicalNumber);
            // Release state and audit fields are set on chart_temp here; the chart side receives
            // its release state through updateChartIsRelease after the count update.
            chartTemp.setIsRelease(isRelease);
            chartTemp.setUpdateBy(updateBy);
            chartTemp.setUpdateTime(nowDate);
            // 同步更新报纸图表记录表
            chartTempMapper.updateChartTemp(chartTemp);

            // 更新报纸图表表：个人知识数、机构知识数、事件知识数、地理知识数
            chartMapper.updateChart(chart);

            // 批量同步至图表相关的表chart
            chartMapper.updateChartIsRelease(chartTemp.getSourceId(), chartTemp.getIdentifier(), isRelease, updateBy, nowDate);
        }

        // isRelease 1 means offline, so index entries for the given rids are removed at once; any
        // other value, 0 for online, schedules an asynchronous rebuild from the records just
        // updated, which runs apart from this method's database transaction and can finish after
        // it returns.
        if ("1".equals(isRelease)) {
            // 下架就删除Lucene索引
            LuceneIndexUtil.deleteIndexByRids("tbk_chart_temp", Arrays.asList(Convert.toStrArray(rids)), indexWriter);

        } else {
            // 上架就创建或更新Lucene索引
            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("tbk_chart_temp", chartTempList, indexWriter));
        }
        // Success is returned after all records are updated and the index step has run or been
        // scheduled.
        return AjaxResult.success();
    }

    /**
     * 保存图表记录表中的排序号
     *
     * @param ids [{rid:2,orderNum:3},{rid:3,orderNum:4}...]
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveOrderNum(String ids) {
        // Sums the rows actually updated over every element, so ids that match nothing lower the
        // total.
        int count = 0;
        // ids is JSON array text such as [{rid:2,orderNum:3},{rid:3,orderNum:4}]; each element
        // becomes one update of a fresh ChartTemp holding only rid and, when present, orderNum.
        JSONArray jsonArray = JSONArray.parseArray(ids);
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ChartTemp chartTemp = new ChartTemp();
            chartTemp.setRid(jsonObject.getString("rid"));
            // orderNum is copied only when present, so an element with just a rid still reaches
            // updateOrderNum with the order number left unset on the fresh object.
            if (jsonObject.getInteger("orderNum") != null) {
                chartTemp.setOrderNum(jsonObject.getInteger("orderNum"));
            }
            // For the two-element example, each existing rid adds the mapper's affected count,
            // giving 2 when both rows exist.
            count += chartTempMapper.updateOrderNum(chartTemp);
        }
        // The total counts rows updated, which can be lower than the number of elements sent.
        return count;
    }

    /**
     * 批量彻底删除事件、动态人物和组织机构、相关的图表信息
     *
     * @param list
     */
    public void handleDeleteNewspaperChart(List<ChartTemp> list) {
        // For each record the shared chart cascade runs first, then the newspaper-chart rows, then
        // their relation rows, all addressed by the same source id and identifier pair. The method
        // declares no transaction itself, so all-or-nothing behaviour comes only from a
        // transaction the caller holds.
        for (ChartTemp chartTemp : list) {
            // 批量彻底删除图表信息
            // 事件、动态人物和组织机构、相关的图表信息
            chartCommonService.deleteChartRecordBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());

            //批量彻底删除报纸-图表信息
            newspaperChartMapper.deleteNewspaperChartByRefIdentifierAndSourceId(chartTemp.getSourceId(), chartTemp.getIdentifier());

            //批量彻底删除报纸图表信息对应关系表
            newspaperChartRefMapper.deleteNewspaperChartRefByRefIdentifierAndSourceId(chartTemp.getSourceId(), chartTemp.getIdentifier());
        }
    }

    /**
     * 根据基础文献标识号和删除状态，批量修改报纸图表删除状态
     *
     * @param sourceId   基础文献记录标识号
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表审核中）
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchNewspaperChartDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Thin delegate covering every newspaper chart of one base record; the old flag, updater
        // and time are passed through to the mapper query unchanged.
        return newspaperChartMapper.updateBatchNewspaperChartDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据基础文献标识号、记录标识号和删除状态，批量修改报纸图表删除状态
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表审核中）
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchNewspaperChartDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as the source-wide variant but narrowed to one chart identifier within the base
        // record.
        return newspaperChartMapper.updateBatchNewspaperChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据基础文献标识号，批量彻底删除报纸图表信息
     *
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    @Override
    public int deleteBatchNewspaperChartBySourceId(String sourceId) {
        // Hard delete of newspaper-chart rows for a whole base record; chart_temp, chart and the
        // knowledge tables are not touched here.
        return newspaperChartMapper.deleteBatchNewspaperChartBySourceId(sourceId);
    }

    /**
     * 根据基础文献标识号和记录标识号，批量彻底删除报纸图表信息
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     * @return 结果
     */
    @Override
    public int deleteBatchNewspaperChartBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Hard delete of newspaper-chart rows for one source id and identifier pair, again without
        // touching chart_temp or the chart tables.
        return newspaperChartMapper.deleteBatchNewspaperChartBySourceIdAndIdentifier(sourceId, identifier);
    }


    /**
     * 根据图表记录标识号修改热图排序号，点击数，排序号，收藏数
     *
     * @param paramMap 修改的记录参数
     * @param updateBy 更新者
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveEditNumber(Map<String, Object> paramMap, String updateBy) throws Exception {
        // 错误提示
        StringBuffer stringBuffer = new StringBuffer();
        // 图表记录标识号
        String rid = paramMap.get("rid") == null ? null : paramMap.get("rid").toString();
        // Only a missing rid is rejected, and the warning is returned before any read or write
        // takes place.
        if (StringUtils.isNull(rid)) {
            stringBuffer.append("请选择要操作的记录！");
        }

        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }

        // One timestamp is shared by the chart_temp and chart updates, so the two copies record
        // the same time.
        Date updateTime = new Date();

        // 1.修改 chart_temp

        // 根据rid查询chart_temp
        ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);

        // Each of the four counters is applied only when its key is present with a non-null value,
        // converted with Convert.toInt; a map holding only rid and click_num changes the click
        // count and leaves hot order, order and collect counts as stored.
        if (StringUtils.isNotNull(paramMap.get("hot_order_num"))) {
            chartTemp.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
        }

        if (StringUtils.isNotNull(paramMap.get("click_num"))) {
            chartTemp.setClickNum(Convert.toInt(paramMap.get("click_num")));
        }

        if (StringUtils.isNotNull(paramMap.get("order_num"))) {
            chartTemp.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        }

        if (StringUtils.isNotNull(paramMap.get("collect_num"))) {
            chartTemp.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
        }

        // chart_temp is written first and the Lucene entry is then updated from that same object,
        // so the index reflects the new counters before the chart table is changed.
        chartTemp.setUpdateBy(updateBy);
        chartTemp.setUpdateTime(updateTime);

        // 更新chart_temp
        chartTempMapper.updateChartTemp(chartTemp);

        // 2.更新Lucene索引
        LuceneIndexUtil.updateIndex("tbk_chart_temp", chartTemp, indexWriter);

        // 3.修改 chart

        // 根据基础文献记录标识号、记录标识号查询图表表信息
        Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());

        // The same four keys are applied to the chart row found by the record's source id and
        // identifier, keeping chart equal to chart_temp for every field changed.
        if (StringUtils.isNotNull(paramMap.get("hot_order_num"))) {
            chart.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
        }

        if (StringUtils.isNotNull(paramMap.get("click_num"))) {
            chart.setClickNum(Convert.toInt(paramMap.get("click_num")));
        }

        if (StringUtils.isNotNull(paramMap.get("order_num"))) {
            chart.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        }

        if (StringUtils.isNotNull(paramMap.get("collect_num"))) {
            chart.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
        }

        chart.setUpdateBy(updateBy);
        chart.setUpdateTime(updateTime);

        // 更新chart
        chartMapper.updateChart(chart);

        // Success is returned once chart_temp, the index entry and chart have all been updated.
        return AjaxResult.success();
    }

    /**
     * 根据图表基础文献标识号+记录标识号和删除状态，批量修改图表删除状态
     *
     * @param sourceIds   图表基础文献记录标识号(多个英文逗号隔开)
     * @param identifiers 图表记录标识号(多个英文逗号隔开)
     * @param rids        图表记录表标识号(多个英文逗号隔开)
     * @param delFlag     删除标志（0代表存在 1代表删除 2代表审核中）
     * @param oldDelFlag  旧删除标志
     * @param updateBy    更新者
     * @param updateTime  更新时间
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchNewspaperChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
        // 错误提示
        StringBuffer stringBuffer = new StringBuffer();

        // 图表基础文献记录标识号
        String[] sourceIdArr = Convert.toStrArray(sourceIds);

        // 图表记录标识号
        String[] identifierArr = Convert.toStrArray(identifiers);

        // 图表记录表标识号
        String[] ridArr = Convert.toStrArray(rids);

        // Both id lists must be non-empty; the two checks append separate messages, so an empty
        // call can report both in one warning.
        if (StringUtils.isEmpty(sourceIdArr)) {
            stringBuffer.append("基础文献记录标识号不能为空！");
        }

        if (StringUtils.isEmpty(identifierArr)) {
            stringBuffer.append("记录标识号不能为空！");
        }

        // Restore (flag 0) gets extra checks: the newspaper must still exist undeleted and no
        // chart_temp row with flag 0 may already hold the same pair; the loop stops at the first
        // failure. Entries are matched by position, so sourceIds, identifiers and rids must list
        // the same charts in the same order.
        if (StringUtils.isNotEmpty(sourceIdArr) && StringUtils.isNotEmpty(identifierArr) && "0".equals(delFlag)) {
            // 还原的时候再判断图表是否存在
            for (int i = 0; i < sourceIdArr.length; i++) {
                String sourceId = sourceIdArr[i];
                String identifier = identifierArr[i];

                // 根据报纸基础文献记录标识号(chart_temp表的source_id，newspaper_properties的source_id)查询报纸属性表中信息以及是否存在且未删除
                NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");
                if (newspaperProperties == null) {
                    stringBuffer.append("报纸种基础文献记录标识号：【" + sourceId + "】，不存在不可还原！");
                    break;
                }

                // 根据图表基础文献记录标识号(chart_temp表的source_id，newspaper_properties的source_id) + 图表表identifier(chart_temp表的identifier，图表表的identifier)查询图表属性表中信息以及是否存在且未删除
                ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0");
                // A row flagged 0 with the same source id and identifier means the chart already
                // exists, so restoring is refused and, as with any warning here, nothing is
                // written.
                if (chartTemp != null) {
                    stringBuffer.append("图表【" + chartTemp.getTitle() + "】已存在，不可被还原！");
                    break;
                }
            }
        }

        // Any collected message aborts before the update loop, so a batch is either checked in
        // full or not changed at all.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }

        // Main pass, one chart per position i: the i-th source id, identifier and rid are taken to
        // describe the same chart.
        for (int i = 0; i < sourceIdArr.length; i++) {
            String sourceId = sourceIdArr[i];
            String identifier = identifierArr[i];
            String rid = ridArr[i];

            // 根据rid查询chart_temp
            ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);

            // 事件(图表记录表-事件)
            StringBuffer chartEventBuffer = new StringBuffer();
            // 地理(图表记录表-地理)
            StringBuffer chartGeographicalBuffer = new StringBuffer();
            // 机构(图表记录表-机构)
            StringBuffer chartOrgBuffer = new StringBuffer();
            // 人物(图表记录表-人物)
            StringBuffer chartPersonalBuffer = new StringBuffer();

            // Only delete (1) and restore (0) adjust the newspaper total and the knowledge links;
            // flag 2 skips to the chart tables further down.
            if ("1".equals(delFlag) || "0".equals(delFlag)) {

                // 1.报纸图表总数
                NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");
                // 报纸下未删除的chart图表信息
                int chartTempNum = chartTempMapper.selectChartTempCountBySourceIdAndDelFlag(sourceId, "0");
                // This chart's chart_temp row gets its new flag only at the end of the iteration,
                // so the count read above still reflects the state before it, hence minus or plus
                // one: with 5 charts flagged 0, deleting one stores 4 and restoring one stores 6.
                // A missing newspaper is skipped.
                if (newspaperProperties != null) {
                    if ("1".equals(delFlag)) {
                        newspaperProperties.setTableTotalNumber(chartTempNum - 1);
                    } else {
                        newspaperProperties.setTableTotalNumber(chartTempNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    // 更新报纸基础属性总数
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                }

                // 2.查询图表事件
                List<ChartEvent> chartEventList = chartEventMapper.selectChartKnowledgeEventList2(sourceId, identifier, oldDelFlag);
                // Event links are read with oldDelFlag, that is, the rows about to change state;
                // an empty list leaves the event names and event knowledge as they are.
                if (StringUtils.isNotEmpty(chartEventList)) {
                    for (int k = 0; k < chartEventList.size(); k++) {
                        ChartEvent obj = chartEventList.get(k);
                        // 事件名称
                        String chartEventName = obj.getEventName();
                        // 引用知识库基础文献记录标识号
                        String refSourceIdentifier = obj.getRefSourceIdentifier();

                        // On delete, a referenced event is cascaded only when the newspaper link
                        // count for this source id and reference, read with the old flag, is zero.
                        // The chart event's reference is then cleared and the event's main,
                        // record, sub-table and relation rows all move from oldDelFlag to delFlag.
                        // An event without a reference only has its name kept.
                        if ("1".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // 根据报纸基础文献记录标识号、 记录标识号、删除状态查询事件关联的报纸图表数量
                                int newspaperEventNum = newspaperEventMapper.selectNewspaperEventNum(sourceId, refSourceIdentifier, oldDelFlag);
                                if (newspaperEventNum == 0) {
                                    // 将图表事件refSourceIdentifier置为空
                                    chartEventMapper.updateChartEventRefSourceIdentifierNull(obj.getRid());
                                    // ----事件
                                    // 根据基础文献标识号和记录标识号,批量删除事件基础信息
                                    eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    // ----事件临时表
                                    // 根据基础文献标识号和记录标识号和删除状态，批量删除事件记录表
                                    eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    // ----事件子表
                                    // 根据基础文献标识号和记录标识号，批量删除事件简略表
                                    eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除事件成就表
                                    eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除事件描述表
                                    eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除事件-动态人物关联表
                                    eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除事件相关动态人物表
                                    eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除事件地点表
                                    eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除事件引用表
                                    eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据图表原基础文献记录标识号、原记录标识号、删除状态，批量修改相关联的知识库信息
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            } else {
                                // Only unreferenced events are appended on delete, so the rebuilt
                                // list drops referenced ones: events A (referenced) and B (not)
                                // leave the text B followed by a semicolon.
                                chartEventBuffer.append(chartEventName + ";");
                            }
                        }
                        // On restore every event name is kept, and a reference whose event record
                        // is no longer found is cleared instead of being followed.
                        if ("0".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // 根据基础文献标识号和记录标识号查询事件记录信息
                                EventTemp eventTemp = eventTempMapper.selectEventTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (eventTemp == null) {
                                    // 将图表事件refSourceIdentifier置为空
                                    chartEventMapper.updateChartEventRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            chartEventBuffer.append(chartEventName + ";");
                        }
                    }
                    // An empty buffer leaves the stored event name unchanged, as when every event
                    // of a deleted chart was referenced.
                    if (chartEventBuffer.length() != 0) {
                        // 将剩余的图表事件更新到chart_temp
                        chartTemp.setEventName(chartEventBuffer.toString());
                    }
                }

                // 3.查询图表地理
                List<ChartGeographical> chartGeographicalList = chartGeographicalMapper.selectChartKnowledgeGeographicalList2(sourceId, identifier, oldDelFlag);
                // Places follow the same rules as events: cascade on delete when the newspaper
                // link count is zero, keep only unreferenced names on delete, and keep all names
                // while clearing references that no longer resolve on restore.
                if (StringUtils.isNotEmpty(chartGeographicalList)) {
                    for (int k = 0; k < chartGeographicalList.size(); k++) {
                        ChartGeographical obj = chartGeographicalList.get(k);
                        // 地理名称
                        String chartGeographicalName = obj.getGeographicalName();
                        // 引用知识库基础文献记录标识号
                        String refSourceIdentifier = obj.getRefSourceIdentifier();

                        if ("1".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // 根据报纸基础文献记录标识号、 记录标识号、删除状态查询地理关联的报纸图表数量
                                int newspaperGeographicalNum = newspaperGeographicalMapper.selectNewspaperGeographicalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                // A zero count means no other newspaper chart under the old flag
                                // still refers to this place, so its knowledge rows follow the
                                // chart into the new flag.
                                if (newspaperGeographicalNum == 0) {
                                    // 将图表地理refSourceIdentifier置为空
                                    chartGeographicalMapper.updateChartGeographicalRefSourceIdentifierNull(obj.getRid());
                                    // ----地理表
                                    // 根据基础文献标识号和记录标识号,批量删除地理基础信息
                                    geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    // ----地理临时表
                                    // 根据基础文献标识号和记录标识号和删除状态，批量删除地理记录表
                                    geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // ----地理子表
                                    // 根据基础文献标识号和记录标识号，批量删除地理简略表
                                    geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除地理方位表
                                    geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除地理坐标表
                                    geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除地理沿革表
                                    geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除地理隶属表
                                    geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除地理引用文件表
                                    geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除地理别名表
                                    geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除地理管辖表
                                    geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    // 根据图表原基础文献记录标识号、原记录标识号、删除状态，批量修改相关联的知识库信息
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            } else {
                                // Unreferenced places are the only names carried into the rebuilt
                                // list on delete.
                                chartGeographicalBuffer.append(chartGeographicalName + ";");
                            }
                        }
                        if ("0".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (geographicalTemp == null) {
                                    // 将图表地理refSourceIdentifier置为空
                                    chartGeographicalMapper.updateChartGeographicalRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            // Each place name is appended on restore whether or not its reference
                            // survived.
                            chartGeographicalBuffer.append(chartGeographicalName + ";");
                        }
                    }

                    // The stored place names are replaced only when at least one name was
                    // collected.
                    if (chartGeographicalBuffer.length() != 0) {
                        // 将剩余的图表地理更新到chart_temp
                        chartTemp.setGeographicalName(chartGeographicalBuffer.toString());
                    }
                }

                // 4.查询图表机构
                List<ChartOrg> chartOrgList = chartOrgMapper.selectChartKnowledgeOrgList2(sourceId, identifier, oldDelFlag);
                // Organizations follow the same pattern as events and places, with a cascade that
                // also reaches predecessor, successor, member, event and address tables.
                if (StringUtils.isNotEmpty(chartOrgList)) {
                    for (int k = 0; k < chartOrgList.size(); k++) {
                        ChartOrg obj = chartOrgList.get(k);
                        // 机构名称
                        String chartOrgName = obj.getOrganizationName();
                        // 引用知识库基础文献记录标识号
                        String refSourceIdentifier = obj.getRefSourceIdentifier();

                        if ("1".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // 根据报纸基础文献记录标识号、 记录标识号、删除状态查询机构关联的报纸图表数量
                                int newspaperOrgNum = newspaperOrgMapper.selectNewspaperOrgNum(sourceId, refSourceIdentifier, oldDelFlag);
                                // When no newspaper link remains, the organization cascade runs;
                                // the two predecessor mappers in it receive only the new flag,
                                // without the old flag, updater or time passed to the other
                                // mappers.
                                if (newspaperOrgNum == 0) {
                                    // 将图表机构refSourceIdentifier置为空
                                    chartOrgMapper.updateChartOrgRefSourceIdentifierNull(obj.getRid());
                                    // ----机构表
                                    // 根据基础文献标识号和记录标识号,批量删除机构基础信息
                                    orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    // ----机构临时表
                                    // 根据基础文献标识号和记录标识号和删除状态，批量删除机构记录表
                                    orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // ----机构子表
                                    // 根据基础文献标识号和记录标识号，批量删除机构简略表
                                    orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除机构成就表
                                    orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除机构简介表
                                    orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除机构-事件关联表
                                    orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量删除机构事件表
                                    orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量组织机构变迁后关联表
                                    orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量组织机构变迁后表
                                    orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量组织机构人员关联表
                                    orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量组织机构人员表
                                    orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量组织机构引用文件表
                                    orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    // ----机构附属表
                                    // 根据基础文献标识号和记录标识号，批量组织机构变迁前关联表
                                    orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag);
                                    // 根据基础文献标识号和记录标识号，批量组织机构变迁前表
                                    orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag);
                                    // 根据基础文献标识号和记录标识号，批量组织机构地址表
                                    orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    // 根据图表原基础文献记录标识号、原记录标识号、删除状态，批量修改相关联的知识库信息
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            } else {
                                // Unreferenced organizations are the only names carried into the
                                // rebuilt list on delete.
                                chartOrgBuffer.append(chartOrgName + ";");
                            }
                        }
                        // On restore a reference whose organization record is no longer found is
                        // cleared, and every name is kept.
                        if ("0".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                OrgTemp orgTemp = orgTempMapper.selectOrgTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (orgTemp == null) {
                                    // 将图表机构refSourceIdentifier置为空
                                    chartOrgMapper.updateChartOrgRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            chartOrgBuffer.append(chartOrgName + ";");
                        }
                    }
                    // The stored organization names are replaced only when at least one name was
                    // collected.
                    if (chartOrgBuffer.length() != 0) {
                        // 将剩余的图表机构更新到chart_temp
                        chartTemp.setOrganizationName(chartOrgBuffer.toString());
                    }
                }

                // 5.查询图表人物
                List<ChartPersonal> chartPersonalList = chartPersonalMapper.selectChartKnowledgePersonalList2(sourceId, identifier, oldDelFlag);
                // Persons follow the same pattern, with a cascade reaching the biography,
                // employment, kinship, nationality, native place, notes, source, variant name and
                // writing tables.
                if (StringUtils.isNotEmpty(chartPersonalList)) {
                    for (int k = 0; k < chartPersonalList.size(); k++) {
                        ChartPersonal obj = chartPersonalList.get(k);
                        // 人物名称
                        String chartPersonalName = obj.getPersonalName();
                        // 引用知识库基础文献记录标识号
                        String refSourceIdentifier = obj.getRefSourceIdentifier();

                        if ("1".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // 根据报纸基础文献记录标识号、 记录标识号、删除状态查询人物关联的报纸图表数量
                                int newspaperPersonalNum = newspaperPersonalMapper.selectNewspaperPersonalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                // A zero count means no other newspaper chart under the old flag
                                // still refers to this person, so the person's knowledge rows take
                                // the new flag.
                                if (newspaperPersonalNum == 0) {
                                    // 将图表人物refSourceIdentifier置为空
                                    chartPersonalMapper.updateChartPersonalRefSourceIdentifierNull(obj.getRid());
                                    // ----人物表
                                    // 根据基础文献标识号和记录标识号,批量删除人物基础信息
                                    personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    // ----人物临时表
                                    // 根据基础文献标识号和记录标识号和删除状态，批量删除人物记录表
                                    personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    // ----人物子表
                                    // 根据基础文献标识号和记录标识号，批量个人传记表
                                    personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人就业表
                                    personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人亲属表
                                    personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人亲属关联表
                                    personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人国籍表
                                    personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人籍贯表
                                    personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人非亲属表
                                    personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人非亲属关联表
                                    personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人注记表
                                    personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人引用文件表
                                    personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人别名表
                                    personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // 根据基础文献标识号和记录标识号，批量个人著述表
                                    personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    // 根据图表原基础文献记录标识号、原记录标识号、删除状态，批量修改相关联的知识库信息
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            } else {
                                // Unreferenced persons are the only names carried into the rebuilt
                                // list on delete.
                                chartPersonalBuffer.append(chartPersonalName + ";");
                            }
                        }
                        // On restore a reference whose person record is no longer found is
                        // cleared, and every name is kept.
                        if ("0".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (personalTemp == null) {
                                    // 将图表人物refSourceIdentifier置为空
                                    chartPersonalMapper.updateChartPersonalRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            chartPersonalBuffer.append(chartPersonalName + ";");
                        }
                    }
                    // The stored person names are replaced only when at least one name was
                    // collected.
                    if (chartPersonalBuffer.length() != 0) {
                        // 将剩余的图表人物更新到chart_temp
                        chartTemp.setPersonalName(chartPersonalBuffer.toString());
                    }
                }

            }

            // Runs for flags 0, 1 and 2: the chart table and every chart sub-table move from
            // oldDelFlag to delFlag for this pair. For any other delFlag value this chart is left
            // unchanged.
            if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表信息
                chartMapper.updateBatchChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表分类信息
                chartClassificationMapper.updateBatchChartClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表内容信息
                chartContentMapper.updateBatchChartContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表责任者信息
                chartContributorMapper.updateBatchChartContributorDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表事件信息
                chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表事件关系表信息
                chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表地理信息
                chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表地理关系表信息
                chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表关键词信息
                chartKeywordMapper.updateBatchChartKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表语种信息
                chartLanguageMapper.updateBatchChartLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表位置信息
                chartLocationMapper.updateBatchChartLocationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表说明附注信息
                chartNotesMapper.updateBatchChartNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表机构信息
                chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表机构关系表信息
                chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表其他题名信息
                chartOtherTitleMapper.updateBatchChartOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表并列题名信息
                chartParallelTitleMapper.updateBatchChartParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表人物信息
                chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 根据原基础文献记录标识号、原记录标识号、删除状态，批量修改图表人物关系表信息
                chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);


                // 设置图表记录表删除状态
                chartTemp.setDelFlag(delFlag);
                // chart_temp is written last, carrying the new delete flag together with any name
                // lists rebuilt above, so its state matches the chart tables after the cascade.
                chartTemp.setUpdateBy(updateBy);
                chartTemp.setUpdateTime(updateTime);
                // 保存图表记录表信息
                chartTempMapper.updateChartTemp(chartTemp);
            }
        }
        // Success is returned after every position has been processed.
        return AjaxResult.success();
    }


    /**
     * 根据图表记录表标识号，批量更改图表记录表是否推荐
     *
     * @param rids       记录表标识号多个英文逗号隔开
     * @param type       分类(1推荐 0取消推荐)
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy, Date updateTime) throws Exception {
        // 1.错误提示
        StringBuffer stringBuffer = new StringBuffer();

        // 记录标识号
        String[] ridArr = Convert.toStrArray(rids);

        // An empty rid list is the only input rejected here, and the warning is returned before
        // any write.
        if (StringUtils.isEmpty(ridArr)) {
            stringBuffer.append("请选择要操作的记录！");
        }

        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }

        // Each rid is handled on its own: chart_temp is updated first, then the chart row found
        // through that record's source id and identifier.
        for (int i = 0; i < ridArr.length; i++) {
            String rid = ridArr[i];

            // 根据rid查询chart_temp
            ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);
            // type is stored as the hot flag, 1 to recommend and 0 to withdraw, with no further
            // check on its value.
            chartTemp.setIsHot(type);
            chartTemp.setUpdateBy(updateBy);
            chartTemp.setUpdateTime(updateTime);
            // 更新chart_temp
            chartTempMapper.updateChartTemp(chartTemp);

            // 根据基础文献记录标识号和记录标识号查询chart
            Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(), chartTemp.getIdentifier());
            // The chart row receives the same flag, updater and time, so both tables agree after
            // the call.
            chart.setIsHot(type);
            chart.setUpdateBy(updateBy);
            chart.setUpdateTime(updateTime);
            // 更新chart
            chartMapper.updateChart(chart);
        }

        // Success is returned once every rid has been applied to both tables.
        return AjaxResult.success();
    }

}

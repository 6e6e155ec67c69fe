/*
 * Manages the chart records of ancient literature. Simple queries and writes go straight to
 * LiteratureChartMapper. The batch operations work on ChartTemp rows and keep the matching Chart
 * rows, the Lucene index named tbk_chart_temp and the owning literature's chart total in step.
 * Every batch operation except saveOrderNum runs in one transaction that rolls back on any
 * exception, and several of them check the whole batch first, returning a warning AjaxResult
 * before any write when a check fails. Deleting or restoring a chart sets a delFlag value on the
 * chart and all its sub-tables. A deleted chart can also take its linked knowledge records with
 * it, but only when no other reference to them remains in the same literature.
 */
package com.gardanex.literature.service.impl;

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
import com.gardanex.literature.domain.LiteratureChart;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.mapper.LiteratureChartMapper;
import com.gardanex.literature.mapper.LiteratureChartRefMapper;
import com.gardanex.literature.mapper.LiteratureEventMapper;
import com.gardanex.literature.mapper.LiteratureGeographicalMapper;
import com.gardanex.literature.mapper.LiteratureOrgMapper;
import com.gardanex.literature.mapper.LiteraturePartChartMapper;
import com.gardanex.literature.mapper.LiteraturePartChartRefMapper;
import com.gardanex.literature.mapper.LiteraturePartEventMapper;
import com.gardanex.literature.mapper.LiteraturePartGeographicalMapper;
import com.gardanex.literature.mapper.LiteraturePartOrgMapper;
import com.gardanex.literature.mapper.LiteraturePartPersonalMapper;
import com.gardanex.literature.mapper.LiteraturePersonalMapper;
import com.gardanex.literature.mapper.LiteraturePropertiesMapper;
import com.gardanex.literature.service.ILiteratureChartService;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.lucene.index.IndexWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 古籍图表_属性数据Service业务层处理
 */
@Service("literatureChartServiceImpl")
public class LiteratureChartServiceImpl implements ILiteratureChartService
{
    /**
     * Reads and writes the literature-chart attribute rows directly; the single-record CRUD
     * methods and the bulk flag, name and delete methods all delegate to it.
     */
    @Autowired
    private LiteratureChartMapper literatureChartMapper;

    @Autowired
    private LiteratureChartRefMapper literatureChartRefMapper;

    /**
     * ChartTemp rows are the working copy of each chart. The batch operations load them by rid or
     * by sourceId and identifier, edit them and write them back, and they are also the rows fed to
     * the tbk_chart_temp Lucene index.
     */
    @Autowired
    private ChartTempMapper chartTempMapper;

    /**
     * Chart rows are looked up by the same sourceId and identifier pair as the temp row; every
     * method here that edits a ChartTemp's counters, release state or hot flag repeats the change
     * on the Chart row with the same update time.
     */
    @Autowired
    private ChartMapper chartMapper;

    /**
     * Looks up the literature that owns a chart with delFlag "0". That row is required for release
     * and restore, and its table total is rewritten when charts are deleted or restored.
     */
    @Autowired
    private LiteraturePropertiesMapper literaturePropertiesMapper;

    /**
     * Removes or restores the records of one chart given its sourceId and identifier pair; this
     * class only passes the pair and, where relevant, the flag.
     */
    @Autowired
    private IChartCommonService chartCommonService;

    @Autowired
    private LiteraturePartChartRefMapper literaturePartChartRefMapper;

    @Autowired
    private LiteraturePartChartMapper literaturePartChartMapper;

    /**
     * Shared Lucene writer passed to every index delete, update and asynchronous sync made in this
     * class.
     */
    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private ProductYieldMapper productYieldMapper;

    @Autowired
    private ProductDesMapper productDesMapper;

    /**
     * The personal mappers from here through personalWritingMapper are the person sub-tables
     * flipped together when a deleted chart's linked person has no other reference left in the
     * same literature.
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
     * The event mappers from here through eventSourceMapper are the event sub-tables flipped
     * together when a deleted chart's linked event has no other reference left in the same
     * literature.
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
     * The organisation mappers from here through orgSourceMapper, plus orgAddrMapper, are flipped
     * together when a deleted chart's linked organisation has no other reference left in the same
     * literature.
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
     * The geographical mappers from here through geographicalVariantNameMapper are the place
     * sub-tables flipped together when a deleted chart's linked place has no other reference left
     * in the same literature.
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
     * Chart sub-table mappers. Together with chartMapper, these are the tables whose delFlag is
     * set in one pass when a chart is deleted, restored or given flag "2". The event,
     * geographical, org and personal ones also supply a chart's linked knowledge lists and its
     * release-time counts.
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
     * A knowledge record's relation rows are flagged along with that record whenever a chart's
     * linked event, place, organisation or person is flagged.
     */
    @Autowired
    private RelationMapper relationMapper;

    /**
     * The main and temp mappers of the four knowledge kinds work with the literature and
     * literature-part count mappers below. The counts decide whether a linked knowledge record is
     * flagged with its chart, and the temp lookups detect links to records that no longer exist on
     * restore.
     */
    @Autowired
    private EventTempMapper eventTempMapper;

    @Autowired
    private EventMapper eventMapper;

    @Autowired
    private LiteraturePartEventMapper literaturePartEventMapper;

    @Autowired
    private LiteratureEventMapper literatureEventMapper;

    @Autowired
    private LiteraturePartGeographicalMapper literaturePartGeographicalMapper;

    @Autowired
    private LiteratureGeographicalMapper literatureGeographicalMapper;

    @Autowired
    private GeographicalTempMapper geographicalTempMapper;

    @Autowired
    private GeographicalMapper geographicalMapper;

    @Autowired
    private LiteraturePartOrgMapper literaturePartOrgMapper;

    @Autowired
    private LiteratureOrgMapper literatureOrgMapper;

    @Autowired
    private LiteraturePersonalMapper literaturePersonalMapper;

    @Autowired
    private LiteraturePartPersonalMapper literaturePartPersonalMapper;

    @Autowired
    private OrgTempMapper orgTempMapper;

    @Autowired
    private OrgMapper orgMapper;

    @Autowired
    private PersonalTempMapper personalTempMapper;

    @Autowired
    private PersonalMapper personalMapper;



    /**
     * 查询古籍图表_属性数据
     * 
     * @param literatureChart 古籍图表_属性数据
     * @return 古籍图表_属性数据
     */
    @Override
    public List<LiteratureChart> selectLiteratureChartList(LiteratureChart literatureChart)
    {
        // Passes the probe object straight to the mapper; nothing is set or defaulted in this
        // layer.
        return literatureChartMapper.selectLiteratureChartList(literatureChart);
    }

    /**
     * 查询古籍图表_属性数据
     * 
     * @param rid 古籍图表_属性数据ID
     * @return 古籍图表_属性数据
     */
    @Override
    public LiteratureChart selectLiteratureChartById(String rid)
    {
        // Looks up by rid only; no delFlag or release filter is added here.
        return literatureChartMapper.selectLiteratureChartById(rid);
    }

    /**
     * 新增古籍图表_属性数据
     * 
     * @param literatureChart 古籍图表_属性数据
     * @return 结果
     */
    @Override
    public int insertLiteratureChart(LiteratureChart literatureChart)
    {
        // Stamps the creation time just before the insert, so callers need not set it; the
        // mapper's result is returned unchanged.
        literatureChart.setCreateTime(DateUtils.getNowDate());
        return literatureChartMapper.insertLiteratureChart(literatureChart);
    }

    /**
     * 修改古籍图表_属性数据
     * 
     * @param literatureChart 古籍图表_属性数据
     * @return 结果
     */
    @Override
    public int updateLiteratureChart(LiteratureChart literatureChart)
    {
        // Only the update time is stamped here; updateBy must already be set on the object by the
        // caller.
        literatureChart.setUpdateTime(DateUtils.getNowDate());
        return literatureChartMapper.updateLiteratureChart(literatureChart);
    }

    /**
     * 删除or还原古籍类-基础文献页面中的图表
     * @param ids
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult deleteOrRevertLiteratureChartByIds(String ids,String delFlag){
        // The comma-separated ids string is split into rid values and resolved to ChartTemp rows.
        // A rid that matches no row simply adds nothing to the list, so the loop below only sees
        // charts that exist.
        List<ChartTemp> list = chartTempMapper.selectChartTempListByIds(Convert.toStrArray(ids));
        // Only deletion ("1") is guarded; a restore or any other flag goes straight to the
        // per-chart loop.
        if("1".equals(delFlag)) {
            // 删除图表，请先下架图表
            Long count = list.stream().filter(ChartTemp -> "0".equals(ChartTemp.getIsRelease())).count();
            // isRelease "0" marks a released chart. One released chart anywhere in the batch is
            // enough to refuse the whole request before anything is written. For example, three
            // rids with one released chart return this error and change none of the three.
            if (count.compareTo(new Long(0L)) > 0) {
                return AjaxResult.error("不能删除已上架的古籍图表信息,请先做下架操作!");
            }
        }

        // Each chart is handed on by its sourceId and identifier pair, not by rid. Because the
        // method is transactional, a failure on a later chart also undoes the work done for
        // earlier ones.
        for(ChartTemp chartTemp : list){
            // 删除图表表中的记录
            chartCommonService.batchRemoveOrRevertChartRecord(chartTemp.getSourceId(),chartTemp.getIdentifier(),delFlag);
        }
        // Success is returned even when no rid matched a row.
        return AjaxResult.success();
    }

    /**
     * 批量删除古籍图表_属性数据
     * 
     * @param ids 需要删除的古籍图表_属性数据ID
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int deleteLiteratureChartByIds(String ids)
    {
        // Unlike deleteOrRevertLiteratureChartByIds, there is no release check here, so released
        // charts are removed as well.
        List<ChartTemp> list = chartTempMapper.selectChartTempListByIds(Convert.toStrArray(ids));
        handleDeleteLiteratureChart(list);
        // The result is the number of ChartTemp rows found for the ids, not a row count reported
        // by the removal.
        return list.size();
    }

    /**
     * 删除古籍图表_属性数据信息
     * 
     * @param rid 古籍图表_属性数据ID
     * @return 结果
     */
    @Override
    public int deleteLiteratureChartById(String rid)
    {
        // Deletes only the literature-chart row for the rid. There is no cascade through the
        // common service, and no transaction is declared on this method.
        return literatureChartMapper.deleteLiteratureChartById(rid);
    }

    /**
     * 清空回收站
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int cleanRecycleBin(ChartTemp chartTemp){
        // The probe decides which temp rows make up the recycle bin; each matching chart then goes
        // through the same removal as a batch delete.
        List<ChartTemp> list = chartTempMapper.selectLiteratureChartTempList(chartTemp);
        handleDeleteLiteratureChart(list);
        // Returns how many charts were selected for removal.
        return list.size();
    }

    /**
     * Returns raw column maps, so callers read fields by key; the map argument carries the query
     * parameters under the names the mapper expects.
     */
    @Override
    public List<Map<String,Object>> selectLiteratureChartListByIdentifier(Map<String, Object> map){
        return literatureChartMapper.selectLiteratureChartListByIdentifier(map);
    }

    @Override
    public List<Map<String,Object>> selectLiteratureChartListBySourceId(Map<String, Object> map){
        return literatureChartMapper.selectLiteratureChartListBySourceId(map);
    }

    /**
     * Arguments are passed on in the same order, sourceId first, then identifier.
     */
    @Override
    public List<String> selectLiteratureChartByIdentifier(String sourceId,String identifier) {
        return literatureChartMapper.selectLiteratureChartByIdentifier(sourceId , identifier);
    }

    /**
     * Uses the same query as cleanRecycleBin. With the same probe and unchanged data, a listing
     * and a later clean therefore select the same charts.
     */
    @Override
    public List<ChartTemp> selectLiteratureChartTempList(ChartTemp chartTemp){
        return chartTempMapper.selectLiteratureChartTempList(chartTemp);
    }

    /**
     * 上下架古籍图表
     * @param rids
     * @param isRelease
     * @param updateBy
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult onlineOroffline(String rids,String isRelease,String updateBy) throws Exception{
        // All charts are loaded first so that the checks below can reject the batch before any row
        // changes.
        List<ChartTemp> chartTempList = chartTempMapper.selectChartTempListByIds(Convert.toStrArray(rids));
        // Holds at most one message, because each failing check breaks out of the loop at once.
        StringBuffer stringBuffer = new StringBuffer();
        for(int i=0;i<chartTempList.size();i++){
            ChartTemp chartTemp = chartTempList.get(i);
            // Whether releasing or withdrawing, each chart needs its literature to exist with
            // delFlag "0".
            LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(chartTemp.getSourceId(),"0");
            if(literatureProperties == null){
                stringBuffer.append("古籍【"+chartTemp.getSourceName()+"】不存在！");
                break;
            }else if("0".equals(isRelease)){
                if("1".equals(literatureProperties.getIsRelease())){
                    stringBuffer.append("古籍【"+chartTemp.getSourceName()+"】未上架！");
                    break;
                }
            }
        }
        // A warning rather than an error is returned, and nothing has been written yet.
        if(stringBuffer.length() != 0){
            return AjaxResult.warn(stringBuffer.toString());
        }
        for(int i=0;i<chartTempList.size();i++){
            ChartTemp chartTemp = chartTempList.get(i);
            // The Chart for the same sourceId and identifier pair is updated together with the
            // temp row. Its setters are called with no null check, so a Chart row must exist for
            // every temp row in the batch.
            Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(),chartTemp.getIdentifier());
            // One timestamp per chart, shared by the temp update, the Chart update and the
            // release-flag update below.
            Date updateTime = new Date();
            // 相关人物数量
            int personalNumber = chartPersonalMapper.selectChartPersonalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(),chartTemp.getIdentifier(),"0");
            // Each count covers only linked rows with delFlag "0" and is written to both records,
            // so the counts are refreshed on every release and every withdrawal.
            chart.setPersonalNumber(personalNumber);
            chartTemp.setPersonalNumber(personalNumber);
            int orgNumber = chartOrgMapper.selectChartOrgCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(),chartTemp.getIdentifier(),"0");
            chart.setOrgNumber(orgNumber);
            chartTemp.setOrgNumber(orgNumber);
            int eventNumber = chartEventMapper.selectChartEventCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(),chartTemp.getIdentifier(),"0");
            chart.setEventNumber(eventNumber);
            chartTemp.setEventNumber(eventNumber);
            int geographicalNumber = chartGeographicalMapper.selectChartGeographicalCountBySourceIdAndIdentifierAndDelFlag(chartTemp.getSourceId(),chartTemp.getIdentifier(),"0");
            chart.setGeographicalNumber(geographicalNumber);
            chartTemp.setGeographicalNumber(geographicalNumber);
            // Only the temp row also stores the total of the four counts. For example, 2 persons,
            // 1 organisation, 0 events and 3 places give 6.
            chartTemp.setRelationKnowledgeNumber(personalNumber+orgNumber+eventNumber+geographicalNumber);
            chartTemp.setIsRelease(isRelease);
            chartTemp.setUpdateBy(updateBy);
            chartTemp.setUpdateTime(updateTime);
            // The temp row is written first, then the Chart row with its new counts. The Chart
            // row's release flag is then set through its own update with the same updater and
            // time.
            chartTempMapper.updateChartTemp(chartTemp);
            chartMapper.updateChart(chart);
            chartMapper.updateChartIsRelease(chartTemp.getSourceId(),chartTemp.getIdentifier(),isRelease,updateBy,updateTime);
        }
        // 下架时删除图表索引，上架时同步图表索引
        if("1".equals(isRelease)){
            // Withdrawing ("1") removes the index documents keyed by the requested rid strings,
            // the same strings that were split at the start. This call is made directly, in the
            // request's thread.
            LuceneIndexUtil.deleteIndexByRids("tbk_chart_temp",Arrays.asList(Convert.toStrArray(rids)) , indexWriter);
        }else{
            // Releasing queues an asynchronous sync of the updated temp rows into the index, so
            // for a moment the index can lag behind the data written in this transaction.
            AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("tbk_chart_temp",chartTempList,indexWriter));
        }
        return AjaxResult.success();
    }

    /**
     * 保存排序编号
     * @param ids
     * @return
     */
    @Override
    public int saveOrderNum(String ids){
        // Sums what the mapper reports for each entry.
        int count = 0;
        // ids here is JSON array text, not a comma list. For example,
        // [{"rid":"a","orderNum":2},{"rid":"b"}] makes two updates: a gets 2, and b is sent
        // without an orderNum.
        JSONArray jsonArray = JSONArray.parseArray(ids);
        for(int i=0;i<jsonArray.size();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ChartTemp chartTemp = new ChartTemp();
            chartTemp.setRid(jsonObject.getString("rid"));
            // A missing or null orderNum leaves that field unset on the new object, so what is
            // written for it is up to updateOrderNum.
            if(jsonObject.getInteger("orderNum") != null){
                chartTemp.setOrderNum(jsonObject.getInteger("orderNum"));
            }
            // Entries are written one by one, in array order; a duplicated rid is simply written
            // twice, and the later value is the one that remains.
            count += chartTempMapper.updateOrderNum(chartTemp);
        }
        return count;
    }

    /**
     * 保存编辑中的图表记录信息
     * @param paramMap
     * @param updateBy
     * @return
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult saveEditNumber(Map<String, Object> paramMap, String updateBy) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        //图表记录ID
        String rid = paramMap.get("rid") == null ? null : paramMap.get("rid").toString();
        // A missing rid key and a rid key with a null value both end here with the warning.
        if(StringUtils.isNull(rid)){
            stringBuffer.append("请选择要操作的记录！");
        }

        if(stringBuffer.length() != 0){
            return AjaxResult.warn(stringBuffer.toString());
        }
        // One time value for both the temp row and the Chart row.
        Date updateTime = new Date();
        // The temp row must exist for this rid; the counters below are applied on top of its
        // stored values.
        ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);
        // Each of the four counters changes only when its key is present with a non-null value. A
        // map holding only rid and click_num sets clickNum to the converted value and leaves the
        // hot order, order and collect counters as stored.
        if(StringUtils.isNotNull(paramMap.get("hot_order_num"))){
            chartTemp.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("click_num"))){
            chartTemp.setClickNum(Convert.toInt(paramMap.get("click_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("order_num"))){
            chartTemp.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("collect_num"))){
            chartTemp.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
        }
        chartTemp.setUpdateBy(updateBy);
        chartTemp.setUpdateTime(updateTime);
        // The temp row is saved before the index update that follows, so the index is rebuilt from
        // the values just written.
        chartTempMapper.updateChartTemp(chartTemp);

        //图表索引信息
        LuceneIndexUtil.updateIndex("tbk_chart_temp",chartTemp,indexWriter);

        // The Chart is found through the temp row's sourceId and identifier, not by rid, and
        // receives the same subset of counters, so both copies agree after this call.
        Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(),chartTemp.getIdentifier());
        if(StringUtils.isNotNull(paramMap.get("hot_order_num"))){
            chart.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("click_num"))){
            chart.setClickNum(Convert.toInt(paramMap.get("click_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("order_num"))){
            chart.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("collect_num"))){
            chart.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
        }
        // Same updater and time as the temp row.
        chart.setUpdateBy(updateBy);
        chart.setUpdateTime(updateTime);
        chartMapper.updateChart(chart);

        return AjaxResult.success();
    }

    /**
     * 删除古籍图表-属性相关数据
     * @param list
     */
    public void handleDeleteLiteratureChart(List<ChartTemp> list){
        // Only each row's sourceId and identifier pair is used. Both callers in this class run it
        // inside their transaction, so a failure on one chart undoes the whole list.
        for (ChartTemp chartTemp: list ) {
            // 删除图表表中的记录
            chartCommonService.deleteChartRecordBySourceIdAndIdentifier(chartTemp.getSourceId(),chartTemp.getIdentifier());
        }
    }

    @Override
    public int updateBatchLiteratureChartDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime){

        // Forwards the new delFlag together with oldDelFlag, the flag the rows are expected to
        // carry now, for every chart row of one literature.
        return literatureChartMapper.updateBatchLiteratureChartDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchLiteratureChartDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime){
        // Same as the call above, but narrowed to one chart identifier within the literature.
        return literatureChartMapper.updateBatchLiteratureChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int deleteBatchLiteratureChartBySourceId(String sourceId){
        // Deletes by literature with no flag condition added in this layer.
        return literatureChartMapper.deleteBatchLiteratureChartBySourceId(sourceId);
    }

    @Override
    public int deleteBatchLiteratureChartBySourceIdAndIdentifier(String sourceId,String identifier){
        // Deletes one chart identifier within a literature, with no flag condition added in this
        // layer.
        return literatureChartMapper.deleteBatchLiteratureChartBySourceIdAndIdentifier(sourceId,identifier);
    }

    @Override
    public int selectCountByLiteratureChart(LiteratureChart literatureChart){
        // Returns the mapper's count for the probe object.
        return literatureChartMapper.selectCountByLiteratureChart(literatureChart);
    }

    /**
     * 根据古籍图表基础文献记录标识号和记录标识号删除或还原古籍图表信息
     * @param sourceIds
     * @param identifiers
     * @param delFlag
     * @param oldDelFlag
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchLiteratureChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
        // Collects validation messages before the write loop. An empty sourceIds or identifiers
        // list each add their own message, and the restore checks stop at their first failure.
        StringBuffer stringBuffer = new StringBuffer();
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        String[] identifierArr = Convert.toStrArray(identifiers);
        // The three arrays are read by the same index below: the i-th rid must be the temp row of
        // the i-th sourceId and identifier, and identifierArr and ridArr need at least as many
        // entries as sourceIdArr.
        String[] ridArr = Convert.toStrArray(rids);
        // Both key lists are required whatever the flag; the rids are not checked at this point.
        if(StringUtils.isEmpty(sourceIdArr)){
            stringBuffer.append("基础文献记录标识号不能为空！");
        }
        if(StringUtils.isEmpty(identifierArr)){
            stringBuffer.append("记录标识号不能为空！");
        }
        if(StringUtils.isNotEmpty(sourceIdArr) && StringUtils.isNotEmpty(identifierArr)){
            // Only a restore ("0") is checked further; deletion and flag "2" go straight to the
            // writes.
            if("0".equals(delFlag)){
                for (int i=0;i<sourceIdArr.length;i++) {
                    String sourceId = sourceIdArr[i];
                    String identifier = identifierArr[i];
                    // A chart can only be restored into a literature that is itself live.
                    LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId,"0");
                    if(literatureProperties == null){
                        stringBuffer.append("古籍种基础文献记录标识号：【"+sourceId+"】，不存在不可还原！");
                        break;
                    }
                    // A restore is refused when a live temp chart already has the same sourceId
                    // and identifier, which would otherwise leave two live charts under one key.
                    ChartTemp chartTemp =  chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,"0");
                    if(chartTemp != null){
                        stringBuffer.append("图表【"+chartTemp.getTitle()+"】已存在，不可被还原！");
                        break;
                    }
                }
            }
        }
        if(stringBuffer.length() != 0){
            return AjaxResult.warn(stringBuffer.toString());
        }
        // Per chart, in order: adjust the literature's table total, settle the linked knowledge,
        // flag every chart table and rewrite the temp row. All of it rolls back together if any
        // step throws.
        for (int i=0;i<sourceIdArr.length;i++) {
            String sourceId = sourceIdArr[i];
            String identifier = identifierArr[i];
            String rid = ridArr[i];
            ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);
            // Each buffer collects the names kept on the chart for one knowledge kind as a
            // semicolon-terminated list, such as "A;B;".
            StringBuffer chartEventBuffer = new StringBuffer();
            StringBuffer chartGeographicalBuffer = new StringBuffer();
            StringBuffer chartOrgBuffer = new StringBuffer();
            StringBuffer chartPersonalBuffer = new StringBuffer();
            //剔除事件、组织机构、地点、人物,增加图表数量
            if("1".equals(delFlag) || "0".equals(delFlag)){
                // On restore, the check above has already proven that this row exists. On delete
                // no such check ran, so a literature without a live row makes this null and its
                // total is left alone.
                LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId,"0");
                // The count is taken before this chart's own temp row is rewritten at the end of
                // the iteration, hence the -1 on delete and the +1 on restore. For example, a
                // literature with 5 live charts is set to 4 when one is deleted. A second chart of
                // the same literature later in the batch is counted after the first has been
                // written, giving 3.
                int chartTempNum = chartTempMapper.selectChartTempCountBySourceIdAndDelFlag(sourceId,"0");
                if (literatureProperties != null) {
                    if("1".equals(delFlag)){
                        literatureProperties.setTableTotalNumber(chartTempNum-1);
                    }else{
                        literatureProperties.setTableTotalNumber(chartTempNum+1);
                    }
                    literatureProperties.setUpdateBy(updateBy);
                    literatureProperties.setUpdateTime(updateTime);
                    literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
                }
                //剔除古籍图表事件相关记录
                List<ChartEvent> chartEventList = chartEventMapper.selectChartKnowledgeEventList2(sourceId,identifier,oldDelFlag);
                // The chart's event links are read with oldDelFlag, the state they are in before
                // this call.
                if(StringUtils.isNotEmpty(chartEventList)){
                    for (int k=0;k<chartEventList.size();k++) {
                        ChartEvent obj = chartEventList.get(k);
                        String chartEventName = obj.getEventName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        // On delete, a link to an event record decides whether that record goes
                        // too; a name with no link is kept in the buffer.
                        if("1".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                // Counts references to the same event within this literature, one
                                // from its parts and one from the literature itself. Both must be
                                // zero before the event is flagged.
                                int literaturePartEventNum = literaturePartEventMapper.selectLiteraturePartEventNum(sourceId, refSourceIdentifier, oldDelFlag);
                                int literatureEventNum = literatureEventMapper.selectLiteratureEventNum(sourceId, refSourceIdentifier, oldDelFlag);
                                // With no other reference, the chart's link is cleared, and the
                                // event, its temp row, every event sub-table and its relation rows
                                // take the new flag. With even one other reference left, both the
                                // event and the link stay as they are.
                                if(literaturePartEventNum == 0 && literatureEventNum == 0) {
                                    chartEventMapper.updateChartEventRefSourceIdentifierNull(obj.getRid());

                                    //剔除事件相关数据
                                    eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                }

                            }else{
                                // Only unlinked names make up the event name list after a delete;
                                // a linked name is not added even when its event is kept.
                                chartEventBuffer.append(chartEventName+";");
                            }
                        }
                        // On restore every name is kept. A link whose event temp row can no longer
                        // be found is cleared, so the restored chart does not point at a missing
                        // record.
                        if("0".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                EventTemp eventTemp = eventTempMapper.selectEventTempBySourceIdAndIdentifier2(sourceId,refSourceIdentifier);
                                if(eventTemp == null){
                                    chartEventMapper.updateChartEventRefSourceIdentifierNull(obj.getRid());
                                }

                            }
                            chartEventBuffer.append(chartEventName+";");
                        }

                    }
                    // An empty buffer leaves the stored eventName unchanged. For example, deleting
                    // a chart whose events are all linked keeps its old list.
                    if(chartEventBuffer.length() != 0) {
                        chartTemp.setEventName(chartEventBuffer.toString());
                    }
                }
                //剔除古籍图表地点相关记录
                List<ChartGeographical> chartGeographicalList = chartGeographicalMapper.selectChartKnowledgeGeographicalList2(sourceId,identifier,oldDelFlag);
                // Places follow the same rules as events. A linked place is flagged only when no
                // literature or literature-part reference to it remains in this literature,
                // unlinked names are kept on delete, and all names are kept on restore.
                if(StringUtils.isNotEmpty(chartGeographicalList)){
                    for (int k=0;k<chartGeographicalList.size();k++) {
                        ChartGeographical obj = chartGeographicalList.get(k);
                        String chartGeographicalName = obj.getGeographicalName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        if("1".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                int literaturePartGeographicalNum = literaturePartGeographicalMapper.selectLiteraturePartGeographicalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                int literatureGeographicalNum = literatureGeographicalMapper.selectLiteratureGeographicalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                // The place itself, its temp row, each sub-table from
                                // abbreviations to jurisdiction, and its relation rows all move to
                                // the new flag together.
                                if(literaturePartGeographicalNum == 0 && literatureGeographicalNum == 0) {
                                    chartGeographicalMapper.updateChartGeographicalRefSourceIdentifierNull(obj.getRid());
                                    //剔除地点相关数据
                                    geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                }

                            }else{
                                chartGeographicalBuffer.append(chartGeographicalName+";");
                            }
                        }
                        if("0".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                // On restore, a place link is cleared when no temp row is found
                                // for its sourceId and refSourceIdentifier.
                                GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier2(sourceId,refSourceIdentifier);
                                if(geographicalTemp == null){
                                    chartGeographicalMapper.updateChartGeographicalRefSourceIdentifierNull(obj.getRid());
                                }

                            }
                            chartGeographicalBuffer.append(chartGeographicalName+";");
                        }

                    }
                    // As with events, an empty buffer keeps the stored geographicalName.
                    if(chartGeographicalBuffer.length() != 0) {
                        chartTemp.setGeographicalName(chartGeographicalBuffer.toString());
                    }
                }
                //剔除古籍图表组织机构相关记录
                List<ChartOrg> chartOrgList = chartOrgMapper.selectChartKnowledgeOrgList2(sourceId,identifier,oldDelFlag);
                // Organisation links go through the same delete and restore rules as events and
                // places.
                if(StringUtils.isNotEmpty(chartOrgList)){
                    for (int k=0;k<chartOrgList.size();k++) {
                        ChartOrg obj = chartOrgList.get(k);
                        String chartOrgName = obj.getOrganizationName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        if("1".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                int literaturePartOrgNum = literaturePartOrgMapper.selectLiteraturePartOrgNum(sourceId, refSourceIdentifier, oldDelFlag);
                                int literatureOrgNum = literatureOrgMapper.selectLiteratureOrgNum(sourceId, refSourceIdentifier, oldDelFlag);
                                // Same rule as for events, applied to organisations and their
                                // sub-tables, including the previous-organisation tables.
                                if(literaturePartOrgNum == 0 && literatureOrgNum == 0) {
                                    chartOrgMapper.updateChartOrgRefSourceIdentifierNull(obj.getRid());

                                    //剔除组织机构相关数据
                                    orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // The previous-organisation tables receive only the new flag,
                                    // without oldDelFlag, updater or time, unlike every other
                                    // organisation table in this block.
                                    orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag);
                                    orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag);
                                    orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                }
                            }else{
                                // An unlinked organisation name is kept in the list after a
                                // delete.
                                chartOrgBuffer.append(chartOrgName+";");
                            }
                        }
                        if("0".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                // On restore, an organisation link whose temp row can no longer be
                                // found is cleared.
                                OrgTemp orgTemp = orgTempMapper.selectOrgTempBySourceIdAndIdentifier2(sourceId,refSourceIdentifier);
                                if(orgTemp == null){
                                    chartOrgMapper.updateChartOrgRefSourceIdentifierNull(obj.getRid());
                                }

                            }
                            chartOrgBuffer.append(chartOrgName+";");
                        }

                    }
                    // An empty buffer keeps the stored organizationName.
                    if(chartOrgBuffer.length() != 0) {
                        chartTemp.setOrganizationName(chartOrgBuffer.toString());
                    }
                }
                //剔除古籍图表人物相关记录
                List<ChartPersonal> chartPersonalList = chartPersonalMapper.selectChartKnowledgePersonalList2(sourceId,identifier,oldDelFlag);
                // Persons follow the same pattern. When no reference remains in this literature,
                // fourteen person tables plus the relation rows are flagged.
                if(StringUtils.isNotEmpty(chartPersonalList)){
                    for (int k=0;k<chartPersonalList.size();k++) {
                        ChartPersonal obj = chartPersonalList.get(k);
                        String chartPersonalName = obj.getPersonalName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        if("1".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                int literaturePartPersonalNum = literaturePartPersonalMapper.selectLiteraturePartPersonalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                int literaturePersonalNum = literaturePersonalMapper.selectLiteraturePersonalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                if(literaturePartPersonalNum == 0 && literaturePersonalNum == 0) {
                                    chartPersonalMapper.updateChartPersonalRefSourceIdentifierNull(obj.getRid());

                                    //剔除人物相关数据
                                    personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);

                                }
                            }else{
                                chartPersonalBuffer.append(chartPersonalName+";");
                            }
                        }
                        if("0".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                // On restore, a person link is cleared when no person temp row is
                                // found for the reference.
                                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempBySourceIdAndIdentifier2(sourceId,refSourceIdentifier);
                                if(personalTemp == null){
                                    chartPersonalMapper.updateChartPersonalRefSourceIdentifierNull(obj.getRid());
                                }

                            }
                            chartPersonalBuffer.append(chartPersonalName+";");
                        }

                    }
                    // Only personalName changes here; the temp row is saved with all four name
                    // lists at the end of the iteration.
                    if(chartPersonalBuffer.length() != 0) {
                        chartTemp.setPersonalName(chartPersonalBuffer.toString());
                    }
                }

            }

            //图表删除或还原
            if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)){
                // Flag "2" reaches only this block: it sets the chart and all seventeen chart
                // sub-tables without touching the literature total or linked knowledge. Any other
                // flag value changes no rows, and the call still returns success.
                chartMapper.updateBatchChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartClassificationMapper.updateBatchChartClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartContentMapper.updateBatchChartContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartContributorMapper.updateBatchChartContributorDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartKeywordMapper.updateBatchChartKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartLanguageMapper.updateBatchChartLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartLocationMapper.updateBatchChartLocationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartNotesMapper.updateBatchChartNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartOtherTitleMapper.updateBatchChartOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartParallelTitleMapper.updateBatchChartParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);

                // The temp row is written last, carrying the new flag and the name lists rebuilt
                // above. This written row is also what the next iteration's chart count sees.
                chartTemp.setDelFlag(delFlag);
                chartTemp.setUpdateBy(updateBy);
                chartTemp.setUpdateTime(updateTime);
                chartTempMapper.updateChartTemp(chartTemp);
            }
        }

        // Success is returned even when some knowledge records were kept because other references
        // to them remain.
        return AjaxResult.success();

    }

    /**
     * 同步更新古籍图表表中的古籍名称
     * @param refSourceName
     * @param literatureSourceId
     * @return
     */
    @Override
    public int updateLiteratureChartRefSourceNameByLiteratureSourceId(String refSourceName,String literatureSourceId){
        // Writes the given literature name onto the literature-chart rows of the given literature;
        // the mapper's result is returned unchanged.
        return literatureChartMapper.updateLiteratureChartRefSourceNameByLiteratureSourceId(refSourceName,literatureSourceId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids,String type,String updateBy,Date updateTime) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        String [] ridArr = Convert.toStrArray(rids);
        // An empty or missing rids string yields the warning. No per-rid check follows, so each
        // rid must have a temp row and a matching Chart.
        if(StringUtils.isEmpty(ridArr)){
            stringBuffer.append("请选择要操作的记录！");
        }
        if(stringBuffer.length() != 0){
            return AjaxResult.warn(stringBuffer.toString());
        }
        for(int i=0;i<ridArr.length;i++){
            String rid = ridArr[i];
            ChartTemp chartTemp = chartTempMapper.selectChartTempById(rid);
            // type is stored as given into isHot on both copies, so the caller's value alone
            // decides between suggesting and cancelling; no range check is made here.
            chartTemp.setIsHot(type);
            chartTemp.setUpdateBy(updateBy);
            chartTemp.setUpdateTime(updateTime);
            chartTempMapper.updateChartTemp(chartTemp);
            // The Chart is found through the temp row's pair and gets the same flag, updater and
            // time that were passed in.
            Chart chart = chartMapper.selectChartBySourceIdAndIdentifier(chartTemp.getSourceId(),chartTemp.getIdentifier());
            chart.setIsHot(type);
            chart.setUpdateBy(updateBy);
            chart.setUpdateTime(updateTime);
            chartMapper.updateChart(chart);
        }
        return AjaxResult.success();
    }

}

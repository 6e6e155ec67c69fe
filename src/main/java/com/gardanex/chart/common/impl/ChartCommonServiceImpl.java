/*
 * Keeps a chart source's rows in the tbk_chart tables, and the knowledge common objects they point
 * to, in step when those rows are flagged deleted, restored, hard-deleted or renamed. The two
 * map-based methods hand one generic mapper the full CHART_TABLE_NAME list and let it act on every
 * table at once. The flag-update methods instead call each table's own mapper in turn. The
 * per-identifier variant also checks the event, geographical, org and personal source tables
 * before changing the matching knowledge common object. Each writing method except the plain
 * delete runs in one transaction that rolls back on any exception.
 */
package com.gardanex.chart.common.impl;

import cn.hutool.core.convert.Convert;

import com.gardanex.chart.common.IChartCommonService;
import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.mapper.ChartClassificationMapper;
import com.gardanex.chart.mapper.ChartCommonMapper;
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
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.service.IKnowledgeEventCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeGeographicalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeOrgCommonService;
import com.gardanex.knowledge.common.service.IKnowledgePersonalCommonService;
import com.gardanex.knowledge.event.domain.EventSource;
import com.gardanex.knowledge.event.mapper.EventSourceMapper;
import com.gardanex.knowledge.geographical.domain.GeographicalSource;
import com.gardanex.knowledge.geographical.mapper.GeographicalSourceMapper;
import com.gardanex.knowledge.organization.domain.OrgSource;
import com.gardanex.knowledge.organization.mapper.OrgSourceMapper;
import com.gardanex.knowledge.personal.domain.PersonalSource;
import com.gardanex.knowledge.personal.mapper.PersonalSourceMapper;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 基础文献公共类 服务层实现
 * </p>
 *
 */
@Service
public class ChartCommonServiceImpl implements IChartCommonService {
    /**
     * Generic mapper used by the two map-based methods; each of them acts on all tables listed in
     * CHART_TABLE_NAME in a single call.
     */
    @Autowired
    private ChartCommonMapper chartCommonMapper;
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
    @Autowired
    private ChartMapper chartMapper;
    @Autowired
    private ChartTempMapper chartTempMapper;
    /**
     * Source-table mappers from the knowledge module, read only to find out whether a knowledge
     * object still has source rows in the pre-change state.
     */
    @Autowired
    private EventSourceMapper eventSourceMapper;
    @Autowired
    private GeographicalSourceMapper geographicalSourceMapper;
    @Autowired
    private OrgSourceMapper orgSourceMapper;
    @Autowired
    private PersonalSourceMapper personalSourceMapper;
    /**
     * Knowledge common services that receive the flag change for an event, place, org or person
     * object when no matching source row is found.
     */
    @Autowired
    private IKnowledgePersonalCommonService knowledgePersonalCommonService;
    @Autowired
    private IKnowledgeEventCommonService knowledgeEventCommonService;
    @Autowired
    private IKnowledgeGeographicalCommonService knowledgeGeographicalCommonService;
    @Autowired
    private IKnowledgeOrgCommonService knowledgeOrgCommonService;

    // 基础文献表名
    public static final String[] CHART_TABLE_NAME = {"tbk_chart", "tbk_chart_classification", "tbk_chart_content", "tbk_chart_contributor",
        "tbk_chart_event", "tbk_chart_event_ref", "tbk_chart_geographical", "tbk_chart_geographical_ref", "tbk_chart_keyword",
            "tbk_chart_language", "tbk_chart_location", "tbk_chart_notes", "tbk_chart_org",
            "tbk_chart_org_ref", "tbk_chart_other_title", "tbk_chart_parallel_title", "tbk_chart_personal",
            "tbk_chart_personal_ref", "tbk_chart_temp"};

    /**
     * Packs the arguments into a map for one mapper call, so the keys tableNameList, sourceId,
     * identifier and delFlag must match the parameter names the mapper statement reads; the whole
     * change commits or rolls back together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchRemoveOrRevertChartRecord(String sourceId, String identifier, String delFlag) {
        Map<String, Object> param = new HashMap<>();
        // Arrays.asList wraps all 19 table names in order, so adding a chart table to
        // CHART_TABLE_NAME brings it into this call without other changes.
        param.put("tableNameList", Arrays.asList(CHART_TABLE_NAME));
        param.put("sourceId", sourceId);
        param.put("identifier", identifier);
        param.put("delFlag", delFlag);
        chartCommonMapper.batchRemoveOrRevertChartRecord(param);
    }

    /**
     * Same map as the remove-or-revert call but without delFlag, passed to the mapper's delete
     * statement for the given sourceId and identifier across all 19 tables.
     */
    @Override
    public void deleteChartRecordBySourceIdAndIdentifier(String sourceId, String identifier) {
        Map<String, Object> param = new HashMap<>();
        param.put("tableNameList", Arrays.asList(CHART_TABLE_NAME));
        param.put("sourceId", sourceId);
        param.put("identifier", identifier);
        chartCommonMapper.deleteChartRecordBySourceIdAndIdentifier(param);
    }



    /**
     * 根据基础文献来源ID集合，批量修改基础文献删除标识
     *
     * @param sourceIds 基础文献来源ID
     * @param delFlag 记录删除标识，'1'表示删除，'0'表示存在，'2'表示数据废除
     * @param oldDelFlag  旧的基础文献知识公共对象表删除标识，更改状态之间更改
     * @param updateBy 基础文献知识公共对象表修改者
     * @param updateTime 基础文献知识公共对象表修改时间
     * @return 修改结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchChartDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag,
                                                                String updateBy, Date updateTime) throws Exception {
        // Hutool splits the comma-separated input, so "a,b" gives ["a","b"] and each element is
        // processed on its own pass of the loop below.
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        // A null or empty input fails here with a ServiceException before any table is touched, so
        // nothing needs to be rolled back.
        if (StringUtils.isEmpty(sourceIdArr)) {
            throw new ServiceException("基础文献记录标识号不能为空！");
        }
        // Each sourceId gets one update on each of the 19 chart tables, the same set as
        // CHART_TABLE_NAME; with two sourceIds that is 38 mapper calls, all inside the one
        // transaction.
        for (int i = 0; i < sourceIdArr.length; i++) {
            String sourceId = sourceIdArr[i];
            // Every table mapper receives the same delFlag, oldDelFlag, updateBy and updateTime,
            // so all rows for a source share one audit stamp.
            chartMapper.updateBatchChartDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartTempMapper.updateBatchChartTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartClassificationMapper.updateBatchChartClassificationDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartContentMapper.updateBatchChartContentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartContributorMapper.updateBatchChartContributorDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartKeywordMapper.updateBatchChartKeywordDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartLanguageMapper.updateBatchChartLanguageDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartLocationMapper.updateBatchChartLocationDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartNotesMapper.updateBatchChartNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartOtherTitleMapper.updateBatchChartOtherTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartParallelTitleMapper.updateBatchChartParallelTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
            chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
        }
        // Returns true whenever no exception was raised; a failing mapper call throws instead,
        // which rolls back every earlier update in this call.
        return true;
    }

    /**
     * 根据基础文献来源ID集合与来源识别号集合，批量修改基础文献删除标识
     *
     * @param sourceIds 基础文献来源ID
     * @param identifiers 基础文献记录识别号
     * @param delFlag 记录删除标识，'1'表示删除，'0'表示存在，'2'表示数据废除
     * @param oldDelFlag  旧的基础文献删除标识，更改状态之间更改
     * @param updateBy 基础文献修改者
     * @param updateTime 基础文献修改时间
     * @return 修改结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBatchChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers,
                                                                              String delFlag, String oldDelFlag,
                                                                              String updateBy, Date updateTime) throws Exception {
        // Both lists are split and checked before any write, so an empty identifiers string fails
        // even when sourceIds is valid.
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        if (StringUtils.isEmpty(sourceIdArr)) {
            throw new ServiceException("基础文献记录标识号不能为空！");
        }

        String[] identifierArr = Convert.toStrArray(identifiers);
        if (StringUtils.isEmpty(identifierArr)) {
            throw new ServiceException("记录标识号不能为空！");
        }
        // Every sourceId is paired with every identifier: 2 sourceIds and 3 identifiers give 6
        // passes, each with about 19 table updates plus the knowledge lookups below.
        for (int i = 0; i < sourceIdArr.length; i++) {
            String sourceId = sourceIdArr[i];
            for (int j = 0; j < identifierArr.length; j++) {
                String identifier = identifierArr[j];
                // The main, temp, classification, content and contributor tables carry no link to
                // knowledge objects, so they are updated at once with no lookup.
                chartMapper.updateBatchChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartTempMapper.updateBatchChartTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartClassificationMapper.updateBatchChartClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartContentMapper.updateBatchChartContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartContributorMapper.updateBatchChartContributorDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 更改事件对象
                ChartEvent chartEvent = new ChartEvent();
                chartEvent.setSourceId(sourceId);
                chartEvent.setIdentifier(identifier);
                // The lookup filter is the state the rows hold before the change: a target of "1"
                // (delete) looks for rows flagged "0", while a target of "0" or "2" looks for rows
                // flagged "1". Any other delFlag leaves the filter unset.
                if ("1".equals(delFlag)) {
                    chartEvent.setDelFlag("0"); // 查询所有未删除的事件对象
                } else if ("0".equals(delFlag)) {
                    chartEvent.setDelFlag("1"); // 查询所有已删除的事件对象
                } else if ("2".equals(delFlag)) {
                    chartEvent.setDelFlag("1"); // 查询所有已删除的事件对象
                }
                // This read must happen before the event table update further down, because after
                // that update the rows no longer carry the pre-change flag and this query would
                // return nothing.
                List<ChartEvent> chartEventList = chartEventMapper.selectChartKnowledgeEventList(chartEvent);
                if (StringUtils.isNotEmpty(chartEventList)) {
                    for (int k = 0; k < chartEventList.size(); k++) {
                        // 遍历查询事件对象来源表集合
                        EventSource eventSource = new EventSource();
                        eventSource.setSourceId(sourceId);
                        // refSourceIdentifier names the knowledge common object the chart event
                        // points to, so the source query checks that object, not the chart record.
                        eventSource.setIdentifier(chartEventList.get(k).getRefSourceIdentifier()); // 知识公共对象表识别号
                        if ("1".equals(delFlag)) {
                            eventSource.setDelFlag("0"); // 查询所有未删除的事件对象来源表
                        } else if ("0".equals(delFlag)) {
                            eventSource.setDelFlag("1"); // 查询所有已删除的事件对象来源表
                        } else if ("2".equals(delFlag)) {
                            eventSource.setDelFlag("1"); // 查询所有已删除的事件对象来源表
                        }
                        // The source query uses the same pre-change flag as the chart query; for
                        // delFlag "1" it looks for source rows still flagged "0".
                        List<EventSource> eventSourceList = eventSourceMapper.selectEventSourceList(eventSource);
                        // Only when no source row for this sourceId and object is found is the
                        // knowledge event object changed. That call passes delFlag, empty strings
                        // for the other two text arguments and the current time rather than the
                        // caller's updateTime.
                        if (StringUtils.isEmpty(eventSourceList)) {
                            // 更改事件对象知识公共对象表删除标识
                            knowledgeEventCommonService.updateBatchEventDelFlag(sourceId, chartEventList.get(k).getRefSourceIdentifier(), delFlag, "", "", new Date());
                        }
                    }
                }
                // The event and event-ref rows are changed only after every linked knowledge event
                // has been checked above, keeping the lookups on the pre-change state.
                chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 更改地点对象
                ChartGeographical chartGeographical = new ChartGeographical();
                // Places follow the same steps as events: query the chart rows by their pre-change
                // flag, check each linked geographical source, change the knowledge place only
                // when that check is empty, then update the chart rows.
                chartGeographical.setSourceId(sourceId);
                chartGeographical.setIdentifier(identifier);
                if ("1".equals(delFlag)) {
                    chartGeographical.setDelFlag("0"); // 查询所有未删除的地点对象
                } else if ("0".equals(delFlag)) {
                    chartGeographical.setDelFlag("1"); // 查询所有已删除的地点对象
                } else if ("2".equals(delFlag)) {
                    chartGeographical.setDelFlag("1"); // 查询所有已删除的地点对象
                }
                // Worked case: delFlag "0" (restore) selects chart places flagged "1", then
                // geographical sources flagged "1" for each one; an empty result restores the
                // knowledge place with flag "0".
                List<ChartGeographical> chartGeographicalList = chartGeographicalMapper.selectChartKnowledgeGeographicalList(chartGeographical);
                if (StringUtils.isNotEmpty(chartGeographicalList)) {
                    for (int k = 0; k < chartGeographicalList.size(); k++) {
                        // 遍历查询地点对象来源表集合
                        GeographicalSource geographicalSource = new GeographicalSource();
                        geographicalSource.setSourceId(sourceId);
                        geographicalSource.setIdentifier(chartGeographicalList.get(k).getRefSourceIdentifier()); // 知识公共对象表识别号
                        if ("1".equals(delFlag)) {
                            geographicalSource.setDelFlag("0"); // 查询所有未删除的地点对象来源表
                        } else if ("0".equals(delFlag)) {
                            geographicalSource.setDelFlag("1"); // 查询所有已删除的地点对象来源表
                        } else if ("2".equals(delFlag)) {
                            geographicalSource.setDelFlag("1"); // 查询所有已删除的地点对象来源表
                        }
                        List<GeographicalSource> geographicalSourceList = geographicalSourceMapper.selectGeographicalSourceList(geographicalSource);
                        if (StringUtils.isEmpty(geographicalSourceList)) {
                            // 更改地点对象知识公共对象表删除标识
                            knowledgeGeographicalCommonService.updateBatchGeographicalDelFlag(sourceId, chartGeographicalList.get(k).getRefSourceIdentifier(), delFlag, "", "", new Date());
                        }
                    }
                }
                // Runs after the place lookups for the same reason as the event update; the
                // keyword, language, location and notes tables that follow have no knowledge
                // lookup.
                chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartKeywordMapper.updateBatchChartKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartLanguageMapper.updateBatchChartLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartLocationMapper.updateBatchChartLocationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartNotesMapper.updateBatchChartNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 更改组织对象
                ChartOrg chartOrg = new ChartOrg();
                // Organizations repeat the event pattern with ChartOrg, OrgSource and the org
                // common service; the filter is still set from delFlag before the query.
                chartOrg.setSourceId(sourceId);
                chartOrg.setIdentifier(identifier);
                if ("1".equals(delFlag)) {
                    chartOrg.setDelFlag("0"); // 查询所有未删除的组织对象
                } else if ("0".equals(delFlag)) {
                    chartOrg.setDelFlag("1"); // 查询所有已删除的组织对象
                } else if ("2".equals(delFlag)) {
                    chartOrg.setDelFlag("1"); // 查询所有已删除的组织对象
                }
                // Returns the chart org rows in the pre-change state; if none are found, the loop
                // is skipped and only the chart org tables below are updated.
                List<ChartOrg> chartOrgList = chartOrgMapper.selectChartKnowledgeOrgList(chartOrg);
                if (StringUtils.isNotEmpty(chartOrgList)) {
                    for (int k = 0; k < chartOrgList.size(); k++) {
                        // 遍历查询组织对象来源表集合
                        OrgSource orgSource = new OrgSource();
                        orgSource.setSourceId(sourceId);
                        orgSource.setIdentifier(chartOrgList.get(k).getRefSourceIdentifier()); // 知识公共对象表识别号
                        if ("1".equals(delFlag)) {
                            orgSource.setDelFlag("0"); // 查询所有未删除的组织对象来源表
                        } else if ("0".equals(delFlag)) {
                            orgSource.setDelFlag("1"); // 查询所有已删除的组织对象来源表
                        } else if ("2".equals(delFlag)) {
                            orgSource.setDelFlag("1"); // 查询所有已删除的组织对象来源表
                        }
                        List<OrgSource> orgSourceList = orgSourceMapper.selectOrgSourceList(orgSource);
                        // An empty org source list for this sourceId and object identifier is the
                        // only case that changes the knowledge org object.
                        if (StringUtils.isEmpty(orgSourceList)) {
                            // 更改组织对象知识公共对象表删除标识
                            knowledgeOrgCommonService.updateBatchOrgDelFlag(sourceId, chartOrgList.get(k).getRefSourceIdentifier(), delFlag, "", "", new Date());
                        }
                    }
                }
                // Updated after the org lookups so that selectChartKnowledgeOrgList above still
                // matched the old flag.
                chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartOtherTitleMapper.updateBatchChartOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                chartParallelTitleMapper.updateBatchChartParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 更改人物对象
                ChartPersonal chartPersonal = new ChartPersonal();
                // Persons follow the same lookup-then-update order with ChartPersonal,
                // PersonalSource and the personal common service.
                chartPersonal.setSourceId(sourceId);
                chartPersonal.setIdentifier(identifier);
                if ("1".equals(delFlag)) {
                    chartPersonal.setDelFlag("0"); // 查询所有未删除的人物对象
                } else if ("0".equals(delFlag)) {
                    chartPersonal.setDelFlag("1"); // 查询所有已删除的人物对象
                } else if ("2".equals(delFlag)) {
                    chartPersonal.setDelFlag("1"); // 查询所有已删除的人物对象
                }
                // With delFlag "2" the filter is "1", so this query only finds person rows that
                // are already flagged deleted.
                List<ChartPersonal> chartPersonalList = chartPersonalMapper.selectChartKnowledgePersonalList(chartPersonal);
                if (StringUtils.isNotEmpty(chartPersonalList)) {
                    for (int k = 0; k < chartPersonalList.size(); k++) {
                        // 遍历查询人物对象来源表集合
                        PersonalSource personalSource = new PersonalSource();
                        personalSource.setSourceId(sourceId);
                        personalSource.setIdentifier(chartPersonalList.get(k).getRefSourceIdentifier()); // 知识公共对象表识别号
                        if ("1".equals(delFlag)) {
                            personalSource.setDelFlag("0"); // 查询所有未删除的人物对象来源表
                        } else if ("0".equals(delFlag)) {
                            personalSource.setDelFlag("1"); // 查询所有已删除的人物对象来源表
                        } else if ("2".equals(delFlag)) {
                            personalSource.setDelFlag("1"); // 查询所有已删除的人物对象来源表
                        }
                        List<PersonalSource> personalSourceList = personalSourceMapper.selectPersonalSourceList(personalSource);
                        // As with the other object kinds, the knowledge person changes only when
                        // no person source row in the pre-change state is found.
                        if (StringUtils.isEmpty(personalSourceList)) {
                            // 更改人物对象知识公共对象表删除标识
                            knowledgePersonalCommonService.updateBatchPersonalDelFlag(sourceId, chartPersonalList.get(k).getRefSourceIdentifier(), delFlag, "", "", new Date());
                        }
                    }
                }
                // The person table and then its ref table are the last writes for this sourceId
                // and identifier pair before the next identifier is handled.
                chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                // 更改人物对象来源关系表
                chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
            }
        }
        // True means every pair was processed without an exception; any exception rolls back all
        // passes, including knowledge-object changes already made in this call.
        return true;
    }

    /**
     * 根据基础文献ID与资源类型批量修改基础文献知识公共对象表来源关系表资源名称
     *
     * @param sourceName 资源名称
     * @param sourceId 基础文献来源ID
     * @param sourceType 基础文献来源类型
     * @return 修改结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateChartSourceNameBySourceId(String sourceName, String sourceId, String sourceType) throws Exception {
        // Each argument is checked with StringUtils.isNull before any write, so a rejected call
        // leaves every table unchanged.
        if (StringUtils.isNull(sourceName)) {
            throw new ServiceException("资源名称不能为空！");
        }
        if (StringUtils.isNull(sourceId)) {
            throw new ServiceException("基础文献记录标识号不能为空！");
        }
        if (StringUtils.isNull(sourceType)) {
            throw new ServiceException("资源类型不能为空！");
        }
        // Eleven tables get the new name: the main and temp tables, contributor, and the event,
        // geographical, org and personal tables with their ref tables. Classification, content,
        // keyword, language, location, notes and both title tables are not changed by this method.
        chartMapper.updateChartSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        chartContributorMapper.updateChartContributorRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        chartEventMapper.updateChartEventRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        chartEventRefMapper.updateChartEventRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        chartGeographicalMapper.updateChartGeographicalRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        chartGeographicalRefMapper.updateChartGeographicalRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        chartOrgMapper.updateChartOrgRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        chartOrgRefMapper.updateChartOrgRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        chartPersonalMapper.updateChartPersonalRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        chartPersonalRefMapper.updateChartPersonalRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        chartTempMapper.updateChartTempSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
        // Returns true once all eleven updates have run; a failed update throws, which rolls back
        // the earlier renames in this call.
        return true;
    }

    @Override
    public boolean deleteBatchChartBySourceIds(String sourceIds) throws Exception {
        return false;
    }

    @Override
    public boolean deleteBatchChartBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception {
        return false;
    }
}

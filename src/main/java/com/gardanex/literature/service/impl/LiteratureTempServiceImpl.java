/*
 * Manages chapter records of classical works: it forwards plain reads and writes to the chapter
 * mapper, and it runs several batch workflows that keep related stores in step. The batch
 * soft-delete/restore, release/withdraw, counter-edit and recommend methods each check their input
 * first and return an AjaxResult warning before any write. Only after that do they update the
 * chapter row, the parent work's properties, the literature sub-tables, and the personal,
 * geographical, event and organisation knowledge tables linked to the chapter. Release and
 * withdraw also change the Lucene index. They do this through one injected IndexWriter, partly
 * inline and partly through tasks queued on AsyncLuceneManager. Every workflow identifies a
 * chapter either by rid or by the pair of sourceId (the parent work) and identifier (the chapter
 * within it), and all child and knowledge tables are keyed by that same pair.
 */
package com.gardanex.literature.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.chart.mapper.ChartEventMapper;
import com.gardanex.chart.mapper.ChartGeographicalMapper;
import com.gardanex.chart.mapper.ChartOrgMapper;
import com.gardanex.chart.mapper.ChartPersonalMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.service.IKnowledgeEventCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeGeographicalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeOrgCommonService;
import com.gardanex.knowledge.common.service.IKnowledgePersonalCommonService;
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
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.literature.domain.Literature;
import com.gardanex.literature.domain.LiteratureEvent;
import com.gardanex.literature.domain.LiteratureGeographical;
import com.gardanex.literature.domain.LiteratureOrg;
import com.gardanex.literature.domain.LiteraturePersonal;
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
import com.gardanex.literature.service.ILiteratureTempService;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;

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
 * 古籍文献-时态 Service业务层处理
 * 
 */
@Service("literatureTempServiceImpl")
public class LiteratureTempServiceImpl implements ILiteratureTempService {
    /**
     * Mapper for the chapter table itself. Every method here reads or writes chapter rows through
     * it, and the batch workflows write the chapter row last, after the dependent tables have been
     * changed.
     */
    @Autowired
    private LiteratureTempMapper            literatureTempMapper;
    /**
     * Mapper for the parent work's properties, keyed by sourceId. Used to check that a live parent
     * exists before a restore or a release, to read its release state, and to store the chapter
     * total that the delete/restore workflow recomputes.
     */
    @Autowired
    private LiteraturePropertiesMapper      literaturePropertiesMapper;

    /**
     * The literature child-table mappers from here down are driven with the same sourceId and
     * identifier in the batch delete-flag workflow, so every child row of a chapter moves to the
     * new flag together with the chapter.
     */
    @Autowired
    private LiteratureChartRefMapper        literatureChartRefMapper;
    @Autowired
    private LiteratureChartMapper           literatureChartMapper;
    @Autowired
    private LiteratureClassificationMapper  literatureClassificationMapper;
    @Autowired
    private LiteratureContentMapper         literatureContentMapper;
    @Autowired
    private LiteratureEventRefMapper        literatureEventRefMapper;
    @Autowired
    private LiteratureEventMapper           literatureEventMapper;
    @Autowired
    private LiteratureGeographicalRefMapper literatureGeographicalRefMapper;
    @Autowired
    private LiteratureGeographicalMapper    literatureGeographicalMapper;
    @Autowired
    private LiteratureKeywordMapper         literatureKeywordMapper;
    @Autowired
    private LiteratureLanguageMapper        literatureLanguageMapper;
    @Autowired
    private LiteratureNotesMapper           literatureNotesMapper;
    @Autowired
    private LiteratureOrgRefMapper          literatureOrgRefMapper;
    @Autowired
    private LiteratureOrgMapper             literatureOrgMapper;
    @Autowired
    private LiteratureOtherTitleMapper      literatureOtherTitleMapper;
    @Autowired
    private LiteratureParallelTitleMapper   literatureParallelTitleMapper;
    /**
     * Updated together with the other child tables in the delete-flag workflow.
     */
    @Autowired
    private LiteraturePartMapper            literaturePartMapper;
    @Autowired
    private LiteraturePartChartMapper       literaturePartChartMapper;
    @Autowired
    private LiteraturePartChartRefMapper    literaturePartChartRefMapper;
    @Autowired
    private LiteraturePartContentMapper     literaturePartContentMapper;
    /**
     * The part mappers for events, geographical names, organisations and persons are only asked
     * for reference counts. A non-zero count keeps a knowledge entry alive when a chapter that
     * also links to it is deleted.
     */
    @Autowired
    private LiteraturePartEventMapper       literaturePartEventMapper;
    @Autowired
    private LiteraturePartEventRefMapper    literaturePartEventRefMapper;
    @Autowired
    private LiteraturePartGeographicalMapper    literaturePartGeographicalMapper;
    @Autowired
    private LiteraturePartGeographicalRefMapper literaturePartGeographicalRefMapper;
    @Autowired
    private LiteraturePartOrgMapper             literaturePartOrgMapper;
    @Autowired
    private LiteraturePartOrgRefMapper          literaturePartOrgRefMapper;
    @Autowired
    private LiteraturePartPersonalMapper        literaturePartPersonalMapper;
    @Autowired
    private LiteraturePartPersonalRefMapper     literaturePartPersonalRefMapper;
    @Autowired
    private LiteraturePersonalRefMapper     literaturePersonalRefMapper;

    @Autowired
    private LiteraturePersonalMapper     literaturePersonalMapper;
    @Autowired
    private LiteratureMapper                literatureMapper;
    @Autowired
    private LiteratureVolumeFileMapper      literatureVolumeFileMapper;
    @Autowired
    private LiteratureVolumeMapper      literatureVolumeMapper;

    /**
     * Source-table mappers of the four knowledge types, flagged in the matching cascade when an
     * entry is no longer referenced elsewhere.
     */
    @Autowired
    private EventSourceMapper               eventSourceMapper;
    @Autowired
    private GeographicalSourceMapper        geographicalSourceMapper;
    @Autowired
    private OrgSourceMapper                 orgSourceMapper;
    @Autowired
    private PersonalSourceMapper            personalSourceMapper;


    @Autowired
    private IKnowledgePersonalCommonService          knowledgePersonalCommonService;  // 知识图谱-人物
    @Autowired
    private IKnowledgeEventCommonService             knowledgeEventCommonService;  // 知识图谱-事件
    @Autowired
    private IKnowledgeGeographicalCommonService      knowledgeGeographicalCommonService;  // 知识图谱-地理
    @Autowired
    private IKnowledgeOrgCommonService               knowledgeOrgCommonService;  // 知识图谱-机构
    /**
     * The single Lucene writer shared by every index change in this class, including the
     * asynchronous sync tasks handed to AsyncLuceneManager, so the same instance is used from
     * other threads as well.
     */
    @Autowired
    private IndexWriter                              indexWriter;

    /**
     * Each knowledge type has a temp mapper and a main mapper. Release and withdraw change both,
     * and the soft-delete cascade flags both.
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
    /**
     * Chart reference counts for events. A count above zero stops the event cascade in the delete
     * workflow, in the same way the part counts do.
     */
    @Autowired
    private ChartEventMapper chartEventMapper;
    /**
     * Event detail mappers, flagged one after another in the event cascade with the same sourceId
     * and refSourceIdentifier.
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
     * Relation mapper. Flagged at the end of each knowledge cascade, and used to withdraw relation
     * rows when a chapter is taken off the shelf.
     */
    @Autowired
    private RelationMapper relationMapper;
    @Autowired
    private ChartGeographicalMapper chartGeographicalMapper;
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
     * Organisation detail mappers used by the organisation cascade.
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
     * Person detail mappers used by the personal cascade.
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
     * 查询古籍文献-时态
     * 
     * @param rid 古籍文献-时态ID
     * @return 古籍文献-时态
     */
    @Override
    public LiteratureTemp selectLiteratureTempById(String rid) {
        // Looks up one chapter by rid directly through the mapper. The batch methods below use the
        // same lookup and then call setters on the result straight away, so they expect every rid
        // they are given to exist.
        return literatureTempMapper.selectLiteratureTempById(rid);
    }

    /**
     * 查询古籍文献-时态列表
     * 
     * @param literatureTemp 古籍文献-时态
     * @return 古籍文献-时态
     */
    @Override
    public List<LiteratureTemp> selectLiteratureTempList(LiteratureTemp literatureTemp) {
        // Filtering follows whatever fields are set on the probe object, as interpreted by the
        // mapper statement.
        return literatureTempMapper.selectLiteratureTempList(literatureTemp);
    }

    /**
     * 查询古籍文献-时态列表
     * 
     * @param literatureTemp 古籍文献-时态
     * @return 古籍文献-时态
     */
    @Override
    public List<LiteratureTemp> selectAdminLiteratureTempList(LiteratureTemp literatureTemp) {
        // Same probe-object query as the plain list, but it runs a separate mapper statement, so
        // the two can return different rows for the same probe.
        return literatureTempMapper.selectAdminLiteratureTempList(literatureTemp);
    }

    /**
     * 新增古籍文献-时态
     * 
     * @param literatureTemp 古籍文献-时态
     * @return 结果
     */
    @Override
    public int insertLiteratureTemp(LiteratureTemp literatureTemp) {
        // 新增时，赋值创建时间
        literatureTemp.setCreateTime(DateUtils.getNowDate());
        // The creation time is always taken from the clock here, so any createTime the caller set
        // is overwritten before the insert.
        return literatureTempMapper.insertLiteratureTemp(literatureTemp);
    }

    /**
     * 修改古籍文献-时态
     * 
     * @param literatureTemp 古籍文献-时态
     * @return 结果
     */
    @Override
    public int updateLiteratureTemp(LiteratureTemp literatureTemp) {
        // updateTime is overwritten with the current time. The batch workflows below skip this
        // method and call the mapper directly after setting their own updateBy and updateTime.
        literatureTemp.setUpdateTime(DateUtils.getNowDate());
        // Returns the mapper's affected-row count unchanged.
        return literatureTempMapper.updateLiteratureTemp(literatureTemp);
    }

    /**
     * 批量删除古籍文献-时态
     * 
     * @param ids 需要删除的古籍文献-时态ID
     * @return 结果
     */
    @Override
    public int deleteLiteratureTempByIds(String ids) {
        // ids is a comma-separated string that Convert.toStrArray splits, so "a,b" becomes
        // ["a","b"] and both rows go to one mapper call.
        return literatureTempMapper.deleteLiteratureTempByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除古籍文献-时态信息
     * 
     * @param rid 古籍文献-时态ID
     * @return 结果
     */
    @Override
    public int deleteLiteratureTempById(String rid) {
        // Single-row form of the batch delete above.
        return literatureTempMapper.deleteLiteratureTempById(rid);
    }

    /**
     * 查询文献语种个数
     *
     * @return
     */
    @Override
    public List<Map<String, Object>>  selectLiteratureTempLanguageCount() {
        // Each map in the result is one row of the mapper's grouping, returned to the caller
        // as-is.
        return literatureTempMapper.selectLiteratureTempLanguageCount();
    }

    /**
     * 查询子集篇章编号
     *
     * @return
     */
    @Override
    public List<String> selectIdList() {
        // Returns the id column list exactly as the mapper produces it.
        return literatureTempMapper.selectIdList();
    }

    @Override
    public int updateBatchLiteratureTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // All arguments are forwarded unchanged. Unlike updateLiteratureTemp, nothing sets the
        // time here, so the caller must supply updateBy and updateTime.
        return literatureTempMapper.updateBatchLiteratureTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchLiteratureTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as the method above but narrowed to one chapter by identifier. The caller still
        // supplies the audit fields.
        return literatureTempMapper.updateBatchLiteratureTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag, oldDelFlag,updateBy,updateTime);
    }

    /**
     * 批量删除或还原篇章
     *
     * @param sourceIds
     * @param delFlag
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchLiteratureTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
        // Collects validation messages. If anything is appended, the method returns a warning
        // before it writes a single row.
        StringBuffer stringBuffer = new StringBuffer();
        // sourceIds, identifiers and rids are parallel comma-separated lists. Position i in each
        // describes the same chapter, so the caller must pass them aligned and of equal length,
        // because the write loop indexes all three with the same i.
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        String[] identifierArr = Convert.toStrArray(identifiers);
        String[] ridArr = Convert.toStrArray(rids);
        // Both emptiness checks can fire, so both messages can end up in one warning.
        if (StringUtils.isEmpty(sourceIdArr)) {
            stringBuffer.append("基础文献记录标识号不能为空！");
        }

        // An empty identifier list is reported even when the sourceIds are present.
        if (StringUtils.isEmpty(identifierArr)) {
            stringBuffer.append("记录标识号不能为空！");
        }

        // The extra checks run only for a restore (delFlag "0"). A delete ("1") or flag "2" goes
        // straight to the write loop once the lists are non-empty.
        if (StringUtils.isNotEmpty(sourceIdArr) && StringUtils.isNotEmpty(identifierArr) && "0".equals(delFlag)) {
            for (int i = 0; i < sourceIdArr.length; i++) {
                String sourceId = sourceIdArr[i];
                String identifier = identifierArr[i];
                // A chapter can be restored only while its parent work has a live properties row,
                // that is one with flag "0".
                LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId,"0");
                if (literatureProperties == null) {
                    stringBuffer.append("古籍种基础文献记录标识号：【" + sourceId + "】，不存在不可还原！");
                    // break ends the check loop at the first failure, so at most one message comes
                    // out of this loop, and it describes the first bad pair.
                    break;
                }

                // If a live chapter with the same sourceId and identifier already exists, the
                // restore is refused. This keeps the pair from ever naming two live chapters.
                LiteratureTemp literatureTemp = literatureTempMapper.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0");
                if (literatureTemp != null) {
                    stringBuffer.append("篇章【"+literatureTemp.getTitle()+"】已存在，不可被还原！");
                    // Stops at the first conflict for the same reason as the missing-parent case
                    // above.
                    break;
                }
            }
        }

        // Returns before any write, so a rejected request leaves every table untouched.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }

        // Write pass. The method is transactional with rollbackFor Exception, so an exception in
        // any iteration rolls back the database writes of the earlier iterations too.
        for (int i = 0; i < sourceIdArr.length; i++) {
            String sourceId = sourceIdArr[i];
            String identifier = identifierArr[i];
            String rid = ridArr[i];

            // The chapter row is loaded by rid. The name fields built below are set on it, and it
            // is saved at the end of the iteration with the new flag.
            LiteratureTemp literatureTemp = literatureTempMapper.selectLiteratureTempById(rid);
            // Each buffer gathers entity names, each followed by ";". For example, the names A and
            // B become "A;B;", which replaces the chapter's stored name list.
            StringBuffer literatureEventBuffer = new StringBuffer();
            StringBuffer literatureGeographicalBuffer = new StringBuffer();
            StringBuffer literatureOrgBuffer = new StringBuffer();
            StringBuffer literaturePersonalBuffer = new StringBuffer();

            // 子集篇章个数更新
            if ("1".equals(delFlag) || "0".equals(delFlag)) {
                // The chapter total is recomputed from the current number of live chapters instead
                // of being adjusted from the stored value. Because each iteration saves its own
                // chapter row before the next one runs, a second chapter of the same work in the
                // same call is counted after the first one's change.
                LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, "0");
                // This count still includes the current chapter when it is being deleted, and
                // excludes it when it is being restored, because its own row changes only at the
                // end of the iteration.
                int literatureTempNum = literatureTempMapper.selectLiteratureTempCountBySourceIdAndDelFlag(sourceId, "0");
                // 主记录的子集篇章
                if ("1".equals(delFlag)) {
                    // Delete: the chapter is still counted as live, so one is taken off. With 5
                    // live chapters the total becomes 4. A second deletion from the same work in
                    // the same call counts 4 and stores 3.
                    literatureProperties.setChapterTotalNumber(literatureTempNum - 1);
                } else {
                    // Restore: the chapter is not live yet, so one is added. With 5 live chapters
                    // the total becomes 6.
                    literatureProperties.setChapterTotalNumber(literatureTempNum + 1);
                }
                literatureProperties.setUpdateBy(updateBy);
                literatureProperties.setUpdateTime(updateTime);
                // The whole properties object is written back with the new total and the audit
                // fields.
                literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
            }

            // 柔性删除
            if ("1".equals(delFlag) || "0".equals(delFlag)) {

                // 查询主记录数据与事件关联表数据集合
                List<LiteratureEvent> literatureEventList = literatureEventMapper.selectLiteratureKnowledgeEventList2(sourceId, identifier, oldDelFlag);
                // The event links of this chapter are read in the old flag state, so a delete sees
                // the live links and a restore sees the deleted ones.
                if (StringUtils.isNotEmpty(literatureEventList)) {
                    for (int k = 0; k < literatureEventList.size(); k++) {
                        LiteratureEvent obj = literatureEventList.get(k);
                        String literatureEventName = obj.getEventName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        // Delete path. A linked event is cascaded only when nothing else still
                        // refers to it. An unlinked name (one with an empty refSourceIdentifier)
                        // is only collected into the name buffer.
                        if ("1".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // These counts look for other parts and charts of the same work
                                // that still reference this event in the old flag state.
                                int literaturePartEventNum = literaturePartEventMapper.selectLiteraturePartEventNum(sourceId, refSourceIdentifier, oldDelFlag);
                                int chartEventNum = chartEventMapper.selectChartEventNum(sourceId, refSourceIdentifier, oldDelFlag);
                                // Only when both counts are zero is the event treated as owned by
                                // this chapter alone. For example, a chart count of 1 keeps the
                                // event and the link's reference unchanged.
                                if (literaturePartEventNum == 0 && chartEventNum == 0) {
                                    // 主记录数据与事件关联表外键关联事件知识库
                                    literatureEventMapper.updateLiteratureEventRefSourceIdentifierNull(obj.getRid());
                                    eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // Relations of the event are flagged as well, so no live
                                    // relation keeps pointing at a deleted event.
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            } else {
                                //append() 方法是StringBuffer中专门为字符串添加的方法，而且可以连续添加字符串
                                literatureEventBuffer.append(literatureEventName + ";");
                            }
                        }

                        // 还原主记录数据与事件关联表
                        if ("0".equals(delFlag)) {
                            // Restore path. If no event temp row can be found for the reference,
                            // the link's reference is cleared, so the restored chapter does not
                            // point at a missing entry.
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                EventTemp eventTemp = eventTempMapper.selectEventTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (eventTemp == null) {
                                    literatureEventMapper.updateLiteratureEventRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            // On restore every name is collected, whether linked or not. So links
                            // A (linked) and B (unlinked) give "A;B;", while a delete of the same
                            // links gives only "B;".
                            literatureEventBuffer.append(literatureEventName + ";");
                        }
                    }

                    // The event name list is replaced only when something was collected. A delete
                    // in which every link carries a reference leaves the name list as it was
                    // loaded.
                    if (literatureEventBuffer.length() != 0) {
                        literatureTemp.setEventName(literatureEventBuffer.toString());
                    }
                }

                // 查询地理名-古籍文献-时态关联集合
                List<LiteratureGeographical> literatureGeographicalList = literatureGeographicalMapper.selectLiteratureKnowledgeGeographicalList2(sourceId, identifier, oldDelFlag);
                // The geographical links follow the event block step for step: old-flag links, a
                // cascade when the part and chart counts are both zero, and a cleared reference on
                // restore when the temp row is missing.
                if (StringUtils.isNotEmpty(literatureGeographicalList)) {
                    for (int k = 0; k < literatureGeographicalList.size(); k++) {
                        LiteratureGeographical obj = literatureGeographicalList.get(k);
                        String literatureGeographicalName = obj.getGeographicalName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        if ("1".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // Part and chart references to the same place in the old flag
                                // state. Either one being non-zero keeps the place entry.
                                int literaturePartGeographicalNum = literaturePartGeographicalMapper.selectLiteraturePartGeographicalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                int chartGeographicalNum = chartGeographicalMapper.selectChartGeographicalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                // The cascade runs only when no other part or chart of the work
                                // references the place.
                                if (literaturePartGeographicalNum == 0 && chartGeographicalNum == 0) {
                                    // 主记录数据与地理关联表外键关联地理知识库
                                    literatureGeographicalMapper.updateLiteratureGeographicalRefSourceIdentifierNull(obj.getRid());
                                    // Main and temp place rows, then every geographical detail
                                    // table, are flagged with the same sourceId and
                                    // refSourceIdentifier.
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
                                    // Relations of the place are flagged last, as in the event
                                    // cascade.
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            } else {
                                //append() 方法是StringBuffer中专门为字符串添加的方法，而且可以连续添加字符串
                                literatureGeographicalBuffer.append(literatureGeographicalName + ";");
                            }
                        }

                        // 还原主记录数据与地理关联表
                        if ("0".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // On restore, a place reference whose temp row cannot be found is
                                // cleared on the link.
                                GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (geographicalTemp == null) {
                                    // 主记录数据与地理关联表外键关联地理知识库
                                    literatureGeographicalMapper.updateLiteratureGeographicalRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            // Every name is collected on restore, linked or not.
                            literatureGeographicalBuffer.append(literatureGeographicalName + ";");
                        }
                    }

                    // The place name list is replaced only when at least one name was collected.
                    if (literatureGeographicalBuffer.length() != 0) {
                        literatureTemp.setGeographicalName(literatureGeographicalBuffer.toString());
                    }
                }


                // 查询机构-古籍文献-时态关联集合
                List<LiteratureOrg> literatureOrgList = literatureOrgMapper.selectLiteratureKnowledgeOrgList2(sourceId, identifier, oldDelFlag);
                // The organisation links use the same delete/restore pattern as the event and
                // geographical blocks.
                if (StringUtils.isNotEmpty(literatureOrgList)) {
                    for (int k = 0; k < literatureOrgList.size(); k++) {
                        LiteratureOrg obj = literatureOrgList.get(k);
                        String literatureOrgName = obj.getOrganizationName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        if ("1".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // Part and chart references to this organisation. Both must be
                                // zero for the cascade to run.
                                int literaturePartOrgNum = literaturePartOrgMapper.selectLiteraturePartOrgNum(sourceId, refSourceIdentifier, oldDelFlag);
                                int chartOrgNum = chartOrgMapper.selectChartOrgNum(sourceId, refSourceIdentifier, oldDelFlag);
                                if (literaturePartOrgNum == 0 && chartOrgNum == 0) {
                                    // 主记录数据与机构关联表外键关联机构知识库
                                    literatureOrgMapper.updateLiteratureOrgRefSourceIdentifierNull(obj.getRid());
                                    // The main and temp organisation rows and each organisation
                                    // detail table are flagged with the new delete flag.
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
                                    // These two calls pass only the new flag. No prior-flag filter
                                    // and no updateBy or updateTime are supplied, unlike the other
                                    // calls in this cascade.
                                    orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag);
                                    orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag);
                                    orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    // Relations of the organisation are flagged last.
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            } else {
                                //append() 方法是StringBuffer中专门为字符串添加的方法，而且可以连续添加字符串
                                literatureOrgBuffer.append(literatureOrgName + ";");
                            }
                        }

                        // 还原主记录数据与机构关联表
                        if ("0".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // On restore, an organisation reference whose temp row cannot be
                                // found is cleared on the link.
                                OrgTemp orgTemp = orgTempMapper.selectOrgTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (orgTemp == null) {
                                    // 主记录数据与机构关联表外键关联机构知识库
                                    literatureOrgMapper.updateLiteratureOrgRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            // Every organisation name is collected on restore.
                            literatureOrgBuffer.append(literatureOrgName + ";");
                        }
                    }

                    // The organisation name list is replaced only when something was collected.
                    if (literatureOrgBuffer.length() != 0) {
                        literatureTemp.setOrganizationName(literatureOrgBuffer.toString());
                    }
                }


                // 查询人物-古籍文献-时态关联集合
                List<LiteraturePersonal> literaturePersonalList = literaturePersonalMapper.selectLiteratureKnowledgePersonalList2(sourceId, identifier, oldDelFlag);
                // The person links use the same pattern. The check that fills the person name list
                // sits just outside this block, which gives the same result, because an empty list
                // leaves the buffer empty.
                if (StringUtils.isNotEmpty(literaturePersonalList)) {
                    for (int k = 0; k < literaturePersonalList.size(); k++) {
                        LiteraturePersonal obj = literaturePersonalList.get(k);
                        String literaturePersonalName = obj.getPersonalName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        if ("1".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // Part and chart references to this person in the old flag state.
                                int literaturePartPersonalNum = literaturePartPersonalMapper.selectLiteraturePartPersonalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                int chartPersonalNum = chartPersonalMapper.selectChartPersonalNum(sourceId, refSourceIdentifier, oldDelFlag);
                                // The cascade runs only when no other part or chart still refers
                                // to the person.
                                if (literaturePartPersonalNum == 0 && chartPersonalNum == 0) {
                                    // 主记录数据与人物关联表外键关联人物知识库
                                    literaturePersonalMapper.updateLiteraturePersonalRefSourceIdentifierNull(obj.getRid());
                                    // The main and temp person rows and every person detail table
                                    // move to the new flag with the same sourceId and
                                    // refSourceIdentifier.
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
                                    // Relations of the person are flagged last.
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, refSourceIdentifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            } else {
                                //append() 方法是StringBuffer中专门为字符串添加的方法，而且可以连续添加字符串
                                literaturePersonalBuffer.append(literaturePersonalName + ";");
                            }
                        }

                        // 还原主记录数据与人物关联表
                        if ("0".equals(delFlag)) {
                            if (StringUtils.isNotEmpty(refSourceIdentifier)) {
                                // On restore, a person reference whose temp row cannot be found is
                                // cleared on the link.
                                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempBySourceIdAndIdentifier2(sourceId, refSourceIdentifier);
                                if (personalTemp == null) {
                                    // 主记录数据与人物关联表外键关联人物知识库
                                    literaturePersonalMapper.updateLiteraturePersonalRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            // Every person name is collected on restore.
                            literaturePersonalBuffer.append(literaturePersonalName + ";");
                        }
                    }                }

                // The person name list is replaced only when at least one name was collected.
                if (literaturePersonalBuffer.length() != 0) {
                    literatureTemp.setPersonalName(literaturePersonalBuffer.toString());
                }
            }

            // 更新相关信息
            if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                // 古籍文献信息
                literatureMapper.updateBatchLiteratureDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-图谱-时态
                literatureChartMapper.updateBatchLiteratureChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-图谱关联-时态
                literatureChartRefMapper.updateBatchLiteratureChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-类别-时态
                literatureClassificationMapper.updateBatchLiteratureClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-内容摘要信息-时态
                literatureContentMapper.updateBatchLiteratureContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-古今事件-时态
                literatureEventMapper.updateBatchLiteratureEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-古今事件-知识库关联-时态
                literatureEventRefMapper.updateBatchLiteratureEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-地理名-时态
                literatureGeographicalMapper.updateBatchLiteratureGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-地理名-知识库关联-时态
                literatureGeographicalRefMapper.updateBatchLiteratureGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-关键词-时态
                literatureKeywordMapper.updateBatchLiteratureKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-语种-时态
                literatureLanguageMapper.updateBatchLiteratureLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-文献附注-时态
                literatureNotesMapper.updateBatchLiteratureNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-机构名-时态
                literatureOrgMapper.updateBatchLiteratureOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-机构名-关联知识库-时态
                literatureOrgRefMapper.updateBatchLiteratureOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-其他-题名-时态
                literatureOtherTitleMapper.updateBatchLiteratureOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-并列题名-时态
                literatureParallelTitleMapper.updateBatchLiteratureParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-人物-时态
                literaturePersonalMapper.updateBatchLiteraturePersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-人物-知识库关联-时态
                literaturePersonalRefMapper.updateBatchLiteraturePersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // 古籍文献-部分信息-时态
                literaturePartMapper.updateBatchLiteraturePartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);

                // The chapter row is written last, with the new flag and any name lists set above.
                // Flag "2" skips the chapter count and the knowledge cascades, but it still moves
                // the literature record and every child table listed above to "2".
                literatureTemp.setDelFlag(delFlag);
                literatureTemp.setUpdateBy(updateBy);
                literatureTemp.setUpdateTime(updateTime);
                // Full-row update through the mapper, so the name lists rebuilt above are saved
                // together with the flag.
                literatureTempMapper.updateLiteratureTemp(literatureTemp);
            }


        }

        // Success is returned only after every listed chapter has been processed without an
        // exception.
        return AjaxResult.success();
    }

    @Override
    public int deleteBatchLiteratureTempBySourceId(String sourceId) {
        // Forwards the sourceId unchanged. Rows are matched by sourceId only, so this reaches
        // every chapter of the work.
        return literatureTempMapper.deleteBatchLiteratureTempBySourceId(sourceId);
    }

    @Override
    public int deleteBatchLiteratureTempBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Narrows the mapper call to the single chapter named by sourceId and identifier.
        return literatureTempMapper.deleteBatchLiteratureTempBySourceIdAndIdentifier(sourceId,identifier);
    }

    /**
     * 批量删除或还原篇章
     *
     * @param literatureTemp
     * @return
     */
    @Override
    public AjaxResult deleteOrRevertLiteratureTempByIds(LiteratureTemp literatureTemp) {

        // The chapters named in the probe object are loaded, so their release state can be checked
        // before the status changes.
        List<LiteratureTemp> list = literatureTempMapper.selectLiteratureTempByIds(literatureTemp);
        // 删除在线的文献则提示
        if ("1".equals(literatureTemp.getDelFlag())) {
            // Counts the chapters that are still released (isRelease "0"). The check applies only
            // when the request deletes (delFlag "1").
            Long count = list.stream().filter(item -> "0".equals(item.getIsRelease())).count();
            // The comparison holds for any count of 1 or more. For example, two released chapters
            // in the list block the whole request, and nothing is changed.
            if(new Long("0").compareTo(count) < 0){
                return AjaxResult.error("不能删除已上架的古籍篇章信息,请先做下架操作!");
            }
        }
        // 删除或还原篇章
        this.literatureTempMapper.updateLiteratureTempStatus(literatureTemp);

        // Restores, and deletes of fully withdrawn chapters, always end here with success.
        return AjaxResult.success();
    }

    /**
     * 清空回收站
     * @return 结果
     */
    @Override
    public int cleanRecycleBin() {
        // 删除全部篇章
        return this.literatureTempMapper.deleteLiteratureTempByIds(null);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult onlineOrOffline(String rids, String isRelease, Integer type, String updateBy) throws Exception {
        // rids is comma-separated. Each rid must name an existing chapter, because both loops call
        // getters on the loaded row straight away.
        String[] ridArray = Convert.toStrArray(rids);

        // First pass: validation only. It stops at the first chapter whose parent is missing or
        // not released, and nothing is written.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < ridArray.length; i++) {
            String rid = ridArray[i];
            LiteratureTemp literatureTemp = literatureTempMapper.selectLiteratureTempById(rid);
            // The parent work must have a live properties row for either direction, release or
            // withdraw.
            LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(literatureTemp.getSourceId(),"0");
            if (literatureProperties == null) {
                stringBuffer.append("古籍【" + literatureTemp.getSourceName() + "】不存在！");
                break;
            }

            // A chapter can be released ("0") only when its parent work is released. A parent with
            // isRelease "1" produces the not-released warning.
            if ("0".equals(isRelease) && "1".equals(literatureProperties.getIsRelease())) {
                stringBuffer.append("古籍【" + literatureTemp.getSourceName() + "】未上架！");
                break;
            }
        }

        // Any validation message returns a warning before the write pass starts.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }

        // One timestamp is shared by every row changed in this call.
        Date nowDate = new Date();
        for (int i = 0; i < ridArray.length; i++) {
            String rid = ridArray[i];
            // The chapter is loaded again in the write pass. The rows loaded during validation are
            // not reused.
            LiteratureTemp literatureTemp = literatureTempMapper.selectLiteratureTempById(rid);

            // Release path. This block and the withdraw block are independent, so an isRelease
            // value other than "0" or "1" passes validation and changes nothing.
            if ("0".equals(isRelease)) {

                // 古籍篇章表
                literatureTemp.setIsRelease(isRelease);
                // The chapter's audit fields are set before the full-row update.
                literatureTemp.setUpdateBy(updateBy);
                literatureTemp.setUpdateTime(nowDate);
                // The chapter row is saved with the new release state before the literature record
                // and the index are updated.
                literatureTempMapper.updateLiteratureTemp(literatureTemp);

                // 古籍基础文献表
                literatureMapper.updateLiteratureTempIsRelease(literatureTemp.getSourceId(), literatureTemp.getIdentifier(), isRelease, updateBy, nowDate);

                // 古籍篇章Lucene索引
                LuceneIndexUtil.updateIndex("gjk_literature_temp",literatureTemp,indexWriter);

                // 整卷篇章：上架
                if (type == 2) {
                    // 人物/事件/地点/机构-【上架】处理
                    List<PersonalTemp> personalTemps = personalTempMapper.selectLiteraturePersonalKnowledgeList(literatureTemp.getSourceId(), literatureTemp.getIdentifier());
                    // Only persons still unreleased ("1") are switched to released, in the temp
                    // row and in the matching main row. Persons that are already released keep
                    // their rows and timestamps.
                    for (int j = 0; j < personalTemps.size(); j++) {
                        PersonalTemp personalTemp = personalTemps.get(j);
                        if ("1".equals(personalTemp.getIsRelease())) {
                            personalTemp.setIsRelease(isRelease);
                            personalTemp.setUpdateBy(updateBy);
                            personalTemp.setUpdateTime(nowDate);
                            personalTempMapper.updatePersonalTemp(personalTemp);
                            // The main person row is found by the temp row's sourceId and
                            // identifier, and a match is expected for every unreleased temp row.
                            Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(),personalTemp.getIdentifier());
                            personal.setIsRelease(isRelease);
                            personal.setUpdateBy(updateBy);
                            personal.setUpdateTime(nowDate);
                            personalMapper.updatePersonal(personal);
                        }
                    }
                    // The whole list, including rows that were already released, is queued for
                    // asynchronous index sync. The call does not wait for the indexing to finish.
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_personal_temp", personalTemps, indexWriter));

                    // Places are handled the same way: the unreleased ones are switched in temp
                    // and main, then the full list is queued for index sync.
                    List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectLiteratureGeographicalKnowledgeList(literatureTemp.getSourceId(),literatureTemp.getIdentifier());
                    for (int j = 0; j < geographicalTemps.size(); j++) {
                        GeographicalTemp geographicalTemp = geographicalTemps.get(j);
                        if ("1".equals(geographicalTemp.getIsRelease())) {
                            geographicalTemp.setIsRelease(isRelease);
                            geographicalTemp.setUpdateBy(updateBy);
                            geographicalTemp.setUpdateTime(nowDate);
                            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
                            // The main place row is looked up by the temp row's pair, and one is
                            // expected to exist.
                            Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(),geographicalTemp.getIdentifier());
                            geographical.setIsRelease(isRelease);
                            geographical.setUpdateBy(updateBy);
                            geographical.setUpdateTime(nowDate);
                            geographicalMapper.updateGeographical(geographical);
                        }
                    }
                    // Queued index sync of every place linked to the chapter.
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_geographical_temp", geographicalTemps, indexWriter));

                    // Events are handled the same way as persons and places.
                    List<EventTemp> eventTemps = eventTempMapper.selectLiteratureEventKnowledgeList(literatureTemp.getSourceId(),literatureTemp.getIdentifier());
                    for (int j = 0; j < eventTemps.size(); j++) {
                        EventTemp eventTemp = eventTemps.get(j);
                        if ("1".equals(eventTemp.getIsRelease())) {
                            eventTemp.setIsRelease(isRelease);
                            eventTemp.setUpdateBy(updateBy);
                            eventTemp.setUpdateTime(nowDate);
                            eventTempMapper.updateEventTemp(eventTemp);
                            // The main event row is looked up by the temp row's pair, and one is
                            // expected to exist.
                            Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(),eventTemp.getIdentifier());
                            event.setIsRelease(isRelease);
                            event.setUpdateBy(updateBy);
                            event.setUpdateTime(nowDate);
                            eventMapper.updateEvent(event);
                        }
                    }
                    // Queued index sync of every event linked to the chapter.
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_event_temp", eventTemps, indexWriter));

                    // Organisations are handled the same way as the other knowledge types.
                    List<OrgTemp> orgTemps = orgTempMapper.selectLiteratureOrgKnowledgeList(literatureTemp.getSourceId(),literatureTemp.getIdentifier());
                    for (int j = 0; j < orgTemps.size(); j++) {
                        OrgTemp orgTemp = orgTemps.get(j);
                        if ("1".equals(orgTemp.getIsRelease())) {
                            orgTemp.setIsRelease(isRelease);
                            orgTemp.setUpdateBy(updateBy);
                            orgTemp.setUpdateTime(nowDate);
                            orgTempMapper.updateOrgTemp(orgTemp);
                            // The main organisation row is looked up by the temp row's pair, and
                            // one is expected to exist.
                            Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(),orgTemp.getIdentifier());
                            org.setIsRelease(isRelease);
                            org.setUpdateBy(updateBy);
                            org.setUpdateTime(nowDate);
                            orgMapper.updateOrg(org);
                        }
                    }
                    // Queued index sync of every organisation linked to the chapter.
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_org_temp", orgTemps, indexWriter));
                }

            }
            // Withdraw path. The chapter, the literature record, the chapter's index document and
            // every linked knowledge entry are all taken down, with no type check.
            if ("1".equals(isRelease)) {
                // 下架篇章及人物、事件、地理、机构时态数据
                literatureTemp.setIsRelease(isRelease);
                // Audit fields for the withdrawn chapter. They use the same shared timestamp.
                literatureTemp.setUpdateBy(updateBy);
                literatureTemp.setUpdateTime(nowDate);
                // The chapter row is saved before the literature record and the index.
                literatureTempMapper.updateLiteratureTemp(literatureTemp);
                // The literature record follows the chapter's new release state.
                literatureMapper.updateLiteratureTempIsRelease(literatureTemp.getSourceId(), literatureTemp.getIdentifier(), isRelease,updateBy, nowDate);
                // 删除古籍篇章Lucene索引
                LuceneIndexUtil.deleteIndexByRid("gjk_literature_temp", literatureTemp.getRid(), indexWriter);

                // 下架时态人物数据
                personalTempMapper.updatePersonalTempIsReleaseBySourceIdAndLiteratureIdentifier(literatureTemp.getSourceId(),literatureTemp.getIdentifier(),isRelease);
                // Temp and main person rows linked to the chapter are flagged in bulk. The list is
                // then read again only to collect rids and identifiers for the index.
                personalMapper.updatePersonalIsReleaseBySourceIdAndLiteratureIdentifier(literatureTemp.getSourceId(),literatureTemp.getIdentifier(),isRelease);
                List<PersonalTemp> personalTemps = personalTempMapper.selectLiteraturePersonalKnowledgeList(literatureTemp.getSourceId(), literatureTemp.getIdentifier());
                // An empty list skips both the index deletion and the relation withdrawal.
                if (personalTemps.size()>0) {
                    // The rids remove the person documents from the index. The identifiers then
                    // drive the relation withdrawal in the helper below.
                    List<String> personalRidList = personalTemps.stream().map(item -> item.getRid()).collect(Collectors.toList());
                    LuceneIndexUtil.deleteIndexByRids("zsk_personal_temp", personalRidList, indexWriter);
                    List<String> identifiers = personalTemps.stream().map(item -> item.getIdentifier()).collect(Collectors.toList());
                    // Withdraws the relation rows and relation index documents in which these
                    // persons are the source or the target.
                    deleteLiteratureKnowledgeRelation(literatureTemp.getSourceId(), identifiers, indexWriter);
                }

                // 下架时态地理数据
                geographicalTempMapper.updateGeographicalTempIsReleaseBySourceIdAndLiteratureIdentifier(literatureTemp.getSourceId(),literatureTemp.getIdentifier(),isRelease);
                // The same bulk withdrawal is applied to the places linked to the chapter.
                geographicalMapper.updateGeographicalIsReleaseBySourceIdAndLiteratureIdentifier(literatureTemp.getSourceId(),literatureTemp.getIdentifier(),isRelease);
                List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectLiteratureGeographicalKnowledgeList(literatureTemp.getSourceId(), literatureTemp.getIdentifier());
                // Skipped when the chapter has no linked places.
                if (geographicalTemps.size()>0) {
                    List<String> geographicalRidList = geographicalTemps.stream().map(item -> item.getRid()).collect(Collectors.toList());
                    LuceneIndexUtil.deleteIndexByRids("zsk_geographical_temp", geographicalRidList, indexWriter);
                    List<String> identifiers = geographicalTemps.stream().map(item -> item.getIdentifier()).collect(Collectors.toList());
                    // Relations touching the withdrawn places are withdrawn too.
                    deleteLiteratureKnowledgeRelation(literatureTemp.getSourceId(), identifiers, indexWriter);
                }

                // 下架时态事件数据
                eventTempMapper.updateEventTempIsReleaseBySourceIdAndLiteratureIdentifier(literatureTemp.getSourceId(),literatureTemp.getIdentifier(),isRelease);
                // The same bulk withdrawal is applied to the events linked to the chapter.
                eventMapper.updateEventIsReleaseBySourceIdAndLiteratureIdentifier(literatureTemp.getSourceId(),literatureTemp.getIdentifier(),isRelease);
                List<EventTemp> eventTemps = eventTempMapper.selectLiteratureEventKnowledgeList(literatureTemp.getSourceId(), literatureTemp.getIdentifier());
                // Skipped when the chapter has no linked events.
                if (eventTemps.size()>0) {
                    List<String> eventRidList = eventTemps.stream().map(item -> item.getRid()).collect(Collectors.toList());
                    LuceneIndexUtil.deleteIndexByRids("zsk_event_temp", eventRidList, indexWriter);
                    List<String> identifiers = eventTemps.stream().map(item -> item.getIdentifier()).collect(Collectors.toList());
                    // Relations touching the withdrawn events are withdrawn too.
                    deleteLiteratureKnowledgeRelation(literatureTemp.getSourceId(), identifiers, indexWriter);
                }

                // 下架时态机构数据
                orgTempMapper.updateOrgTempIsReleaseBySourceIdAndLiteratureIdentifier(literatureTemp.getSourceId(),literatureTemp.getIdentifier(),isRelease);
                // The same bulk withdrawal is applied to the organisations linked to the chapter.
                orgMapper.updateOrgIsReleaseBySourceIdAndLiteratureIdentifier(literatureTemp.getSourceId(),literatureTemp.getIdentifier(), isRelease);
                List<OrgTemp> orgTemps = orgTempMapper.selectLiteratureOrgKnowledgeList(literatureTemp.getSourceId(), literatureTemp.getIdentifier());
                // Skipped when the chapter has no linked organisations.
                if (orgTemps.size()>0) {
                    List<String> orgRidList = orgTemps.stream().map(item -> item.getRid()).collect(Collectors.toList());
                    LuceneIndexUtil.deleteIndexByRids("zsk_org_temp", orgRidList, indexWriter);
                    List<String> identifiers = orgTemps.stream().map(item -> item.getIdentifier()).collect(Collectors.toList());
                    // Relations touching the withdrawn organisations are withdrawn too.
                    deleteLiteratureKnowledgeRelation(literatureTemp.getSourceId(), identifiers, indexWriter);
                }
            }
        }

        // Success is returned only after every rid has been handled without an exception.
        return AjaxResult.success();
    }


    /**
     * Removes index documents for relations of the given knowledge. A document is removed when
     * tableName is zsk_relation and its source (refSourceId_keyword and sourceId) or its target
     * (refTargetSourceId_keyword and targetSourceId) is sourceId and one of the given identifiers.
     */
    private void deleteLiteratureKnowledgeRelation(String sourceId, List<String> identifiers, IndexWriter indexWriter) {
        // A null or empty list does nothing: no relation rows are flagged and no index query is
        // built.
        if (identifiers != null && identifiers.size() > 0) {

            BooleanQuery.Builder query = new BooleanQuery.Builder();
            // The outer query requires the relation table tag and the inner disjunction, so
            // documents from other tables are never deleted.
            query.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);

            // The inner builder gets only SHOULD clauses, two for each identifier, so a document
            // must match at least one of them. The identifiers p1 and p2 give four clauses.
            BooleanQuery.Builder inIdentifierQuery = new BooleanQuery.Builder();

            for (String identifier : identifiers) {
                // 下架关系表
                relationMapper.updateBatchRelationIsReleaseBySourceIdAndIdentifier(sourceId, identifier, "1");
                // Source side: the document's reference source must be this work, and its source
                // must be the identifier.
                BooleanQuery.Builder asSourceQuery = new BooleanQuery.Builder();
                asSourceQuery.add(new TermQuery(new Term("refSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                asSourceQuery.add(new TermQuery(new Term("sourceId",identifier)), BooleanClause.Occur.MUST);
                // Target side: the same test applied to the target fields.
                BooleanQuery.Builder asTargetQuery = new BooleanQuery.Builder();
                asTargetQuery.add(new TermQuery(new Term("refTargetSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                asTargetQuery.add(new TermQuery(new Term("targetSourceId",identifier)), BooleanClause.Occur.MUST);
                inIdentifierQuery.add(asSourceQuery.build(), BooleanClause.Occur.SHOULD);
                inIdentifierQuery.add(asTargetQuery.build(), BooleanClause.Occur.SHOULD);
            }
            // The disjunction is added as a required clause next to the table filter.
            query.add(inIdentifierQuery.build(), BooleanClause.Occur.MUST);
            // One delete call removes every matching relation document for the whole identifier
            // list.
            LuceneIndexUtil.deleteIndexByMoreCondition(query.build(), indexWriter);
        }
    }

    private void handleLiteratureKnowledgeIsRelease(String sourceId, String identifier, String isRelease) {
        // 更新时态人物数据上下架状态
        personalTempMapper.updatePersonalTempIsReleaseBySourceIdAndLiteratureIdentifier(sourceId,identifier,isRelease);
        personalMapper.updatePersonalIsReleaseBySourceIdAndLiteratureIdentifier(sourceId,identifier,isRelease);

        // 更新时态地理数据上下架状态
        geographicalTempMapper.updateGeographicalTempIsReleaseBySourceIdAndLiteratureIdentifier(sourceId,identifier,isRelease);
        geographicalMapper.updateGeographicalIsReleaseBySourceIdAndLiteratureIdentifier(sourceId,identifier,isRelease);

        // 更新时态事件数据上下架状态
        eventTempMapper.updateEventTempIsReleaseBySourceIdAndLiteratureIdentifier(sourceId,identifier,isRelease);
        eventMapper.updateEventIsReleaseBySourceIdAndLiteratureIdentifier(sourceId,identifier,isRelease);

        // 更新时态机构数据上下架状态
        orgTempMapper.updateOrgTempIsReleaseBySourceIdAndLiteratureIdentifier(sourceId,identifier,isRelease);
        orgMapper.updateOrgIsReleaseBySourceIdAndLiteratureIdentifier(sourceId,identifier, isRelease);
    }

    @Override
    public int saveOrderNum(String ids) {
        // ids is a JSON array parsed by fastjson into chapter objects, for example
        // [{"rid":"a","orderNum":1}], and properties are mapped by name.
        List<LiteratureTemp> literatureTemps = JSONObject.parseArray(ids, LiteratureTemp.class);
        // The whole list goes to one mapper call, which returns its affected-row count.
        return this.literatureTempMapper.saveOrderNum(literatureTemps);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult saveEditNumber(Map<String, Object> paramMap, String updateBy) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        String rid = Convert.toStr(paramMap.get("rid"));
        // A missing rid gives a warning, and no row is read or written.
        if (StringUtils.isNull(rid)) {
            stringBuffer.append("请选择要操作的记录！");
        }

        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }

        Date updateTime = new Date();
        // The chapter must exist, because setters are called on it directly.
        LiteratureTemp literatureTemp = literatureTempMapper.selectLiteratureTempById(rid);
        // Each counter is overwritten only when its snake_case key is present. For example,
        // {"rid":"r1","click_num":"10"} changes only clickNum, to 10.
        if (StringUtils.isNotNull(paramMap.get("hot_order_num"))) {
            literatureTemp.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("click_num"))) {
            literatureTemp.setClickNum(Convert.toInt(paramMap.get("click_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("order_num"))) {
            literatureTemp.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("collect_num"))) {
            literatureTemp.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
        }
        literatureTemp.setUpdateBy(updateBy);
        literatureTemp.setUpdateTime(updateTime);
        // The chapter row is saved before the index is rewritten, so the index reflects the saved
        // counters.
        literatureTempMapper.updateLiteratureTemp(literatureTemp);

        // 修改古籍篇章Lucene索引信息
        LuceneIndexUtil.updateIndex("gjk_literature_temp", literatureTemp, indexWriter);

        // The literature record with the same sourceId and identifier gets the same counters and
        // the same updateTime. A matching record is expected to exist.
        Literature literature = this.literatureMapper.selectLiteratureBySourceIdAndIdentifier2(literatureTemp.getSourceId(), literatureTemp.getIdentifier());
        if (StringUtils.isNotNull(paramMap.get("hot_order_num"))) {
            literature.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("click_num"))) {
            literature.setClickNum(Convert.toInt(paramMap.get("click_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("order_num"))) {
            literature.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        }
        if (StringUtils.isNotNull(paramMap.get("collect_num"))) {
            literature.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
        }
        literature.setUpdateBy(updateBy);
        literature.setUpdateTime(updateTime);
        // Full-row update of the literature record, which mirrors the chapter's counters.
        literatureMapper.updateLiterature(literature);

        return AjaxResult.success();
    }

    @Override
    public int updateLiteratureTempSourceNameBySourceId(String sourceName, String sourceId) {
        // Renames the work on every chapter row that has this sourceId.
        return this.literatureTempMapper.updateLiteratureTempSourceNameBySourceId(sourceName,sourceId);
    }

    @Override
    public Integer selectLiteratureTempCountBySourceIdAndDelFlag(String sourceId, String delFlag) {
        // The count is taken per work and flag. The delete workflow uses the same mapper call for
        // flag "0".
        return this.literatureTempMapper.selectLiteratureTempCountBySourceIdAndDelFlag(sourceId,delFlag);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy, Date updateTime) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        String[] ridArr = Convert.toStrArray(rids);

        // An empty rid list is rejected with a warning before any row is read.
        if (StringUtils.isEmpty(ridArr)) {
            stringBuffer.append("请选择要操作的记录！");
        }

        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }

        for (int i = 0; i < ridArr.length; i++) {
            String rid = ridArr[i];
            // Each rid must name an existing chapter, because setters are called on it straight
            // away.
            LiteratureTemp literatureTemp = literatureTempMapper.selectLiteratureTempById(rid);
            // 推荐或取消推荐
            literatureTemp.setIsHot(type);
            literatureTemp.setUpdateBy(updateBy);
            literatureTemp.setUpdateTime(updateTime);
            literatureTempMapper.updateLiteratureTemp(literatureTemp);

            // The matching literature record gets the same hot flag and audit fields, so the
            // chapter and the literature record agree.
            Literature literature = this.literatureMapper.selectLiteratureBySourceIdAndIdentifier2(literatureTemp.getSourceId(), literatureTemp.getIdentifier());
            literature.setIsHot(type);
            literature.setUpdateBy(updateBy);
            literature.setUpdateTime(updateTime);
            this.literatureMapper.updateLiterature(literature);
        }

        // Returned after every rid has been updated. An exception rolls back all of them.
        return AjaxResult.success();
    }

    /**
     * 查询推荐篇章列表
     *
     * @param literatureTemp
     * @return
     */
    @Override
    public List<LiteratureTemp> selectLiteratureTempSuggestList(LiteratureTemp literatureTemp) {
        // Passes the probe object through to the mapper's recommended-list statement.
        return this.literatureTempMapper.selectLiteratureTempSuggestList(literatureTemp);
    }

    @Override
    public LiteratureTemp selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag) {
        // The same lookup the restore check uses to find an existing chapter with this sourceId
        // and identifier in the given flag state.
        return this.literatureTempMapper.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag);
    }


}

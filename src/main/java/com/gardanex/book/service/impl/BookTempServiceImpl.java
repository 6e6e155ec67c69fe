/*
 * Manages chapter-level book records (BookTemp rows) and keeps the matching Book rows, the
 * chapter's linked knowledge entries (persons, places, events, organizations) and the Lucene index
 * in step with them. Simple reads and writes pass straight to the matching mapper. The multi-step
 * operations are release switching, soft delete and restore, counters, order and the hot flag.
 * They load a BookTemp by rid, find its Book by sourceId plus identifier, change both, and then
 * update or delete documents through the shared IndexWriter. Those operations run in a transaction
 * that rolls back on any exception, and most of them check their input first, returning a warning
 * AjaxResult before any write when a check fails.
 */
package com.gardanex.book.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookEvent;
import com.gardanex.book.domain.BookGeographical;
import com.gardanex.book.domain.BookOrg;
import com.gardanex.book.domain.BookPersonal;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.mapper.BookChartMapper;
import com.gardanex.book.mapper.BookChartRefMapper;
import com.gardanex.book.mapper.BookClassificationMapper;
import com.gardanex.book.mapper.BookContentMapper;
import com.gardanex.book.mapper.BookContributorMapper;
import com.gardanex.book.mapper.BookEventMapper;
import com.gardanex.book.mapper.BookEventRefMapper;
import com.gardanex.book.mapper.BookGeographicalMapper;
import com.gardanex.book.mapper.BookGeographicalRefMapper;
import com.gardanex.book.mapper.BookKeywordMapper;
import com.gardanex.book.mapper.BookLanguageMapper;
import com.gardanex.book.mapper.BookMapper;
import com.gardanex.book.mapper.BookNotesMapper;
import com.gardanex.book.mapper.BookOrgMapper;
import com.gardanex.book.mapper.BookOrgRefMapper;
import com.gardanex.book.mapper.BookOtherTitleMapper;
import com.gardanex.book.mapper.BookParallelTitleMapper;
import com.gardanex.book.mapper.BookPartChartMapper;
import com.gardanex.book.mapper.BookPartChartRefMapper;
import com.gardanex.book.mapper.BookPartContentMapper;
import com.gardanex.book.mapper.BookPartEventMapper;
import com.gardanex.book.mapper.BookPartEventRefMapper;
import com.gardanex.book.mapper.BookPartGeographicalMapper;
import com.gardanex.book.mapper.BookPartGeographicalRefMapper;
import com.gardanex.book.mapper.BookPartMapper;
import com.gardanex.book.mapper.BookPartOrgMapper;
import com.gardanex.book.mapper.BookPartOrgRefMapper;
import com.gardanex.book.mapper.BookPartPersonalMapper;
import com.gardanex.book.mapper.BookPartPersonalRefMapper;
import com.gardanex.book.mapper.BookPersonalMapper;
import com.gardanex.book.mapper.BookPersonalRefMapper;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.book.mapper.BookTempMapper;
import com.gardanex.book.mapper.BookVolumeFileMapper;
import com.gardanex.book.mapper.BookVolumeMapper;
import com.gardanex.book.service.IBookTempService;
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
import com.gardanex.common.utils.uuid.IdUtils;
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
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;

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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 基础文献Service业务层处理
 * 
 */
@Service("bookTempServiceImpl")
public class BookTempServiceImpl implements IBookTempService
{
    /**
     * Reads and writes the chapter rows this service is built around; every multi-step method
     * loads its working BookTemp through this mapper by rid before it touches the Book, knowledge
     * or index data.
     */
    @Autowired
    private BookTempMapper bookTempMapper;
    /**
     * Looked up by sourceId with delFlag "0" to confirm that the owning book still exists before
     * release or restore, and used to store the recomputed chapter total after a delete or
     * restore.
     */
    @Autowired
    private BookPropertiesMapper bookPropertiesMapper;
    /**
     * Holds the Book row that mirrors each BookTemp; it is found by the temp row's sourceId plus
     * identifier, and counters, the hot flag, counts and release state written to the temp row are
     * copied to it.
     */
    @Autowired
    private BookMapper bookMapper;
    @Autowired
    private BookVolumeMapper bookVolumeMapper;
    @Autowired
    private BookVolumeFileMapper bookVolumeFileMapper;
    @Autowired
    private ChartTempMapper chartTempMapper;
    /**
     * Counts a chapter's chart links with delFlag "0" to fill relationTableNumber during release,
     * and takes part in the soft-delete cascade of book-side tables.
     */
    @Autowired
    private BookChartMapper bookChartMapper;
    @Autowired
    private BookChartRefMapper bookChartRefMapper;
    @Autowired
    private ChartMapper chartMapper;
    @Autowired
    private BookClassificationMapper bookClassificationMapper;
    @Autowired
    private BookContentMapper bookContentMapper;
    @Autowired
    private BookContributorMapper bookContributorMapper;
    @Autowired
    private BookEventRefMapper bookEventRefMapper;
    @Autowired
    private BookEventMapper bookEventMapper;
    @Autowired
    private BookGeographicalRefMapper bookGeographicalRefMapper;
    @Autowired
    private BookGeographicalMapper bookGeographicalMapper;
    @Autowired
    private BookKeywordMapper bookKeywordMapper;
    @Autowired
    private BookLanguageMapper bookLanguageMapper;
    @Autowired
    private BookNotesMapper bookNotesMapper;
    @Autowired
    private BookOrgRefMapper bookOrgRefMapper;
    @Autowired
    private BookOrgMapper bookOrgMapper;
    @Autowired
    private BookOtherTitleMapper bookOtherTitleMapper;
    @Autowired
    private BookParallelTitleMapper bookParallelTitleMapper;
    @Autowired
    private BookPartMapper bookPartMapper;
    @Autowired
    private BookPartChartMapper bookPartChartMapper;
    @Autowired
    private BookPartChartRefMapper bookPartChartRefMapper;
    @Autowired
    private BookPartContentMapper bookPartContentMapper;
    /**
     * The bookPart*Mapper fields for events, places, organizations and persons are used in the
     * delete path to count how many book parts still point at a knowledge entry under the old
     * flag; a count above zero keeps that entry from being cascaded.
     */
    @Autowired
    private BookPartEventMapper bookPartEventMapper;
    @Autowired
    private BookPartEventRefMapper bookPartEventRefMapper;
    @Autowired
    private BookPartGeographicalMapper bookPartGeographicalMapper;
    @Autowired
    private BookPartGeographicalRefMapper bookPartGeographicalRefMapper;
    @Autowired
    private BookPartOrgMapper bookPartOrgMapper;
    @Autowired
    private BookPartOrgRefMapper bookPartOrgRefMapper;
    @Autowired
    private BookPartPersonalMapper bookPartPersonalMapper;
    @Autowired
    private BookPartPersonalRefMapper bookPartPersonalRefMapper;
    @Autowired
    private BookPersonalRefMapper bookPersonalRefMapper;
    @Autowired
    private BookPersonalMapper bookPersonalMapper;

    /**
     * Source-link tables per knowledge kind; they join the cascade when an event, place,
     * organization or person that no part or chart still uses is soft-deleted with its chapter.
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
     * One IndexWriter is shared by every index update and delete in this class, including the
     * tasks handed to AsyncLuceneManager; the first argument of each LuceneIndexUtil call names
     * the table the documents belong to, such as "tsk_book_temp" or "zsk_personal_temp".
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * Each knowledge kind has a temp mapper and a main mapper (persons here, then events,
     * organizations and places below); release and delete code writes both of them so that the
     * pair keeps the same flags.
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
     * The chart*Mapper counts work like the bookPart ones: a knowledge entry that a chart still
     * references under the old flag is not cascaded when a chapter is deleted.
     */
    @Autowired
    private ChartEventMapper chartEventMapper;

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
     * Relation rows between knowledge entries; the soft-delete cascade changes their delFlag, and
     * unpublishing changes their isRelease together with the matching "zsk_relation" index
     * documents.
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
     * 查询基础文献
     * 
     * @param rid 基础文献ID
     * @return 基础文献
     */
    @Override
    public BookTemp selectBookTempById(String rid)
    {
        // Returns what the mapper yields for this rid; the multi-step methods below use this same
        // lookup and call setters on the result directly, so the rids they receive must exist.
        return bookTempMapper.selectBookTempById(rid);
    }

    /**
     * 查询基础文献列表
     * 
     * @param bookTemp 基础文献
     * @return 基础文献
     */
    @Override
    public List<BookTemp> selectBookTempList(BookTemp bookTemp)
    {
        // The non-null fields of bookTemp act as the query criteria, as far as the mapper query
        // reads them.
        return bookTempMapper.selectBookTempList(bookTemp);
    }

    /**
     * 查询基础文献列表
     *
     * @param bookTemp 基础文献
     * @return 基础文献
     */
    @Override
    public List<BookTemp> selectAdminBookTempList(BookTemp bookTemp)
    {
        // Takes the same criteria object as selectBookTempList but runs the mapper's admin query
        // instead.
        return bookTempMapper.selectAdminBookTempList(bookTemp);
    }

    /**
     * 新增基础文献
     * 
     * @param bookTemp 基础文献
     * @return 结果
     */
    @Override
    public int insertBookTemp(BookTemp bookTemp)
    {
        // A fresh simple UUID replaces any rid the caller set, so an incoming id is never
        // inserted, and the caller can read the new id from the same object after the call.
        bookTemp.setRid(IdUtils.simpleUUID());
        // Only createTime is stamped here; updateTime and the other audit fields stay as the
        // caller passed them.
        bookTemp.setCreateTime(DateUtils.getNowDate());
        return bookTempMapper.insertBookTemp(bookTemp);
    }

    /**
     * 修改基础文献
     * 
     * @param bookTemp 基础文献
     * @return 结果
     */
    @Override
    public int updateBookTemp(BookTemp bookTemp)
    {
        // Only updateTime is stamped; the mapper query decides how null fields on the object are
        // written.
        bookTemp.setUpdateTime(DateUtils.getNowDate());
        return bookTempMapper.updateBookTemp(bookTemp);
    }

    /**
     * 批量删除基础文献
     * 
     * @param ids 需要删除的基础文献ID
     * @return 结果
     */
    @Override
    public int deleteBookTempByIds(String ids)
    {
        // The ids string is split into an array by Convert.toStrArray and removed in one mapper
        // call; the count returned is the mapper's result.
        return bookTempMapper.deleteBookTempByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除基础文献信息
     * 
     * @param rid 基础文献ID
     * @return 结果
     */
    @Override
    public int deleteBookTempById(String rid)
    {
        // Removes one temp row by rid; unlike the delFlag cascade further down, this does not
        // change the Book, the knowledge links or the index.
        return bookTempMapper.deleteBookTempById(rid);
    }

    /**
     * 基础文献统计
     *
     * @return 结果
     */
    @Override
    public List<Map<String, Object>> selectBookTempLanguageCount() {
        // Passes through the mapper's per-language aggregate; each map holds one result row as the
        // mapper returns it.
        return bookTempMapper.selectBookTempLanguageCount();
    }

    @Override
    public List<String> selectIdList() {
        // Returns the rid list as selected by the mapper, without filtering here.
        return bookTempMapper.selectIdList();
    }

    @Override
    public List<BookTemp> selectBookTempListByIds(String rids) {
        // Splits rids the same way as deleteBookTempByIds, then reads all the matching rows in one
        // batch select.
        return bookTempMapper.selectBookTempListByIds(Convert.toStrArray(rids));
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public int deleteOrRevertBookTempByIds(String ids, String delFlag) {
        // The mapper receives a single map in which key "ids" holds the split id array and key
        // "delFlag" holds the flag to set, so these key names must match the parameter names the
        // mapper query uses.
        Map<String, Object> param = new HashMap<>();
        param.put("ids",Convert.toStrArray(ids));
        param.put("delFlag",delFlag);
        // Only the temp rows change here; unlike
        // updateBatchBookTempDelFlagBySourceIdsAndIdentifiersAndDelFlag, this leaves the Book
        // rows, knowledge entries, chapter totals and index as they are.
        return bookTempMapper.deleteOrRevertBookTempByIds(param);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public int saveOrderNum(String ids) {
        List<BookTemp> bookTemps = new ArrayList<>();
        // ids is parsed as a JSON array of objects, not as a separated list; for example
        // [{"rid":"a","orderNum":3},{"rid":"b"}] gives two BookTemp objects, a with orderNum 3 and
        // b with only its rid set.
        JSONArray jsonArray = JSONArray.parseArray(ids);
        for(int i=0;i<jsonArray.size();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            BookTemp bookTemp = new BookTemp();
            bookTemp.setRid(jsonObject.getString("rid"));
            // getInteger returns null when the key is missing, so the setter is skipped and the
            // object keeps the field's default value.
            if(jsonObject.getInteger("orderNum")!=null){
                bookTemp.setOrderNum(jsonObject.getInteger("orderNum"));
            }
            bookTemps.add(bookTemp);
        }
        // All rows go to the mapper as one list inside the transaction, so an exception from that
        // call undoes every order change in the batch.
        return bookTempMapper.updateBookTempList(bookTemps);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult saveEditNumber(Map<String, Object> paramMap,String updateBy) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        // A missing or null "rid" entry gives null; any other value is turned into text with
        // toString, so numeric ids are accepted too.
        String rid = paramMap.get("rid") != null ? paramMap.get("rid").toString() : null;
        if(StringUtils.isNull(rid)){
            stringBuffer.append("请选择要操作的记录！");
        }
        // The warning is returned before anything is read or written, so a call without a rid
        // leaves all tables and the index unchanged.
        if(stringBuffer.length()!=0){
            return AjaxResult.warn(stringBuffer.toString());
        }
        // One timestamp is shared by the temp row and its Book row, so both record the same update
        // moment.
        Date updateTime = new Date();
        BookTemp bookTemp = bookTempMapper.selectBookTempById(rid);
        // Each of the four counters is applied only when its snake_case key has a non-null value;
        // for example {rid: r1, click_num: 5} changes clickNum alone and leaves the hot, order and
        // collect counts as loaded.
        if(StringUtils.isNotNull(paramMap.get("hot_order_num"))){
            bookTemp.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("click_num"))){
            bookTemp.setClickNum(Convert.toInt(paramMap.get("click_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("order_num"))){
            bookTemp.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("collect_num"))){
            bookTemp.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
        }
        bookTemp.setUpdateBy(updateBy);
        bookTemp.setUpdateTime(updateTime);
        bookTempMapper.updateBookTemp(bookTemp);
        // The index document is rebuilt from the updated temp object right after the row write, so
        // the "tsk_book_temp" entry carries the new counters.
        LuceneIndexUtil.updateIndex("tsk_book_temp",bookTemp,indexWriter);

        // The Book is found by the temp row's sourceId and identifier, and the same present keys
        // are copied onto it; the Book has no index update of its own here.
        Book book =  bookMapper.selectBookBySourceIdAndIdentifier2(bookTemp.getSourceId(),bookTemp.getIdentifier());
        if(StringUtils.isNotNull(paramMap.get("hot_order_num"))){
            book.setHotOrderNum(Convert.toInt(paramMap.get("hot_order_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("click_num"))){
            book.setClickNum(Convert.toInt(paramMap.get("click_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("order_num"))){
            book.setOrderNum(Convert.toInt(paramMap.get("order_num")));
        }
        if(StringUtils.isNotNull(paramMap.get("collect_num"))){
            book.setCollectNum(Convert.toInt(paramMap.get("collect_num")));
        }
        book.setUpdateBy(updateBy);
        book.setUpdateTime(updateTime);
        // Both row updates run in one transaction, so an exception from the Book update also
        // undoes the temp row change.
        bookMapper.updateBook(book);
        return AjaxResult.success();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult onlineOrOffline(String rids, String isRelease, Integer type, String updateBy) throws Exception {
        // Two passes run over the same rids: the first only checks and the second writes. A failed
        // check in the first pass stops at that record and returns a warning, so no row is changed
        // for any record in the batch.
        String[] ridArray = Convert.toStrArray(rids);
        StringBuffer stringBuffer = new StringBuffer();
        for(int i=0; i<ridArray.length; i++){
            String rid = ridArray[i];
            BookTemp bookTemp = bookTempMapper.selectBookTempById(rid);
            // The owning book must still have a properties row with delFlag "0"; otherwise the
            // warning names the chapter's source name and the loop stops.
            BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(bookTemp.getSourceId(),"0");
            if(bookProperties==null){
                stringBuffer.append("图书【"+bookTemp.getSourceName()+"】不存在！");
                break;
            }
            // A chapter cannot be set to isRelease "0" while its book's properties carry isRelease
            // "1"; requests for "1" pass this check whenever the properties row exists.
            if("0".equals(isRelease)&&"1".equals(bookProperties.getIsRelease())){
                stringBuffer.append("图书【" + bookTemp.getSourceName() + "】未上架！");
                break;
            }
        }
        if(stringBuffer.length()!=0){
            return AjaxResult.warn(stringBuffer.toString());
        }
        // Every record in the batch gets the same timestamp on both its temp row and its Book row.
        Date nowDate = new Date();
        for(int i=0; i<ridArray.length; i++){
            String rid = ridArray[i];
            BookTemp bookTemp = bookTempMapper.selectBookTempById(rid);
            Book book =  bookMapper.selectBookBySourceIdAndIdentifier2(bookTemp.getSourceId(),bookTemp.getIdentifier());
            // The counts are taken fresh from the link tables with delFlag "0" and written to both
            // rows, except relationTableNumber, which is set on the temp row only.
            int relationTableNumber = bookChartMapper.selectBookChartCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(),bookTemp.getIdentifier(),"0");
            bookTemp.setRelationTableNumber(relationTableNumber);
            int personalNumber = bookPersonalMapper.selectBookPersonalCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
            book.setPersonalNumber(personalNumber);
            bookTemp.setPersonalNumber(personalNumber);
            int orgNumber = bookOrgMapper.selectBookOrgCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(),"0");
            book.setOrgNumber(orgNumber);
            bookTemp.setOrgNumber(orgNumber);
            int eventNumber = bookEventMapper.selectBookEventCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
            book.setEventNumber(eventNumber);
            bookTemp.setEventNumber(eventNumber);
            int geographicalNumber = bookGeographicalMapper.selectBookGeographicalCountBySourceIdAndIdentifierAndDelFlag(bookTemp.getSourceId(), bookTemp.getIdentifier(), "0");
            book.setGeographicalNumber(geographicalNumber);
            bookTemp.setGeographicalNumber(geographicalNumber);
            // relationKnowledgeNumber is the plain sum of the four knowledge counts; for example 3
            // persons, 1 organization, 2 events and 0 places give 6. The chart count is not part
            // of it.
            bookTemp.setRelationKnowledgeNumber(personalNumber+orgNumber+eventNumber+geographicalNumber);
            // Branch "0": both rows are saved with the new counts and the temp row's new flag, and
            // the temp document is rewritten in the index.
            if("0".equals(isRelease)){
                bookTemp.setIsRelease(isRelease);
                bookTemp.setUpdateBy(updateBy);
                bookTemp.setUpdateTime(nowDate);
                bookTempMapper.updateBookTemp(bookTemp);
                // updateBook writes the recounted fields, and the separate updateBookIsRelease
                // call sets the Book's release flag, because isRelease is set only on the temp
                // object and not on the Book.
                bookMapper.updateBook(book);
                bookMapper.updateBookIsRelease(bookTemp.getSourceId(),bookTemp.getIdentifier(),isRelease,updateBy,nowDate);
                LuceneIndexUtil.updateIndex("tsk_book_temp",bookTemp,indexWriter);
                // Only type 2 also publishes the chapter's knowledge entries. type is unboxed for
                // this comparison, so it must not be null on this path.
                if(type==2){
                    List<String> relationIdentifierList = new ArrayList<>();
                    List<PersonalTemp> personalTemps = personalTempMapper.selectBookPersonalKnowledgeList(bookTemp.getSourceId(),bookTemp.getIdentifier());
                    for(int j=0;j<personalTemps.size();j++){
                        PersonalTemp personalTemp = personalTemps.get(j);
                        // Only entries whose temp row still has isRelease "1" are switched and
                        // mirrored to their main row, found by sourceId and identifier. Entries
                        // with any other value are left alone but still go into the list that is
                        // resynced to the index.
                        if("1".equals(personalTemp.getIsRelease())){
                            personalTemp.setIsRelease(isRelease);
                            personalTemp.setUpdateBy(updateBy);
                            personalTemp.setUpdateTime(nowDate);
                            personalTempMapper.updatePersonalTemp(personalTemp);
                            Personal personal = personalMapper.selectPersonalBySourceIdAndIdentifier2(personalTemp.getSourceId(),personalTemp.getIdentifier());
                            personal.setIsRelease(isRelease);
                            personal.setUpdateBy(updateBy);
                            personal.setUpdateTime(nowDate);
                            personalMapper.updatePersonal(personal);
                        }
                        relationIdentifierList.add(personalTemp.getIdentifier());
                    }
                    // The whole list, changed and unchanged entries alike, is handed to
                    // AsyncLuceneManager as one task that resyncs the "zsk_personal_temp"
                    // documents.
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_personal_temp",personalTemps,indexWriter));

                    // Places of the chapter get the same per-entry switch, main-row mirror and
                    // async index resync as persons.
                    List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectBookGeographicalKnowledgeList(bookTemp.getSourceId(),bookTemp.getIdentifier());
                    for(int j=0;j<geographicalTemps.size();j++){
                        GeographicalTemp geographicalTemp = geographicalTemps.get(j);
                        if("1".equals(geographicalTemp.getIsRelease())){
                            geographicalTemp.setIsRelease(isRelease);
                            geographicalTemp.setUpdateBy(updateBy);
                            geographicalTemp.setUpdateTime(nowDate);
                            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
                            Geographical geographical = geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(geographicalTemp.getSourceId(),geographicalTemp.getIdentifier());
                            geographical.setIsRelease(isRelease);
                            geographical.setUpdateBy(updateBy);
                            geographical.setUpdateTime(nowDate);
                            geographicalMapper.updateGeographical(geographical);
                        }
                        relationIdentifierList.add(geographicalTemp.getIdentifier());
                    }
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_geographical_temp",geographicalTemps,indexWriter));

                    // Events of the chapter follow the same pattern as persons and places.
                    List<EventTemp> eventTemps = eventTempMapper.selectBookEventKnowledgeList(bookTemp.getSourceId(),bookTemp.getIdentifier());
                    for(int j=0;j<eventTemps.size();j++){
                        EventTemp eventTemp = eventTemps.get(j);
                        if("1".equals(eventTemp.getIsRelease())){
                            eventTemp.setIsRelease(isRelease);
                            eventTemp.setUpdateBy(updateBy);
                            eventTemp.setUpdateTime(nowDate);
                            eventTempMapper.updateEventTemp(eventTemp);
                            Event event = eventMapper.selectEventBySourceIdAndIdentifier2(eventTemp.getSourceId(),eventTemp.getIdentifier());
                            event.setIsRelease(isRelease);
                            event.setUpdateBy(updateBy);
                            event.setUpdateTime(nowDate);
                            eventMapper.updateEvent(event);
                        }
                        relationIdentifierList.add(eventTemp.getIdentifier());
                    }
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_event_temp",eventTemps,indexWriter));

                    // Organizations of the chapter follow the same pattern as the other three
                    // kinds.
                    List<OrgTemp> orgTemps = orgTempMapper.selectBookOrgKnowledgeList(bookTemp.getSourceId(),bookTemp.getIdentifier());
                    for(int j=0;j<orgTemps.size();j++){
                        OrgTemp orgTemp = orgTemps.get(j);
                        if("1".equals(orgTemp.getIsRelease())){
                            orgTemp.setIsRelease(isRelease);
                            orgTemp.setUpdateBy(updateBy);
                            orgTemp.setUpdateTime(nowDate);
                            orgTempMapper.updateOrgTemp(orgTemp);
                            Org org = orgMapper.selectOrgBySourceIdAndIdentifier2(orgTemp.getSourceId(),orgTemp.getIdentifier());
                            org.setIsRelease(isRelease);
                            org.setUpdateBy(updateBy);
                            org.setUpdateTime(nowDate);
                            orgMapper.updateOrg(org);
                        }
                        relationIdentifierList.add(orgTemp.getIdentifier());
                    }
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_org_temp",orgTemps,indexWriter));

                }

            }
            // Branch "1": the rows are saved as in branch "0", but the temp document is deleted
            // from the index instead of rewritten, and all four knowledge kinds follow whatever
            // type is.
            if("1".equals(isRelease)){
                bookTemp.setIsRelease(isRelease);
                bookTemp.setUpdateBy(updateBy);
                bookTemp.setUpdateTime(nowDate);
                bookTempMapper.updateBookTemp(bookTemp);
                bookMapper.updateBook(book);
                bookMapper.updateBookIsRelease(bookTemp.getSourceId(),bookTemp.getIdentifier(),isRelease,updateBy,nowDate);
                LuceneIndexUtil.deleteIndexByRid("tsk_book_temp",bookTemp.getRid(),indexWriter);

                // Knowledge flags are set in bulk by sourceId and book identifier on both the temp
                // table and the main table; the list is selected afterwards to find which index
                // documents and relations to remove.
                personalTempMapper.updatePersonalTempIsReleaseBySourceIdAndBookIdentifier(bookTemp.getSourceId(),bookTemp.getIdentifier(),isRelease);
                personalMapper.updatePersonalIsReleaseBySourceIdAndBookIdentifier(bookTemp.getSourceId(),bookTemp.getIdentifier(),isRelease);
                List<PersonalTemp> personalTemps = personalTempMapper.selectBookPersonalKnowledgeList(bookTemp.getSourceId(),bookTemp.getIdentifier());
                // An empty list skips the index delete and the relation cleanup, so
                // deleteBookKnowledgeRelation is never called with an empty identifier list from
                // here.
                if(personalTemps.size()>0){
                    List<String> personalRidList = personalTemps.stream().map(item->item.getRid()).collect(Collectors.toList());
                    // Index documents are removed by rid, while relations are matched by
                    // identifier, so both id lists are taken from the same selected entries.
                    LuceneIndexUtil.deleteIndexByRids("zsk_personal_temp",personalRidList,indexWriter);
                    List<String> identifiers = personalTemps.stream().map(item->item.getIdentifier()).collect(Collectors.toList());
                    deleteBookKnowledgeRelation(bookTemp.getSourceId(),identifiers,indexWriter);
                }

                // Places repeat the person steps: bulk flag update on both tables, then index
                // removal and relation cleanup when entries exist.
                geographicalTempMapper.updateGeographicalTempIsReleaseBySourceIdAndBookIdentifier(bookTemp.getSourceId(),bookTemp.getIdentifier(),isRelease);
                geographicalMapper.updateGeographicalIsReleaseBySourceIdAndBookIdentifier(bookTemp.getSourceId(),bookTemp.getIdentifier(),isRelease);
                List<GeographicalTemp> geographicalTemps = geographicalTempMapper.selectBookGeographicalKnowledgeList(bookTemp.getSourceId(),bookTemp.getIdentifier());
                if(geographicalTemps.size()>0){
                    List<String> geographicalRidList = geographicalTemps.stream().map(item->item.getRid()).collect(Collectors.toList());
                    LuceneIndexUtil.deleteIndexByRids("zsk_geographical_temp",geographicalRidList,indexWriter);
                    List<String> identifiers = geographicalTemps.stream().map(item->item.getIdentifier()).collect(Collectors.toList());
                    deleteBookKnowledgeRelation(bookTemp.getSourceId(),identifiers,indexWriter);
                }

                // Events repeat the same bulk update, index removal and relation cleanup.
                eventTempMapper.updateEventTempIsReleaseBySourceIdAndBookIdentifier(bookTemp.getSourceId(),bookTemp.getIdentifier(),isRelease);
                eventMapper.updateEventIsReleaseBySourceIdAndBookIdentifier(bookTemp.getSourceId(),bookTemp.getIdentifier(),isRelease);
                List<EventTemp> eventTemps = eventTempMapper.selectBookEventKnowledgeList(bookTemp.getSourceId(),bookTemp.getIdentifier());
                if(eventTemps.size()>0){
                    List<String> eventRidList = eventTemps.stream().map(item->item.getRid()).collect(Collectors.toList());
                    LuceneIndexUtil.deleteIndexByRids("zsk_event_temp",eventRidList,indexWriter);
                    List<String> identifiers = eventTemps.stream().map(item->item.getIdentifier()).collect(Collectors.toList());
                    deleteBookKnowledgeRelation(bookTemp.getSourceId(),identifiers,indexWriter);
                }

                // Organizations repeat the same bulk update, index removal and relation cleanup.
                orgTempMapper.updateOrgTempIsReleaseBySourceIdAndBookIdentifier(bookTemp.getSourceId(),bookTemp.getIdentifier(),isRelease);
                orgMapper.updateOrgIsReleaseBySourceIdAndBookIdentifier(bookTemp.getSourceId(),bookTemp.getIdentifier(),isRelease);
                List<OrgTemp> orgTemps = orgTempMapper.selectBookOrgKnowledgeList(bookTemp.getSourceId(),bookTemp.getIdentifier());
                if(orgTemps.size()>0){
                    List<String> orgRidList = orgTemps.stream().map(item->item.getRid()).collect(Collectors.toList());
                    LuceneIndexUtil.deleteIndexByRids("zsk_org_temp",orgRidList,indexWriter);
                    List<String> identifiers = orgTemps.stream().map(item->item.getIdentifier()).collect(Collectors.toList());
                    deleteBookKnowledgeRelation(bookTemp.getSourceId(),identifiers,indexWriter);
                }
            }
        }

        // Success is returned once every record has been handled; an exception raised along the
        // way instead rolls back the database changes of the whole batch.
        return AjaxResult.success();
    }

    /**
     * Deletes the search-index entries for relations between this source's knowledge entries, and
     * marks the matching relation rows with isRelease "1" in the database. A null or empty
     * identifier list does nothing. The query matches "zsk_relation" documents that start at
     * (refSourceId_keyword = sourceId and sourceId_keyword = identifier) or end at
     * (refTargetSourceId_keyword = sourceId and targetSourceId_keyword = identifier) one of the
     * given identifiers, whatever source the other end belongs to. For example, identifiers [a, b]
     * remove every relation that starts or ends at a or b of this source.
     */
    private void deleteBookKnowledgeRelation(String sourceId,List<String> identifiers,IndexWriter indexWriter){
        if(identifiers!=null&&identifiers.size()>0){
            BooleanQuery.Builder query = new BooleanQuery.Builder();
            // Every match must be a "zsk_relation" document, so documents of other tables that
            // happen to hold the same field values are never deleted.
            query.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);
            // The per-identifier ends are OR-ed (SHOULD) in a nested query, which is then added as
            // a single MUST clause. This way at least one end has to match, while the fixed
            // tableName clause above still applies.
            BooleanQuery.Builder inIdentifierQuery = new BooleanQuery.Builder();
            for(String identifier:identifiers){
                // The database flag is changed for each identifier inside the loop that builds the
                // query, so all rows are updated before the single index delete runs at the end.
                relationMapper.updateBatchRelationIsReleaseBySourceIdAndIdentifier(sourceId,identifier,"1");
                BooleanQuery.Builder asSourceQuery = new BooleanQuery.Builder();
                // Both clauses are MUST, so a relation counts as starting at the entry only when
                // the source and the identifier match together.
                asSourceQuery.add(new TermQuery(new Term("refSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                asSourceQuery.add(new TermQuery(new Term("sourceId_keyword", identifier)), BooleanClause.Occur.MUST);
                BooleanQuery.Builder asTargetQuery = new BooleanQuery.Builder();
                asTargetQuery.add(new TermQuery(new Term("refTargetSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                asTargetQuery.add(new TermQuery(new Term("targetSourceId_keyword", identifier)), BooleanClause.Occur.MUST);
                inIdentifierQuery.add(asSourceQuery.build(), BooleanClause.Occur.SHOULD);
                inIdentifierQuery.add(asTargetQuery.build(), BooleanClause.Occur.SHOULD);
            }
            query.add(inIdentifierQuery.build(), BooleanClause.Occur.MUST);
            // One delete-by-query call removes all matches at once; each identifier adds two
            // SHOULD clauses, so 3 identifiers give a nested query of 6 clauses.
            LuceneIndexUtil.deleteIndexByMoreCondition(query.build(),indexWriter);
        }
    }

    /**
     * Sets one isRelease value on all four knowledge kinds of one chapter, temp table before main
     * table for each kind; it touches no index documents and no relations, unlike the bulk steps
     * inside onlineOrOffline.
     */
    private void handleBookKnowledgeIsRelease(String sourceId,String identifier,String isRelease){
        personalTempMapper.updatePersonalTempIsReleaseBySourceIdAndBookIdentifier(sourceId,identifier,isRelease);
        personalMapper.updatePersonalIsReleaseBySourceIdAndBookIdentifier(sourceId,identifier,isRelease);
        geographicalTempMapper.updateGeographicalTempIsReleaseBySourceIdAndBookIdentifier(sourceId,identifier,isRelease);
        geographicalMapper.updateGeographicalIsReleaseBySourceIdAndBookIdentifier(sourceId,identifier,isRelease);
        eventTempMapper.updateEventTempIsReleaseBySourceIdAndBookIdentifier(sourceId,identifier,isRelease);
        eventMapper.updateEventIsReleaseBySourceIdAndBookIdentifier(sourceId,identifier,isRelease);
        orgTempMapper.updateOrgTempIsReleaseBySourceIdAndBookIdentifier(sourceId,identifier,isRelease);
        orgMapper.updateOrgIsReleaseBySourceIdAndBookIdentifier(sourceId,identifier,isRelease);
    }

    @Override
    public List<BookTemp> selectBookSourceListBySourceIdKeyWord(BookTemp bookTemp) {
        // Passes the criteria object through; the mapper query decides which fields act as the
        // source and keyword filters.
        return bookTempMapper.selectBookSourceListBySourceIdKeyWord(bookTemp);
    }

    @Override
    public int updateBatchBookTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // The mapper receives both the new and the old flag plus the audit values; no Book,
        // knowledge or index data is touched here.
        return bookTempMapper.updateBatchBookTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchBookTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as the source-wide version, narrowed to one identifier within the source.
        return bookTempMapper.updateBatchBookTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult updateBatchBookTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
        // sourceIds, identifiers and rids are parallel lists in which position i describes the
        // same chapter, so identifiers and rids need at least as many entries as sourceIds.
        StringBuffer stringBuffer = new StringBuffer();
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        String[] identifierArr = Convert.toStrArray(identifiers);
        String[] ridArr = Convert.toStrArray(rids);
        // Both empty-list messages can be collected before the single warning return below.
        if(StringUtils.isEmpty(sourceIdArr)){
            stringBuffer.append("基础文献记录标识号不能为空！");
        }
        if(StringUtils.isEmpty(identifierArr)){
            stringBuffer.append("记录标识号不能为空！");
        }
        // Restore checks run only for delFlag "0": the book must still be live and no live chapter
        // may already hold the same sourceId and identifier. The first failure stops the loop.
        if(StringUtils.isNotEmpty(sourceIdArr)&&StringUtils.isNotEmpty(identifierArr)&&"0".equals(delFlag)){
            for (int i=0; i<sourceIdArr.length; i++){
                String sourceId = sourceIdArr[i];
                String identifier = identifierArr[i];
                BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId,"0");
                if(bookProperties==null){
                    stringBuffer.append("图书种基础文献记录标识号：【" + sourceId  + "】，不存在不可还原！");
                    break;
                }
                // A live chapter with the same key blocks the restore, so this method does not add
                // a second delFlag "0" row for that sourceId and identifier.
                BookTemp bookTemp =  bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,"0");
                if(bookTemp!=null){
                    stringBuffer.append("篇章【" + bookTemp.getTitle()  + "】已存在，不可被还原！");
                    break;
                }
            }
        }
        if(stringBuffer.length()!=0){
            return AjaxResult.warn(stringBuffer.toString());
        }
        // Write pass. Nothing above has written yet, so a warning return leaves every table
        // unchanged.
        for (int i=0; i<sourceIdArr.length; i++){
            String sourceId = sourceIdArr[i];
            String identifier = identifierArr[i];
            String rid = ridArr[i];
            BookTemp bookTemp = bookTempMapper.selectBookTempById(rid);
            // These buffers collect knowledge names joined by ";" and, when they are not empty,
            // replace the chapter's stored name lists before the row is saved at the end of this
            // iteration.
            StringBuffer bookEventBuffer = new StringBuffer();
            StringBuffer bookGeographicalBuffer = new StringBuffer();
            StringBuffer bookOrgBuffer = new StringBuffer();
            StringBuffer bookPersonalBuffer = new StringBuffer();
            // The properties recount and the knowledge handling happen only for delete "1" and
            // restore "0"; flag "2" goes straight to the table cascade below, and any other flag
            // changes nothing for this chapter.
            if("1".equals(delFlag)||"0".equals(delFlag)){
                BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId,"0");
                // The live count is read before this chapter's own flag changes, so a delete
                // stores count - 1 and a restore stores count + 1. With 10 live chapters, deleting
                // two in one call stores 9, then, after the first chapter is saved as "1",
                // recounts 9 and stores 8.
                int bookTempNum = bookTempMapper.selectBookTempCountBySourceIdAndDelFlag(sourceId,"0");
                if("1".equals(delFlag)){
                    bookProperties.setChapterTotalNumber(bookTempNum-1);
                }else{
                    bookProperties.setChapterTotalNumber(bookTempNum+1);
                }
                bookProperties.setUpdateBy(updateBy);
                bookProperties.setUpdateTime(updateTime);
                bookPropertiesMapper.updateBookProperties(bookProperties);
                // Event links of this chapter are selected by the old flag, the one the rows carry
                // before this change.
                List<BookEvent> bookEventList = bookEventMapper.selectBookKnowledgeEventList2(sourceId,identifier,oldDelFlag);
                if(StringUtils.isNotEmpty(bookEventList)){
                    for(int k=0; k<bookEventList.size(); k++){
                        BookEvent obj = bookEventList.get(k);
                        String bookEventName = obj.getEventName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        // On delete, a linked event is cascaded only when no book part and no
                        // chart still points at it under oldDelFlag; for example a part count of 1
                        // keeps the event and its link as they are.
                        if("1".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                int bookPartEventNum = bookPartEventMapper.selectBookPartEventNum(sourceId,refSourceIdentifier,oldDelFlag);
                                int chartEventNum = chartEventMapper.selectChartEventNum(sourceId,refSourceIdentifier,oldDelFlag);
                                if(bookPartEventNum==0&&chartEventNum==0){
                                    // The link's reference is cleared first, then the event's
                                    // main, temp and detail tables and its relations get the new
                                    // flag.
                                    bookEventMapper.updateBookEventRefSourceIdentifierNull(obj.getRid());
                                    eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                }
                            }else{
                                // On delete, only unlinked event names reach the buffer; linked
                                // ones, cascaded or kept, are left out of the new name list.
                                bookEventBuffer.append(bookEventName+";");
                            }
                        }
                        // On restore, every name is kept, and a link whose referenced event temp
                        // row can no longer be found has its reference cleared so it does not
                        // point at a missing entry.
                        if("0".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                EventTemp eventTemp  = eventTempMapper.selectEventTempBySourceIdAndIdentifier2(sourceId,refSourceIdentifier);
                                if(eventTemp==null){
                                    bookEventMapper.updateBookEventRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            bookEventBuffer.append(bookEventName+";");
                        }
                    }
                    // An empty buffer leaves the stored eventName unchanged.
                    if(bookEventBuffer.length()!=0){
                        bookTemp.setEventName(bookEventBuffer.toString());
                    }
                }

                // Places follow the same rules as events: shared entries survive a delete, names
                // build the geographical list, and restore clears references to missing entries.
                List<BookGeographical> bookGeographicalList = bookGeographicalMapper.selectBookKnowledgeGeographicalList2(sourceId,identifier,oldDelFlag);
                if(StringUtils.isNotEmpty(bookGeographicalList)){
                    for(int k=0; k<bookGeographicalList.size(); k++){
                        BookGeographical obj = bookGeographicalList.get(k);
                        String bookGeographicalName = obj.getGeographicalName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        if("1".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                int bookPartGeographicalNum = bookPartGeographicalMapper.selectBookPartGeographicalNum(sourceId,refSourceIdentifier,oldDelFlag);
                                int chartGeographicalNum = chartGeographicalMapper.selectChartGeographicalNum(sourceId,refSourceIdentifier,oldDelFlag);
                                if(bookPartGeographicalNum==0&&chartGeographicalNum==0){
                                    bookGeographicalMapper.updateBookGeographicalRefSourceIdentifierNull(obj.getRid());
                                    geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    geographicalTempMapper.updateBatchGeographicalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                }
                            }else{
                                bookGeographicalBuffer.append(bookGeographicalName+";");
                            }
                        }
                        if("0".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                GeographicalTemp geographicalTemp  = geographicalTempMapper.selectGeographicalTempBySourceIdAndIdentifier2(sourceId,refSourceIdentifier);
                                if(geographicalTemp==null){
                                    bookGeographicalMapper.updateBookGeographicalRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            bookGeographicalBuffer.append(bookGeographicalName+";");
                        }
                    }
                    if(bookGeographicalBuffer.length()!=0){
                        bookTemp.setGeographicalName(bookGeographicalBuffer.toString());
                    }
                }

                // Organizations follow the same rules as events and places.
                List<BookOrg> bookOrgList = bookOrgMapper.selectBookKnowledgeOrgList2(sourceId,identifier,oldDelFlag);
                if(StringUtils.isNotEmpty(bookOrgList)){
                    for(int k=0; k<bookOrgList.size(); k++){
                        BookOrg obj = bookOrgList.get(k);
                        String bookOrgName = obj.getOrganizationName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        if("1".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                int bookPartOrgNum = bookPartOrgMapper.selectBookPartOrgNum(sourceId,refSourceIdentifier,oldDelFlag);
                                int chartOrgNum = chartOrgMapper.selectChartOrgNum(sourceId,refSourceIdentifier,oldDelFlag);
                                if(bookPartOrgNum==0&&chartOrgNum==0){
                                    bookOrgMapper.updateBookOrgRefSourceIdentifierNull(obj.getRid());
                                    orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgTempMapper.updateBatchOrgTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    // These two org tables receive only the new flag, without
                                    // oldDelFlag, updateBy or updateTime, unlike the other org
                                    // calls in this block.
                                    orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag);
                                    orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag);
                                    orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                }
                            }else{
                                bookOrgBuffer.append(bookOrgName+";");
                            }
                        }
                        if("0".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                OrgTemp orgTemp  = orgTempMapper.selectOrgTempBySourceIdAndIdentifier2(sourceId,refSourceIdentifier);
                                if(orgTemp==null){
                                    bookOrgMapper.updateBookOrgRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            bookOrgBuffer.append(bookOrgName+";");
                        }
                    }
                    if(bookOrgBuffer.length()!=0){
                        bookTemp.setOrganizationName(bookOrgBuffer.toString());
                    }
                }

                // Persons follow the same rules as the other three kinds.
                List<BookPersonal> bookPersonalList = bookPersonalMapper.selectBookKnowledgePersonalList2(sourceId,identifier,oldDelFlag);
                if(StringUtils.isNotEmpty(bookPersonalList)){
                    for(int k=0; k<bookPersonalList.size(); k++){
                        BookPersonal obj = bookPersonalList.get(k);
                        String bookPersonalName = obj.getPersonalName();
                        String refSourceIdentifier = obj.getRefSourceIdentifier();
                        if("1".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                int bookPartPersonalNum = bookPartPersonalMapper.selectBookPartPersonalNum(sourceId,refSourceIdentifier,oldDelFlag);
                                int chartPersonalNum = chartPersonalMapper.selectChartPersonalNum(sourceId,refSourceIdentifier,oldDelFlag);
                                if(bookPartPersonalNum==0&&chartPersonalNum==0){
                                    bookPersonalMapper.updateBookPersonalRefSourceIdentifierNull(obj.getRid());
                                    personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalTempMapper.updateBatchPersonalTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,refSourceIdentifier,delFlag,oldDelFlag,updateBy,updateTime);
                                }
                            }else{
                                bookPersonalBuffer.append(bookPersonalName+";");
                            }
                        }
                        if("0".equals(delFlag)){
                            if(StringUtils.isNotEmpty(refSourceIdentifier)){
                                PersonalTemp personalTemp  = personalTempMapper.selectPersonalTempBySourceIdAndIdentifier2(sourceId,refSourceIdentifier);
                                if(personalTemp==null){
                                    bookPersonalMapper.updateBookPersonalRefSourceIdentifierNull(obj.getRid());
                                }
                            }
                            bookPersonalBuffer.append(bookPersonalName+";");
                        }
                    }
                    if(bookPersonalBuffer.length()!=0){
                        bookTemp.setPersonalName(bookPersonalBuffer.toString());
                    }
                }

            }

            // For "0", "1" and "2", the Book row and every book-side table of this chapter get the
            // new flag, and the temp row is saved last with its flag and any rebuilt name lists.
            if("1".equals(delFlag)||"0".equals(delFlag)||"2".equals(delFlag)){
                bookMapper.updateBatchBookDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookChartMapper.updateBatchBookChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookChartRefMapper.updateBatchBookChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookClassificationMapper.updateBatchBookClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookContentMapper.updateBatchBookContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookContributorMapper.updateBatchBookContributorDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookEventMapper.updateBatchBookEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookEventRefMapper.updateBatchBookEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookGeographicalMapper.updateBatchBookGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookGeographicalRefMapper.updateBatchBookGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookKeywordMapper.updateBatchBookKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookLanguageMapper.updateBatchBookLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookNotesMapper.updateBatchBookNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookOrgMapper.updateBatchBookOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookOrgRefMapper.updateBatchBookOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookOtherTitleMapper.updateBatchBookOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookParallelTitleMapper.updateBatchBookParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookPersonalMapper.updateBatchBookPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookPersonalRefMapper.updateBatchBookPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                bookPartMapper.updateBatchBookPartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
                // The flag is set on the loaded object, so the single updateBookTemp call saves it
                // together with the names gathered above.
                bookTemp.setDelFlag(delFlag);
                bookTemp.setUpdateBy(updateBy);
                bookTemp.setUpdateTime(updateTime);
                bookTempMapper.updateBookTemp(bookTemp);
            }

        }

        return AjaxResult.success();
    }
    /**
     * 根据基础文献基础文献记录标识号删除基础文献信息
     *
     * @param sourceId 基础文献基础文献记录标识号
     * @return 结果
     */
    @Override
    public int deleteBatchBookTempBySourceId(String sourceId){
        // Removes every temp row of the source in one mapper call, with no cascade to the Book,
        // knowledge or index data.
        return bookTempMapper.deleteBatchBookTempBySourceId(sourceId);
    }

    /**
     * 根据基础文献基础文献记录标识号和基础文献记录标识号删除基础文献信息
     *
     * @param sourceId 基础文献基础文献记录标识号
     * @param identifier 基础文献记录标识号
     * @return 结果
     */
    @Override
    public int deleteBatchBookTempBySourceIdAndIdentifier(String sourceId,String identifier){
        // Same removal narrowed to one identifier within the source.
        return bookTempMapper.deleteBatchBookTempBySourceIdAndIdentifier(sourceId,identifier);
    }

    @Override
    public int updateBookViews(String sourceId, String identifier) {
        // The view update is done entirely in the mapper query, keyed by sourceId and identifier
        // rather than by rid.
        return bookTempMapper.updateBookViews(sourceId,identifier);
    }

    @Override
    public List<BookTemp> selectChartListBySourceIdKeyWord(BookTemp bookTemp) {
        // Passes the criteria object to the temp mapper's chart-list query.
        return bookTempMapper.selectChartListBySourceIdKeyWord(bookTemp);
    }

    @Override
    public int updateBookTempSourceNameBySourceId(String sourceName, String sourceId) {
        // Writes one source name onto all temp rows of that source, so every chapter of the source
        // shows the same sourceName.
        return bookTempMapper.updateBookTempSourceNameBySourceId(sourceName,sourceId);
    }

    @Override
    public Integer selectBookTempCountBySourceId(String sourceId) {
        // Returns the mapper's Integer result as it is; any delFlag filtering is up to that query.
        return bookTempMapper.selectBookTempCountBySourceId(sourceId);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy, Date updateTime) throws Exception {
        StringBuffer stringBuffer = new StringBuffer();
        // An empty rid list returns a warning before any row is read.
        String[] ridArr = Convert.toStrArray(rids);
        if(StringUtils.isEmpty(ridArr)){
            stringBuffer.append("请选择要操作的记录！");
        }
        if(stringBuffer.length()!=0){
            return AjaxResult.warn(stringBuffer.toString());
        }
        for (int i=0; i<ridArr.length; i++){
            String rid = ridArr[i];
            BookTemp bookTemp = bookTempMapper.selectBookTempById(rid);
            // type is stored as isHot on both the temp row and its Book, found by sourceId and
            // identifier; the same value goes to every listed chapter, and no other field changes
            // besides the audit stamps.
            bookTemp.setIsHot(type);
            bookTemp.setUpdateBy(updateBy);
            bookTemp.setUpdateTime(updateTime);
            bookTempMapper.updateBookTemp(bookTemp);

            Book book = bookMapper.selectBookBySourceIdAndIdentifier2(bookTemp.getSourceId(),bookTemp.getIdentifier());
            book.setIsHot(type);
            book.setUpdateBy(updateBy);
            book.setUpdateTime(updateTime);
            // Each Book update shares the transaction, so an exception on any chapter undoes the
            // flags already set on earlier chapters in the list.
            bookMapper.updateBook(book);
        }
        return AjaxResult.success();
    }

    @Override
    public List<BookTemp> selectBookTempSuggestList(BookTemp bookTemp) {
        // The criteria object goes to the mapper's suggest query.
        return bookTempMapper.selectBookTempSuggestList(bookTemp);
    }

    @Override
    public BookTemp selectBookTempListBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag) {
        // Returns a single row; restore uses the same lookup with delFlag "0" as its duplicate
        // check.
        return bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag);
    }

    @Override
    public Map<String, Object> selectBookAndLiteratureAndNewspaperAndChartCount() {
        // Returns the mapper's single map of totals as it is.
        return bookTempMapper.selectBookAndLiteratureAndNewspaperAndChartCount();
    }

    @Override
    public List<Map<String, Object>> selectBookTempRelationKnowledgeList(String sourceId, String knowledgeType) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // knowledgeType picks the knowledge kind to list for the source; "personal_name" and
        // "contributor_name" both map to persons, and any other value, null included, returns the
        // empty list created above.
        if("event_name".equals(knowledgeType)){
            // Each branch passes null for the identifier argument of its query.
            list = eventTempMapper.selectEventTempBySourceIdAndNotIdentifier(sourceId,null);
        }else if("geographical_name".equals(knowledgeType)){
            list = geographicalTempMapper.selectGeographicalTempListBySourceIdAndNotIdentifier(sourceId,null);
        }else if("organization_name".equals(knowledgeType)){
            list = orgTempMapper.selectOrgTempListBySourceIdAndNotIdentifier(sourceId,null);
        }else if("personal_name".equals(knowledgeType) || "contributor_name".equals(knowledgeType)){
            list = personalTempMapper.selectPersonalTempListBySourceIdAndNotIdentifier(sourceId,null);
        }
        return list;
    }

}

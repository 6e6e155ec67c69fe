/*
 * Builds and serves book classification trees, using the category mapper for storage and a Lucene
 * SearcherManager for content counts. Plain CRUD calls go straight to the mapper, and create or
 * update time is stamped first. Each tree builder loads a flat category list and gives rows
 * without a parent the root marker "-". It then groups rows by parent id and gives each node the
 * children that have matching content, keeps the roots sorted by orderNum, and prunes the two
 * levels below them to nodes with a positive count. Counts come from a Lucene hit count per child
 * or from matching rows in a supplied EasyUI table. The zTree builders turn the list into flat
 * id/parent-id nodes instead.
 */
package com.gardanex.book.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.BookCategory;
import com.gardanex.book.mapper.BookCategoryMapper;
import com.gardanex.book.service.IBookCategoryService;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.LuceneUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TopDocs;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分类法Service业务层处理
 */
@Service("bookCategoryServiceImpl")
public class BookCategoryServiceImpl implements IBookCategoryService {
    /**
     * Source of the flat category rows used by every tree builder, as well as the CRUD and
     * full-text queries.
     */
    @Autowired
    private BookCategoryMapper bookCategoryMapper;


    /**
     * Shared source of Lucene searchers. Each count query in getBookCategoryTreeList refreshes it,
     * acquires a searcher and releases it in a finally block, so acquire and release must stay
     * paired.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * 查询分类法
     *
     * @param rid 分类法ID
     * @return 分类法
     */
    @Override
    public BookCategory selectBookCategoryById(String rid) {
        return bookCategoryMapper.selectBookCategoryById(rid);
    }

    /**
     * 查询分类法列表
     *
     * @param bookCategory 分类法
     * @return 分类法
     */
    @Override
    public List<BookCategory> selectBookCategoryList(BookCategory bookCategory) {
        return bookCategoryMapper.selectBookCategoryList(bookCategory);
    }

    /**
     * 新增分类法
     *
     * @param bookCategory 分类法
     * @return 结果
     */
    @Override
    public int insertBookCategory(BookCategory bookCategory) {
        // Create time is stamped here, so callers need not set it.
        bookCategory.setCreateTime(DateUtils.getNowDate());
        return bookCategoryMapper.insertBookCategory(bookCategory);
    }

    /**
     * 修改分类法
     *
     * @param bookCategory 分类法
     * @return 结果
     */
    @Override
    public int updateBookCategory(BookCategory bookCategory) {
        // Update time is overwritten on every update, whatever the caller passed.
        bookCategory.setUpdateTime(DateUtils.getNowDate());
        return bookCategoryMapper.updateBookCategory(bookCategory);
    }

    /**
     * 删除分类法对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookCategoryByIds(String ids) {
        // The ids argument is one delimited string; Convert.toStrArray turns it into the array of
        // ids that the mapper deletes by.
        return bookCategoryMapper.deleteBookCategoryByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除分类法信息
     *
     * @param rid 分类法ID
     * @return 结果
     */
    @Override
    public int deleteBookCategoryById(String rid) {
        return bookCategoryMapper.deleteBookCategoryById(rid);
    }

    @Override
    public List selectBookCategoryTypes() {
        // Raw list from the mapper, returned without shaping.
        return bookCategoryMapper.selectBookCategoryTypes();
    }

    @Override
    public List<BookCategory> getBookCategoryTreeList(BookCategory bookCategory, String advancedRetrievalParams) throws Exception {
        // Starts empty, so a blank parameter string yields no user conditions, and only the table
        // condition below can be added.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        List<AdvancedRetrievalParams> advancedRetrievalParamsListFromUrl = new ArrayList<>();
        if (StringUtils.isNotBlank(advancedRetrievalParams)) {
            // The parameter arrives URL-encoded; it is decoded as UTF-8 and then parsed as a JSON
            // array of retrieval conditions.
            String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams,"utf-8");
            advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
        }

        Map<String,String> otherParamMap = new HashMap<>();
        // 根据资源类型 查询不同的索引文件
        if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && ResourceTypeConstants.RESOURCE_BOOK.equals(bookCategory.getSourceType())) {
            //图书属性信息索引库
            otherParamMap.put("tableName", "tsk_book_properties");
        } else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "200".equals(bookCategory.getSourceType())) {
            // 待规划图书索引库
            otherParamMap.put("tableName", "tsk_book_temp");
        }
        // Appends one must/term condition naming the index table for the source type. When the
        // source type is empty or matches neither branch, the map is empty and nothing is added.
        advancedRetrievalParamsList = geneOtherParams(advancedRetrievalParamsList,otherParamMap);

        // Only conditions with a non-empty keyword are carried into each per-node search below;
        // the rest are dropped.
        for(int i=0;i<advancedRetrievalParamsList.size();i++) {
            AdvancedRetrievalParams obj = advancedRetrievalParamsList.get(i);
            if(StringUtils.isNotEmpty(obj.getKeyword())) {
                advancedRetrievalParamsListFromUrl.add(obj);
            }
        }

        // 分类法查询主表
       List<BookCategory> categoryList = bookCategoryMapper.selectBookCategoryList(bookCategory);
         // The map step changes each category in place, setting parentless rows to the root marker
         // "-", and the collected list is discarded. It must run before grouping, because
         // groupingBy throws on a null key.
         categoryList.stream().map(obj->{
            if(StringUtils.isEmpty(obj.getParentRid())) {
                obj.setParentRid("-");
            }
            return obj;
        }).collect(Collectors.toList());

        //分类法主表按照父级进行分组
        Map<String, List<BookCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(BookCategory::getParentRid));
        // 查询分类法的内容个数 并赋值
        categoryList.forEach(category->{
            // 非一级的分类法名称前拼接分类法编码
            if(("tsk_pz_classification".equals(category.getCategoryType()) && !"1".equals(category.getClassificationLevel()))
                    || ("bzk_pz_classification".equals(category.getCategoryType()) && !"1".equals(category.getClassificationLevel()))) {
                // Non-level-1 nodes of the two listed category types show their code before the
                // name; for example, code K2 and name History become "K2 History". The entity
                // itself is changed.
                category.setClassificationName(category.getClassificationCode() + " " + category.getClassificationName());
            }

            // Direct children of this node, or null when no row names it as parent.
            List<BookCategory> childrenList = groupMap.get(category.getRid());
           //有内容
            List<BookCategory> childrenListHasContentNum = new ArrayList<>();
            if(childrenList!=null) {
                childrenList.forEach(obj->{
                   // columnName字段为索引库提供字段
                    if(StringUtils.isNotEmpty(obj.getColumnName())){
                        List<AdvancedRetrievalParams> advancedRetrievalParamsListSearch = new ArrayList<>();
                        // Each child with an index column gets a fuzzy must condition that matches
                        // its classification code in that column. This is combined with the user
                        // conditions, so the child's count is the number of indexed documents that
                        // match both.
                        AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams(
                                "must",obj.getColumnName(),obj.getClassificationCode(),"fuzzy");
                        advancedRetrievalParamsListSearch.add(columnNameParams);
                        advancedRetrievalParamsListSearch.addAll(advancedRetrievalParamsListFromUrl);
                        try {
                            // Parse and I/O failures are only printed. That child then gets no
                            // count and is left out of the has-content list.
                            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsListSearch);
                            // 刷新索引
                            searcherManager.maybeRefresh();
                            // 获取查询对象
                            IndexSearcher indexSearcher = searcherManager.acquire();
                            try {
                                // 查询
                                TopDocs topDocs = indexSearcher.search(higherQuery,Integer.MAX_VALUE);
                                // The total hit count becomes the child's contentNum; children
                                // with zero hits are not kept.
                                int contentNum = new Long(topDocs.totalHits.value).intValue();
                                if(contentNum > 0) {
                                    obj.setContentNum(contentNum);
                                    childrenListHasContentNum.add(obj);
                                }
                            } finally {
                                // Releasing in finally returns the searcher to the manager even
                                // when the search throws.
                                searcherManager.release(indexSearcher);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }else {
                // A node without children gets an empty list rather than null, so later code can
                // iterate it.
                childrenList = new ArrayList<>();
            }

            // If at least one child has hits, only those children are kept and the node's count is
            // their sum; for example, children with 4 and 6 hits give 10. Otherwise every raw
            // child is kept and the node's count is left unchanged.
            if(childrenListHasContentNum.size() > 0) {
                category.setChildren(childrenListHasContentNum);
                // 统计该分类法的子节点下所有内容的个数并赋给父级
                Integer contentNumAll = childrenListHasContentNum.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                category.setContentNum(contentNumAll);
            } else{
                category.setChildren(childrenList);
            }

        });

      // Roots are the rows marked "-". They are sorted by orderNum, with null orders last.
      List<BookCategory> collect = categoryList.stream().filter(obj->obj.getParentRid().equals("-")).collect(Collectors.toList());
        collect = collect.stream().sorted(Comparator.comparing(BookCategory::getOrderNum,Comparator.nullsLast(Integer::compareTo))).collect(Collectors.toList());
        // 将统计出来的个数赋给对应的父级
        collect.forEach(category->{
            // Second pass, limited to the two levels under each root. Each first-level child that
            // has children has them cut to those with a positive count, and its count becomes
            // their sum. Deeper levels keep the lists set in the first pass. For example, root R
            // with A (children counted 5 and 3) and B (children without counts) ends with only A,
            // counted 8, and R gets 8.
            if(category.getChildren() != null && category.getChildren().size() > 0) {
                List<BookCategory> childOneList = category.getChildren();
                // 存放对应的有内容的一级
                List<BookCategory> childOneLast = new ArrayList<>();
                if(childOneList != null && childOneList.size() > 0) {
                    childOneList.forEach(child -> {
                        // 处理二级有内容的
                        List<BookCategory> childTwoList = child.getChildren();
                        if(childTwoList != null && childTwoList.size() > 0) {
                            List<BookCategory> childTwoLast = childTwoList.stream().filter(obj -> obj.getContentNum() != null && obj.getContentNum() > 0).collect(Collectors.toList());
                            // 统计该分类法的子节点下所有内容的个数并赋给父级
                            Integer contentNumAll1 = childTwoLast.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                            child.setChildren(childTwoLast);
                            child.setContentNum(contentNumAll1);
                        }
                        // A first-level child with no children keeps its first-pass count, and it
                        // is dropped when that count is null or zero.
                        if(child.getContentNum() != null && child.getContentNum() > 0) {
                            childOneLast.add(child);
                        }
                    });
                    category.setChildren(childOneLast);
                    Integer contentNumAll = childOneLast.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                    category.setContentNum(contentNumAll);
                }

            }
        });

        // Only roots are returned; the rest of the tree is reached through their children lists.
        return collect;
    }

    @Override
    public List<BookCategory> getBookCategoryTreeListName(BookCategory bookCategory) throws Exception {
        // Same tree shape as getBookCategoryTreeList, but with no counts and no pruning. A node
        // lists only its children that have an index column when any exist, otherwise all of its
        // children.
        List<BookCategory> categoryList = bookCategoryMapper.selectBookCategoryList(bookCategory);
        // Marks parentless rows with "-" in place; this is needed before grouping, which cannot
        // take a null key.
        categoryList.stream().map(obj->{
            if(StringUtils.isEmpty(obj.getParentRid())) {
                obj.setParentRid("-");
            }
            return obj;
        }).collect(Collectors.toList());

        //分类法主表按照父级进行分组
        Map<String, List<BookCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(BookCategory::getParentRid));
        for (int i = 0; i < categoryList.size() ; i++) {
           BookCategory category = categoryList.get(i);
            List<BookCategory> childrenList = groupMap.get(category.getRid());
            List<BookCategory> childrenListHasContentNum = new ArrayList<>();
            if(childrenList!=null) {
                for (int j = 0; j < childrenList.size(); j++) {
                    BookCategory obj = childrenList.get(j);
                    // columnName字段为索引库提供字段
                    if(StringUtils.isNotEmpty(obj.getColumnName())){
                        childrenListHasContentNum.add(obj);
                    }
                }
            }else {
                childrenList = new ArrayList<>();
            }

            if(childrenListHasContentNum.size() > 0) {
                category.setChildren(childrenListHasContentNum);
            } else{
                category.setChildren(childrenList);
            }

        }

        // Roots are the rows whose empty parent was replaced with "-".
        List<BookCategory> collect = categoryList.stream().filter(obj->obj.getParentRid().equals("-")).collect(Collectors.toList());
        // Roots are sorted by orderNum, with null orders last.
        collect.sort(Comparator.comparing(BookCategory::getOrderNum, Comparator.nullsLast(Integer::compareTo)));
        return collect;
    }

    /**
     * Changes and returns the list it is given: each map entry with a non-empty value adds one
     * must/term condition keyed by the entry's key. The list passed in must therefore be
     * modifiable.
     */
    public static List<AdvancedRetrievalParams> geneOtherParams(List<AdvancedRetrievalParams> advancedRetrievalParamsList, Map<String, String> otherParamMap){
        for (Map.Entry<String, String> entry : otherParamMap.entrySet()) {
            if(entry != null && StringUtils.isNotEmpty(entry.getValue())){
                AdvancedRetrievalParams personalNameIndexParams =
                        new AdvancedRetrievalParams("must", entry.getKey(), entry.getValue(), "term");
                advancedRetrievalParamsList.add(personalNameIndexParams);
            }
        }

        return advancedRetrievalParamsList;
    }
    /**
     * 查询所有分类法的RID
     */
    @Override
    public List<String> selectIdList() {
        return bookCategoryMapper.selectIdList( );
    }

    @Override
    public List<BookCategory> selectTreeNode(BookCategory bookCategory) {
        // Queries the direct children of the given node with only parentRid set, recurses into
        // each, and labels each child with the parent's classificationName. One mapper query runs
        // per node, and recursion ends at nodes with no child rows.
        BookCategory selectObj = new BookCategory();
        selectObj.setParentRid(bookCategory.getRid());
        List<BookCategory> childrenList = selectBookCategoryList(selectObj);

        for (BookCategory children: childrenList) {

            children.setChildren(selectTreeNode(children));
            children.setParentName(bookCategory.getClassificationName());
        }
        return childrenList;
    }






    @Override
    public List<ZtreeCategory> selectBookCategoryTree(String excludeId) {
        // An empty BookCategory is passed, so no filter criteria are set before conversion.
        List<BookCategory> bookCategoryList = bookCategoryMapper.selectBookCategoryList(new BookCategory());
        return initZtree(bookCategoryList, excludeId);
    }

    /**
     * 根据类型查询分类法树结构，该种树结构不判断是否有数据
     */
    @Override
    public List<ZtreeCategory> selectBookCategoryTreeByCategoryType(String categoryType) {
        // Only categoryType is set on the filter. Unlike initZtree, no status check or exclusion
        // applies, and every returned row becomes a node.
        BookCategory bookCategory = new BookCategory();
        bookCategory.setCategoryType(categoryType);
        List<BookCategory> bookCategoryList = bookCategoryMapper.selectBookCategoryList(bookCategory);
        List<ZtreeCategory> ztrees = new ArrayList<>();

        // A null or empty result yields an empty node list.
        if (StringUtils.isNotEmpty(bookCategoryList)) {
            for (int i = 0; i < bookCategoryList.size(); i++) {
                BookCategory obj = bookCategoryList.get(i);
                ZtreeCategory ztree = new ZtreeCategory();
                ztree.setId(obj.getRid());
                ztree.setpId(obj.getParentRid());
                ztree.setName(obj.getClassificationName());
                ztree.setTitle(obj.getClassificationName());
                ztrees.add(ztree);
            }
        }
        return ztrees;
    }

    /**
     * 对象转分类树信息
     *
     * @param bookCategoryList 分类信息列表
     * @param excludeId        排除类别ID
     * @return 树结构列表
     */
    public List<ZtreeCategory> initZtree(List<BookCategory> bookCategoryList, String excludeId) {
        List<ZtreeCategory> ztrees = new ArrayList<>();
        Set<String> excludedIds = new HashSet<>();
        // Collects excludeId and every descendant id first, so the loop can drop the whole
        // excluded subtree. For example, excluding A, where B's parent is A and C's parent is B,
        // gives {A, B, C}. A is dropped by its own id, and B and C by their parents. An empty
        // excludeId collects nothing, so only the status check applies.
        collectSubtreeIds(bookCategoryList, excludeId, excludedIds);
        for (BookCategory bookCategory : bookCategoryList) {
            // Only rows with status "0" become tree nodes. The excluded id and all of its
            // descendants are left out.
            if ("0".equals(bookCategory.getStatus()) && (
                    !(StringUtils.isNotEmpty(bookCategory.getRid()) && (bookCategory.getRid().equals(excludeId))) &&
                            (!(StringUtils.isNotEmpty(bookCategory.getParentRid()) && (excludedIds.contains(bookCategory.getParentRid()))))
            )) {
                // Each node maps rid to id and parentRid to pId, and uses the classification name
                // as both name and title.
                ZtreeCategory ztree = new ZtreeCategory();
                ztree.setId(bookCategory.getRid());
                ztree.setpId(bookCategory.getParentRid());
                ztree.setName(bookCategory.getClassificationName());
                ztree.setTitle(bookCategory.getClassificationName());
                ztrees.add(ztree);

            }
        }
        return ztrees;
    }

    private static void collectSubtreeIds(List<BookCategory> categoryList, String rootId, Set<String> ids) {
        // Set.add returns false for an id already present, so no id is walked twice and the
        // recursion ends even if parent links loop. Each call scans the whole list for that id's
        // direct children.
        if (StringUtils.isNotEmpty(rootId) && ids.add(rootId)) {
            for (BookCategory category : categoryList) {
                if (rootId.equals(category.getParentRid())) {
                    collectSubtreeIds(categoryList, category.getRid(), ids);
                }
            }
        }
    }

    /**
     * 获取【图书内容】 列表 左侧类型树
     */
    @Override
    public List<BookCategory> getBookContentCategoryTreeList(String classification, String publishYear, String title) {
        // Each row carries three counts from the mapper query, which is filtered by
        // classification, publish year and title.
        List<BookCategory> bookCategoryList = bookCategoryMapper.getBookContentCategoryTreeList(classification, publishYear, title);//分类  语言  类别

        // Roots (no parent) are always kept, and other rows stay only if at least one of the three
        // counts is non-zero. A row whose parent is filtered out stays in the list but cannot be
        // reached from any root.
        List<BookCategory> collect = bookCategoryList.stream().filter(b -> StringUtils.isEmpty(b.getParentRid())
                || b.getLanguageTypeNum() != 0 || b.getClassificationNum() != 0 || b.getTypeNum() != 0).collect(Collectors.toList());
        List<BookCategory> newCategoryList = new ArrayList<>();
        for (BookCategory bookCategory : collect) {
            // Roots get num 0, and other nodes get the sum of their three counts; for example, 2 +
            // 0 + 1 gives 3.
            if (StringUtils.isEmpty(bookCategory.getParentRid())) {
                newCategoryList.add(bookCategory);
                bookCategory.setNum(0);
            } else {
                bookCategory.setNum(bookCategory.getClassificationNum() + bookCategory.getTypeNum() + bookCategory.getLanguageTypeNum());
            }
            List<BookCategory> childList = new ArrayList<>();
            // Children are found by scanning the whole filtered list for each node, so the work
            // grows with the square of its size. Children keep the list's order.
            for (BookCategory bookCategory1 : collect) {
                if (bookCategory.getRid().equals(bookCategory1.getParentRid())) {
                    childList.add(bookCategory1);
                }
            }
            bookCategory.setChildren(childList);
        }
        // Only roots are returned.
        return newCategoryList;
    }

    @Override
    public List<BookCategory> getBookContentCategoryTreeList(BookCategory bookCategory, EasyUITableDataInfo easyUITableDataInfo) {
        List<BookCategory> categoryList1 = bookCategoryMapper.selectBookCategoryList(bookCategory);
        // Entries whose category or classification name is 图书出处 are removed before the tree is
        // built. Rows grouped under a removed entry then have no parent node to attach to and are
        // not roots, so they do not appear.
        List<BookCategory> categoryList = categoryList1.stream().filter(x -> !"图书出处".equals(x.getCategoryName()) && !"图书出处".equals(x.getClassificationName())).collect(Collectors.toList());
        categoryList.stream().map(obj->{
            if(StringUtils.isEmpty(obj.getParentRid())) {
                obj.setParentRid("-");
            }
            return obj;
        }).collect(Collectors.toList());

        //分类法主表按照父级进行分组
        Map<String, List<BookCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(BookCategory::getParentRid));

        // Same two-pass shape as getBookCategoryTreeList, except that a child's count is the
        // number of rows in easyUITableDataInfo that match it, not a Lucene hit count.
        categoryList.forEach(category->{

            List<BookCategory> childrenList = groupMap.get(category.getRid());
            //有内容
            List<BookCategory> childrenListHasContentNum = new ArrayList<>();
            if(childrenList!=null) {
                childrenList.forEach(obj ->{
                    // columnName字段为索引库提供字段
                    if(StringUtils.isNotEmpty(obj.getColumnName())){
                        // Counts cover only the rows held by easyUITableDataInfo, not the whole
                        // data set.
                        List<Map> list = easyUITableDataInfo.getRows();
                        List<Map> collect = list.stream().filter(x -> {
                            if (obj.getContentNum() != null) {
                                if (obj.getContentNum().equals("type") && x.get("bookType").toString().indexOf(obj.getClassificationCode()) > -1) {
                                    return true;
                                }
                            }

                            // A row matches when its value under the child's columnName, read as a
                            // string, contains the classification code. This is a substring test,
                            // so code A1 also matches a value A12; a missing key never matches.
                            if ((x.get(obj.getColumnName()) != null && x.get(obj.getColumnName()).toString().indexOf(obj.getClassificationCode()) > -1)) {
                                return true;
                            }
                            return false;
                        }).collect(Collectors.toList());
                        int contentNum = collect.size();
                        if(contentNum > 0) {
                            obj.setContentNum(contentNum);
                            childrenListHasContentNum.add(obj);
                        }
                    }
                });
            }else {
                childrenList = new ArrayList<>();
            }

            // Children with matches replace the raw child list, and their counts are summed into
            // this node.
            if(childrenListHasContentNum.size() > 0) {
                category.setChildren(childrenListHasContentNum);
                // 统计该分类法的子节点下所有内容的个数并赋给父级
                Integer contentNumAll = childrenListHasContentNum.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                category.setContentNum(contentNumAll);
            } else{
                category.setChildren(childrenList);
            }

        });

        // Roots only, ordered by orderNum with nulls last. The pass below prunes the two levels
        // under each root as in getBookCategoryTreeList.
        List<BookCategory> collect = categoryList.stream().filter(obj->obj.getParentRid().equals("-")).collect(Collectors.toList());
        collect = collect.stream().sorted(Comparator.comparing(BookCategory::getOrderNum,Comparator.nullsLast(Integer::compareTo))).collect(Collectors.toList());

        // 将统计出来的个数赋给对应的父级
        collect.forEach(category->{
            if(category.getChildren() != null && category.getChildren().size() > 0) {
                List<BookCategory> childOneList = category.getChildren();
                // 存放对应的有内容的一级
                List<BookCategory> childOneLast = new ArrayList<>();
                if(childOneList != null && childOneList.size() > 0) {
                    childOneList.forEach(child -> {
                        // 处理二级有内容的
                        List<BookCategory> childTwoList = child.getChildren();
                        if(childTwoList != null && childTwoList.size() > 0) {
                            List<BookCategory> childTwoLast = childTwoList.stream().filter(obj -> obj.getContentNum() != null && obj.getContentNum() > 0).collect(Collectors.toList());
                            // 统计该分类法的子节点下所有内容的个数并赋给父级
                            Integer contentNumAll1 = childTwoLast.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                            child.setChildren(childTwoLast);
                            child.setContentNum(contentNumAll1);
                        }
                        if(child.getContentNum() != null && child.getContentNum() > 0) {
                            childOneLast.add(child);
                        }
                    });
                    category.setChildren(childOneLast);
                    Integer contentNumAll = childOneLast.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                    category.setContentNum(contentNumAll);
                }

            }
        });

        // Only the sorted, pruned roots are returned.
        return collect;
    }

    @Override
    public List<Map> selectFullText(String secondaryClassificationCode, String languageType, String type, String title, String titleSimple, String titleTraditional, String constructionUnits) {
        return bookCategoryMapper.selectFullText(secondaryClassificationCode, languageType, type, title, titleSimple, titleTraditional, constructionUnits);
    }

    @Override
    public int selectFullTextCount(String secondaryClassificationCode, String languageType, String type, String title, String titleSimple, String titleTraditional, String constructionUnits) {
        // Count counterpart of selectFullText, taking the same seven filters.
        return bookCategoryMapper.selectFullTextCount(secondaryClassificationCode, languageType, type, title, titleSimple, titleTraditional, constructionUnits);
    }

    /**
     * 获取列表左侧类型树
     */
    @Override
    public List<BookCategory> getGTBookCategoryTreeList(BookCategory bookCategory, String advancedRetrievalParams, EasyUITableDataInfo easyUITableDataInfo) throws Exception {
        // Rows are filtered by source type before the tree is built. An empty source type, or one
        // matching neither branch, leaves categoryList empty, so an empty list is returned.
        List<BookCategory> categoryList1 = bookCategoryMapper.selectBookCategoryList(bookCategory);
        List<BookCategory> categoryList = new ArrayList<>();
        if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && ResourceTypeConstants.RESOURCE_BOOK.equals(bookCategory.getSourceType())) {
            // For the book source, provenance-type entries and entries named 图书出处 or 语种 are
            // dropped.
            categoryList = categoryList1.stream().filter(x -> !"tsk_provenance".equals(x.getCategoryType())&& !"图书出处".equals(x.getClassificationName()) && !"图书出处".equals(x.getCategoryName()) && !"语种".equals(x.getCategoryName())).collect(Collectors.toList());
        } else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "200".equals(bookCategory.getSourceType())) {
            // For source type 200, only the 图书出处 entries are dropped.
            categoryList = categoryList1.stream().filter(x -> !"图书出处".equals(x.getCategoryName()) && !"图书出处".equals(x.getClassificationName())).collect(Collectors.toList());
        }
        // Marks parentless rows with "-" in place; this is needed before grouping.
        categoryList.stream().map(obj->{
            if(StringUtils.isEmpty(obj.getParentRid())) {
                obj.setParentRid("-");
            }
            return obj;
        }).collect(Collectors.toList());

        //分类法主表按照父级进行分组
        Map<String, List<BookCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(BookCategory::getParentRid));

        categoryList.forEach(category->{

            List<BookCategory> childrenList = groupMap.get(category.getRid());
            //有内容
            List<BookCategory> childrenListHasContentNum = new ArrayList<>();
            if(childrenList!=null) {
                childrenList.forEach(obj ->{
                    // columnName字段为索引库提供字段
                    if(StringUtils.isNotEmpty(obj.getColumnName())){
                        List<Map> list = easyUITableDataInfo.getRows();
                        List<Map> collect = list.stream().filter(x -> {
                            // A row matches when its value under columnName contains the
                            // classification code as a substring, as in
                            // getBookContentCategoryTreeList.
                            if ((x.get(obj.getColumnName()) != null && x.get(obj.getColumnName()).toString().indexOf(obj.getClassificationCode()) > -1)) {
                                return true;
                            }
                            return false;
                        }).collect(Collectors.toList());
                        int contentNum = collect.size();
                        if(contentNum > 0) {
                            obj.setContentNum(contentNum);
                            childrenListHasContentNum.add(obj);
                        }
                    }
                });
            }else {
                childrenList = new ArrayList<>();
            }

            // Children with matches replace the raw child list, and their summed count becomes
            // this node's count; otherwise all raw children are kept uncounted.
            if(childrenListHasContentNum.size() > 0) {
                category.setChildren(childrenListHasContentNum);
                // 统计该分类法的子节点下所有内容的个数并赋给父级
                Integer contentNumAll = childrenListHasContentNum.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                category.setContentNum(contentNumAll);
            } else{
                category.setChildren(childrenList);
            }

        });

        // Roots sorted by orderNum, nulls last.
        List<BookCategory> collect = categoryList.stream().filter(obj->obj.getParentRid().equals("-")).collect(Collectors.toList());
        collect = collect.stream().sorted(Comparator.comparing(BookCategory::getOrderNum,Comparator.nullsLast(Integer::compareTo))).collect(Collectors.toList());

        // 将统计出来的个数赋给对应的父级
        collect.forEach(category->{
            // Same two-level pruning as the other builders. A first-level child's children are cut
            // to those with a positive count, and the first-level child is kept only when its
            // resulting count is positive.
            if(category.getChildren() != null && category.getChildren().size() > 0) {
                List<BookCategory> childOneList = category.getChildren();
                // 存放对应的有内容的一级
                List<BookCategory> childOneLast = new ArrayList<>();
                if(childOneList != null && childOneList.size() > 0) {
                    childOneList.forEach(child -> {
                        // 处理二级有内容的
                        List<BookCategory> childTwoList = child.getChildren();
                        if(childTwoList != null && childTwoList.size() > 0) {
                            List<BookCategory> childTwoLast = childTwoList.stream().filter(obj -> obj.getContentNum() != null && obj.getContentNum() > 0).collect(Collectors.toList());
                            // 统计该分类法的子节点下所有内容的个数并赋给父级
                            Integer contentNumAll1 = childTwoLast.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                            child.setChildren(childTwoLast);
                            child.setContentNum(contentNumAll1);
                        }
                        if(child.getContentNum() != null && child.getContentNum() > 0) {
                            childOneLast.add(child);
                        }
                    });
                    category.setChildren(childOneLast);
                    Integer contentNumAll = childOneLast.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                    category.setContentNum(contentNumAll);
                }

            }
        });

        // Returns the sorted roots. Counts at the first two levels below each root reflect only
        // the matched table rows.
        return collect;
    }
}

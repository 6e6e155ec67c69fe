/*
 * Manages literature records and the volume, content, image and chapter rows under them, keeping
 * no mutable state of its own beyond the injected mappers and FTP helpers. Records come in two
 * types: importArchivesData creates type "1" rows and importLiteratureData creates type "2" rows,
 * and both insert through insertCmsLiterature, which derives a one-letter title index. The bulk
 * status changes (logical remove, revert, physical delete, unshelve, and shelving when
 * groundingType calls for it) convert the same id string with Convert.toStrArray and update
 * volumes and contents before the literature rows. The binding methods walk FTP directory listings
 * level by level and find each content's first and last page files in a volume's file list. They
 * then rebuild that content's image rows and chapter page range and refresh the record's cover.
 * The navigation methods build nested CmsNavigationDTO trees from grouped query results.
 */
package com.gardanex.cms.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.cms.api.common.dto.CmsNavigationDTO;
import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureChapter;
import com.gardanex.cms.domain.CmsLiteratureClassification;
import com.gardanex.cms.domain.CmsLiteratureContent;
import com.gardanex.cms.domain.CmsLiteratureContentImg;
import com.gardanex.cms.domain.CmsLiteratureFolder;
import com.gardanex.cms.domain.CmsLiteratureVolume;
import com.gardanex.cms.mapper.CmsLiteratureChapterMapper;
import com.gardanex.cms.mapper.CmsLiteratureClassificationMapper;
import com.gardanex.cms.mapper.CmsLiteratureContentImgMapper;
import com.gardanex.cms.mapper.CmsLiteratureContentMapper;
import com.gardanex.cms.mapper.CmsLiteratureFolderMapper;
import com.gardanex.cms.mapper.CmsLiteratureMapper;
import com.gardanex.cms.mapper.CmsLiteratureVolumeMapper;
import com.gardanex.cms.service.ICmsLiteratureService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.file.ftp.properties.FTPProperties;
import com.gardanex.file.ftp.properties.FTPService;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 概览Service业务层处理
 */
@Service
public class CmsLiteratureServiceImpl implements ICmsLiteratureService 
{
    @Autowired
    private CmsLiteratureMapper cmsLiteratureMapper;

    @Autowired
    private CmsLiteratureVolumeMapper cmsLiteratureVolumeMapper;

    @Autowired
    private CmsLiteratureContentMapper cmsLiteratureContentMapper;

    @Autowired
    private CmsLiteratureClassificationMapper cmsLiteratureClassificationMapper;

    @Autowired
    private CmsLiteratureChapterMapper cmsLiteratureChapterMapper;

    @Autowired
    private CmsLiteratureContentImgMapper cmsLiteratureContentImgMapper;

    /**
     * Lists FTP directories and files. The binding methods compare its results with full paths
     * built from the configured root, so a match depends on listDir and listFile returning entries
     * in that same full-path form.
     */
    @Autowired
    private FTPService ftpService;

    /**
     * Supplies the two FTP roots: getCmsArchivesUrl for bindingData and getCmsLiteratureUrl for
     * bindingLiteratureData.
     */
    @Autowired
    private FTPProperties ftpProperties;

    /**
     * Used both to resolve folder names for list rows and to find the single folder that imported
     * rows are filed under.
     */
    @Autowired
    private CmsLiteratureFolderMapper cmsLiteratureFolderMapper;

    /**
     * 查询概览
     * 
     * @param id 概览ID
     * @return 概览
     */
    @Override
    public CmsLiterature selectCmsLiteratureById(String id)
    {
        return cmsLiteratureMapper.selectCmsLiteratureById(id);
    }

    /**
     * 查询概览列表
     * 
     * @param cmsLiterature 概览
     * @return 概览
     */
    @Override
    public List<CmsLiterature> selectCmsLiteratureList(CmsLiterature cmsLiterature)
    {
        // Fetches the matching rows, then fills in display names with one extra query per row for
        // its classification and one for its folder, so a list of n rows costs up to 2n further
        // lookups.
        List<CmsLiterature> cmsLiteratures = cmsLiteratureMapper.selectCmsLiteratureList(cmsLiterature);
        for(CmsLiterature literature : cmsLiteratures) {
            String classificationId = literature.getClassification();
            // Only type "2" rows have their classification id resolved. A missing classification
            // row leaves the name unset rather than failing.
            if("2".equals(literature.getType()) &&  StringUtils.isNotBlank(classificationId) ) {
                CmsLiteratureClassification classification = cmsLiteratureClassificationMapper
                        .selectCmsLiteratureClassificationById(classificationId);
                if (classification != null) {
                    literature.setClassificationName(classification.getClassificationName());
                }
            }

            // Folder names are filled for rows of every type. An id with no folder row leaves the
            // name empty.
            if (StringUtils.isNotBlank(literature.getFolderId())) {
                CmsLiteratureFolder folder = cmsLiteratureFolderMapper
                        .selectCmsLiteratureFolderById(literature.getFolderId());
                if (folder != null) {
                    literature.setFolderName(folder.getName());
                }
            }
        }
        return cmsLiteratures;
    }

    /**
     * 根据类型查询概览列表
     *
     * @param type 类型
     * @return 概览
     */
    @Override
    public List<CmsLiterature> selectCmsLiteratureListByType(String type) {
        // Reuses the general list query with only type set as the filter, so none of the name
        // lookups done by selectCmsLiteratureList happen here.
        CmsLiterature cmsLiterature = new CmsLiterature();
        cmsLiterature.setType(type);
        return cmsLiteratureMapper.selectCmsLiteratureList(cmsLiterature);
    }

    @Override
    public List<CmsLiterature> selectLiteratureSuggestList(CmsLiterature cmsLiterature)
    {
        return cmsLiteratureMapper.selectLiteratureSuggestList(cmsLiterature);
    }

    /**
     * 新增概览
     * 
     * @param cmsLiterature 概览
     * @return 结果
     */
    @Override
    public int insertCmsLiterature(CmsLiterature cmsLiterature)
    {
        // Assigns a fresh UUID and the creation time, overwriting any id the caller set; both
        // import methods insert every row through here.
        cmsLiterature.setId(IdUtils.simpleUUID());
        cmsLiterature.setCreateTime(DateUtils.getNowDate());
        String titleIndex = ChineseCharacterUtil.getSpells(cmsLiterature.getTitle());
        // The index is the first character of the spelling that ChineseCharacterUtil.getSpells
        // produces for the title. The title must yield a non-empty spelling, or substring throws
        // StringIndexOutOfBoundsException.
        cmsLiterature.setTitleIndex(titleIndex.substring(0,1));
        return cmsLiteratureMapper.insertCmsLiterature(cmsLiterature);
    }

    /**
     * 修改概览
     * 
     * @param cmsLiterature 概览
     * @return 结果
     */
    @Override
    public int updateCmsLiterature(CmsLiterature cmsLiterature)
    {
        // Stamps the update time and recomputes the title index only when a non-blank title is
        // supplied, so an update without a title sets no new index.
        cmsLiterature.setUpdateTime(DateUtils.getNowDate());
        if (StringUtils.isNotBlank(cmsLiterature.getTitle())) {
            String titleIndex = ChineseCharacterUtil.getSpells(cmsLiterature.getTitle());
            cmsLiterature.setTitleIndex(titleIndex.substring(0, 1));
        }
        return cmsLiteratureMapper.updateCmsLiterature(cmsLiterature);
    }

    /**
     * 逻辑删除概览对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int removeCmsLiteratureByIds(String ids)
    {
        // Removes children first, volumes then contents by literature id, then the records
        // themselves. The return value counts only literature rows, not the volume or content rows
        // affected.
        cmsLiteratureVolumeMapper.removeCmsLiteratureVolumeByLiteratureIds(Convert.toStrArray(ids));
        cmsLiteratureContentMapper.removeCmsLiteratureContentByLiteratureIds(Convert.toStrArray(ids));
        return cmsLiteratureMapper.removeCmsLiteratureByIds(Convert.toStrArray(ids));
    }

    /**
     * 回收站列表
     * 
     * @param cmsLiterature 概览
     * @return 所有概览信息集合
     */
    @Override
    public List<CmsLiterature> selectCmsLiteratureRecycleBinList(CmsLiterature cmsLiterature)
    {
        return cmsLiteratureMapper.selectCmsLiteratureRecycleBinList(cmsLiterature);
    }

    /**
     * 逻辑批量还原概览
     * 
     * @param ids 需要还原的数据ID
     * @return 结果
     */
    @Override
    public int revertCmsLiteratureByIds(String ids)
    {
        // Mirrors removeCmsLiteratureByIds: volumes and contents are restored along with their
        // parents, and the count returned covers literature rows only.
        cmsLiteratureVolumeMapper.revertCmsLiteratureVolumeByLiteratureIds(Convert.toStrArray(ids));
        cmsLiteratureContentMapper.revertCmsLiteratureContentByLiteratureIds(Convert.toStrArray(ids));
        return cmsLiteratureMapper.revertCmsLiteratureByIds(Convert.toStrArray(ids));
    }

    /**
     * 物理删除概览对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureByIds(String ids)
    {
        // The physical counterpart of the removal: it deletes volume and content rows by
        // literature id before the literature rows, and returns only the literature count.
        cmsLiteratureVolumeMapper.deleteCmsLiteratureVolumeByLiteratureIds(Convert.toStrArray(ids));
        cmsLiteratureContentMapper.deleteCmsLiteratureContentByLiteratureIds(Convert.toStrArray(ids));
        return cmsLiteratureMapper.deleteCmsLiteratureByIds(Convert.toStrArray(ids));
    }

    /**
     * 物理批量清空概览
     * 
     * @return 结果
     */
    @Override
    public int cleanCmsLiterature(String type)
    {
        // Empties the recycle bin for one type. It first collects the ids of that type's recycled
        // rows so their volumes and contents can be deleted by id, and only then lets
        // cleanCmsLiterature delete the parents by type. The ids must be read before any delete,
        // because the children are found through the parent rows.
        CmsLiterature literature = new CmsLiterature();
        literature.setType(type);
        List<CmsLiterature> list = cmsLiteratureMapper.selectCmsLiteratureRecycleBinList(literature);
        List<String> idList = list.stream().map(cmsLiterature -> cmsLiterature.getId()).collect(Collectors.toList());
        String[] array = idList.toArray(new String[idList.size()]);
        cmsLiteratureVolumeMapper.deleteCmsLiteratureVolumeByLiteratureIds(array);
        cmsLiteratureContentMapper.deleteCmsLiteratureContentByLiteratureIds(array);
        return cmsLiteratureMapper.cleanCmsLiterature(type);
    }

    /**
     * 批量上架
     * 
     * @param ids
     * @return
     */
    @Override
    public int groundingCmsLiteratureByIds(String ids, int groundingType) {
        // groundingType sets how far shelving reaches: 1 touches only the records, 2 adds their
        // volumes, and 3 adds volumes and contents. For example, 2 runs the volume update and
        // skips the content one, any value above 3 behaves like 2, and any value below 2 behaves
        // like 1.
        if (groundingType >= 2) {
            cmsLiteratureVolumeMapper.groundingCmsLiteratureVolumeByLiteratureIds(Convert.toStrArray(ids));
        }
        if (groundingType == 3) {
            cmsLiteratureContentMapper.groundingCmsLiteratureContentByLiteratureIds(Convert.toStrArray(ids));
        }
        return cmsLiteratureMapper.groundingCmsLiteratureByIds(Convert.toStrArray(ids));
    }

    /**
     * 批量下架
     * 
     * @param ids
     * @return
     */
    @Override
    public int underCmsLiteratureByIds(String ids) {
        // Unlike shelving, unshelving always cascades to both volumes and contents.
        cmsLiteratureVolumeMapper.underCmsLiteratureVolumeByLiteratureIds(Convert.toStrArray(ids));
        cmsLiteratureContentMapper.underCmsLiteratureContentByLiteratureIds(Convert.toStrArray(ids));
        return cmsLiteratureMapper.underCmsLiteratureByIds(Convert.toStrArray(ids));
    }

    /**
     * 推荐
     * 
     * @param ids
     * @return
     */
    @Override
    public int suggestCmsLiteratureByIds(String ids) {
        // Writes isHot "0" for the ids through the shared suggest-or-cancel mapper statement;
        // cancelSuggestCmsLiteratureByIds differs only in writing "1".
        Map<String, Object> param = new HashMap<>();
        param.put("ids", Convert.toStrArray(ids));
        param.put("isHot", "0");
        return cmsLiteratureMapper.suggestOrCancelCmsLiteratureByIds(param);
    }

    /**
     * 取消推荐
     * 
     * @param ids
     * @return
     */
    @Override
    public int cancelSuggestCmsLiteratureByIds(String ids) {
        Map<String, Object> param = new HashMap<>();
        param.put("ids", Convert.toStrArray(ids));
        param.put("isHot", "1");
        return cmsLiteratureMapper.suggestOrCancelCmsLiteratureByIds(param);
    }

    /**
     * 批量修改排序号
     * 
     * @param ids
     * @return
     */
    @Override
    public int updateCmsLiteratureOrderNum(String ids) {
        int count = 0;
        // ids is JSON array text parsed with fastjson, where each element is an object with an id
        // and an optional orderNum. For example, [{"id":"a","orderNum":3},{"id":"b"}] gives two
        // updates, and the second leaves orderNum null. One update runs per element, and the sum
        // of affected rows is returned.
        JSONArray jsonArray = JSONArray.parseArray(ids);
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            CmsLiterature literature = new CmsLiterature();
            literature.setId(jsonObject.getString("id"));
            if (jsonObject.getInteger("orderNum") != null) {
                literature.setOrderNum(jsonObject.getInteger("orderNum"));
            }
            count += cmsLiteratureMapper.updateCmsLiteratureOrderNum(literature);
        }
        return count;
    }

    @Override
    public List<CmsLiterature> selectCmsLiteratureByIds(String[] ids) {
        return cmsLiteratureMapper.selectCmsLiteratureByIds(ids);
    }

    @Override
    public List<CmsLiterature> selectLiteratureHotList(String type) {
        return cmsLiteratureMapper.selectLiteratureHotList(type);
    }

    @Override
    public List<CmsLiterature> selectLiteratureNewList(String type) {
        return cmsLiteratureMapper.selectLiteratureNewList(type);
    }

    /**
     * 由全宗到题名和来源
     * 
     * @return
     */
    @Override
    public List<CmsNavigationDTO> getArchivesRecordAncestor() {

        // Builds a three-level tree (ancestor name, then title, then source name) from one query
        // held in memory. Each node records in columnName the column its name was taken from.
        List<CmsLiterature> cmsLiteratures = cmsLiteratureMapper.selectCmsLiteratureAncestors();

        // groupingBy collects into a HashMap, so the order of ancestor nodes follows hashing
        // rather than the data; only titles are sorted.
        Map<String, List<CmsLiterature>> ancestorNameMap = cmsLiteratures.stream()
                .collect(Collectors.groupingBy(CmsLiterature::getAncestorName));

        List<CmsNavigationDTO> ancestorNameNavigationList = new ArrayList<>();

        for (Map.Entry<String, List<CmsLiterature>> entry : ancestorNameMap.entrySet()) {

            String ancestorName = entry.getKey();
            // Blank ancestor names are grouped like any other and then dropped together with all
            // their records.
            if (StringUtils.isNotBlank(ancestorName)) {
                CmsNavigationDTO ancestorNameNavigation = new CmsNavigationDTO();
                ancestorNameNavigation.setName(ancestorName);
                ancestorNameNavigation.setColumnName("ancestorName");

                List<CmsLiterature> ancestorValueList = entry.getValue();

                List<String> titleList = ancestorValueList.stream().map(CmsLiterature::getTitle).distinct()
                        .collect(Collectors.toList());

                // Titles are de-duplicated first and then sorted with a Chinese-locale Collator,
                // so they follow that locale's collation rather than raw character codes.
                Collator comparator = Collator.getInstance(Locale.CHINA);
                Collections.sort(titleList, (a, b) -> comparator.compare(a, b));

                List<CmsNavigationDTO> titleNavigationList = new ArrayList<>();
                for (String title : titleList) {
                    if (StringUtils.isNotBlank(title)) {
                        CmsNavigationDTO titleNavigation = new CmsNavigationDTO();
                        titleNavigation.setName(title);
                        titleNavigation.setColumnName("title");

                        // 获取三级目录
                        List<CmsLiterature> sourceNames = cmsLiteratures.stream()
                                .filter(a -> title.equals(a.getTitle()) && ancestorName.equals(a.getAncestorName()))
                                .collect(Collectors.toList());
                        // For each title, the whole record list is scanned again for rows with
                        // this title and ancestor, so the cost grows with titles times records.
                        // Source names keep their first-seen order, and unlike titles, blank ones
                        // are not skipped.
                        List<String> sourceNameList = sourceNames.stream().map(CmsLiterature::getSourceName).distinct()
                                .collect(Collectors.toList());
                        List<CmsNavigationDTO> sourceNameNavigationList = new ArrayList<>();
                        for (String sourceName : sourceNameList) {
                            CmsNavigationDTO sourceNameNavigation = new CmsNavigationDTO();
                            sourceNameNavigation.setName(sourceName);
                            sourceNameNavigation.setColumnName("sourceName");
                            sourceNameNavigationList.add(sourceNameNavigation);

                        }

                        titleNavigation.setChildren(sourceNameNavigationList);
                        titleNavigationList.add(titleNavigation);
                    }

                }

                ancestorNameNavigation.setChildren(titleNavigationList);

                ancestorNameNavigationList.add(ancestorNameNavigation);
            }
        }

        return ancestorNameNavigationList;
    }

    /**
     * 按一、二、三级系列生成导航
     * 
     * @return
     */
    @Override
    public List<CmsNavigationDTO> getArchivesRecordSeries() {
        System.out.println("开始时间1: " + System.currentTimeMillis());
        List<CmsNavigationDTO> resultList = new ArrayList<>();

        // Builds a three-level series tree. It runs one query for level one, one per level-one
        // name for level two, and one per level-two name for level three, and prints the start and
        // end milliseconds to standard output around the work.
        List<String> seriesOneList = cmsLiteratureMapper.getArchivesRecordSeriesOne();

        for (String seriesOne : seriesOneList) {
            if (StringUtils.isNotBlank(seriesOne)) {

                CmsNavigationDTO seriesOneNavigation = new CmsNavigationDTO();
                seriesOneNavigation.setColumnName("seriesOne");
                seriesOneNavigation.setName(seriesOne);

                List<CmsNavigationDTO> seriesOneChildren = new ArrayList<>();

                // 获取二级分类
                List<String> seriesTwoList = cmsLiteratureMapper.getArchivesRecordSeriesTwo(seriesOne);
                for (String seriesTwo : seriesTwoList) {
                    if (StringUtils.isNotBlank(seriesTwo)) {

                        CmsNavigationDTO seriesTwoNavigation = new CmsNavigationDTO();
                        seriesTwoNavigation.setColumnName("seriesTwo");
                        seriesTwoNavigation.setName(seriesTwo);

                        List<CmsNavigationDTO> seriesTwoChildren = new ArrayList<>();

                        // 获取三级分类
                        List<String> seriesThreeList = cmsLiteratureMapper.getArchivesRecordSeriesThree(seriesTwo);

                        // Level three is queried by the series-two name alone, so two level-one
                        // entries that share a level-two name get the same children. Blank names
                        // at every level are skipped.
                        for (String seriesThree : seriesThreeList) {
                            if (StringUtils.isNotBlank(seriesThree)) {
                                CmsNavigationDTO seriesThreeNavigation = new CmsNavigationDTO();
                                seriesThreeNavigation.setColumnName("seriesThree");
                                seriesThreeNavigation.setName(seriesThree);
                                seriesTwoChildren.add(seriesThreeNavigation);
                            }

                        }
                        seriesTwoNavigation.setChildren(seriesTwoChildren);
                        seriesOneChildren.add(seriesTwoNavigation);

                    }

                }
                seriesOneNavigation.setChildren(seriesOneChildren);
                resultList.add(seriesOneNavigation);
            }

        }

        System.out.println("结束时间1: " + System.currentTimeMillis());
        return resultList;
    }

    @Override
    public List<String> getArchivesRecordOrg(String type) {
        return cmsLiteratureMapper.getArchivesRecordOrg(type);
    }

    /**
     * 获取所有的版别
     * 
     * @return
     */
    @Override
    public List<String> getEditionType() {
        return cmsLiteratureMapper.getEditionType();
    }

    /**
     * 导入古籍数据
     * 
     * @param literatureList
     * @param isUpdateSupport
     * @param operName
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String importLiteratureData(List<CmsLiterature> literatureList, Boolean isUpdateSupport, String operName) {
        // Fails at once on a null or empty list. Otherwise every row is checked and the result is
        // all or nothing: any failure throws after the loop, and rollbackFor undoes the inserts
        // already made.
        if (StringUtils.isNull(literatureList) || literatureList.size() == 0) {
            throw new ServiceException("导入数据不能为空！");
        }
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();

        // Looks up folders of type "2" with isDefault "0". Imported rows are filed into one only
        // when exactly one such folder exists; otherwise folderId stays as supplied.
        CmsLiteratureFolder folder = new CmsLiteratureFolder();
        folder.setFolderType("2");
        folder.setIsDefault("0");
        List<CmsLiteratureFolder> folderList = cmsLiteratureFolderMapper.selectCmsLiteratureFolderList(folder);
        
        // Each blank field adds its own numbered failure, and an existing book number adds one
        // more, so a single row can add up to four failures. failureNum therefore counts problems,
        // not rows.
        for (CmsLiterature cmsLiterature : literatureList) {
            if (StringUtils.isBlank(cmsLiterature.getSourceId())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、书号不能为空 ");
            }
            if (StringUtils.isBlank(cmsLiterature.getSourceName())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、索书号不能为空 ");
            }
            if (StringUtils.isBlank(cmsLiterature.getTitle())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、古籍题名不能为空 ");
            } else if (StringUtils.isBlank(cmsLiterature.getTitleIndex())) {
                cmsLiterature.setTitleIndex(ChineseCharacterUtil.getSpells(cmsLiterature.getTitle()).substring(0,1));
            }
            // Duplicates are detected by source id against the database; a match adds a failure
            // instead of an insert.
            CmsLiterature literature = cmsLiteratureMapper.selectCmsLiteratureBySourceId(cmsLiterature.getSourceId());
            if (StringUtils.isNull(literature)) {
                // 处理分类
                if (StringUtils.isNotBlank(cmsLiterature.getClassification())
                        && cmsLiterature.getClassification().contains("/")) {
                    // A classification given as a slash path is resolved by its last segment, so
                    // "A/B/C" looks up the name "C", and the first matching row's id replaces the
                    // path. A value without a slash, or a path whose last name has no match, is
                    // stored as given.
                    String[] split = cmsLiterature.getClassification().split("/");
                    if (split != null && split.length > 0) {
                        String name = split[split.length - 1];
                        List<CmsLiteratureClassification> cmsLiteratureClassificationList = cmsLiteratureClassificationMapper
                                .selectCmsLiteratureClassificationList(new CmsLiteratureClassification() {
                                    {
                                        // The query object is an anonymous subclass filled in by
                                        // an instance initializer, which is why name must stay
                                        // effectively final.
                                        setClassificationName(name);
                                    }
                                });
                        if (cmsLiteratureClassificationList != null && cmsLiteratureClassificationList.size() > 0) {
                            cmsLiterature.setClassification(cmsLiteratureClassificationList.get(0).getId());
                        }
                    }
                }
                // The success counter and message are added before the insert runs. If the insert
                // throws, the transaction rolls back and the message is never returned.
                successNum++;
                successMsg.append("<br/>" + successNum + "、数据 " + cmsLiterature.getSourceId() + " 导入成功");
                // Rows from this import are always stored as type "2".
                cmsLiterature.setType("2");
                if (folderList.size() == 1) {
                    cmsLiterature.setFolderId(folderList.get(0).getId());
                }
                this.insertCmsLiterature(cmsLiterature);
            } else {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、古籍书号 " + cmsLiterature.getSourceId() + " 已存在");
            }
        }
        // When anything failed, the collected messages, joined with HTML <br/> breaks, become the
        // exception text. Successes are reported only when nothing failed.
        if (failureNum > 0) {
            failureMsg.insert(0, "很抱歉，导入失败！共 " + failureNum + " 条数据格式不正确，错误如下：");
            throw new ServiceException(failureMsg.toString());
        } else {
            successMsg.insert(0, "恭喜您，数据已全部导入成功！共 " + successNum + " 条，数据如下：");
        }
        return successMsg.toString();
    }

    /**
     * 导入档案数据
     * 
     * @param literatureList
     * @param isUpdateSupport
     * @param operName
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String importArchivesData(List<CmsLiterature> literatureList, Boolean isUpdateSupport, String operName) {
        // Follows the same all-or-nothing pattern as importLiteratureData, with archive field
        // names in the messages, folder type "1" and two extra derived fields.
        if (StringUtils.isNull(literatureList) || literatureList.size() == 0) {
            throw new ServiceException("导入数据不能为空！");
        }
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();

        CmsLiteratureFolder folder = new CmsLiteratureFolder();
        folder.setFolderType("1");
        folder.setIsDefault("0");
        List<CmsLiteratureFolder> folderList = cmsLiteratureFolderMapper.selectCmsLiteratureFolderList(folder);

        for (CmsLiterature cmsLiterature : literatureList) {
            if (StringUtils.isBlank(cmsLiterature.getSourceId())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、案卷唯一标识符不能为空 ");
            }
            if (StringUtils.isBlank(cmsLiterature.getSourceName())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、档案编号不能为空 ");
            }
            if (StringUtils.isBlank(cmsLiterature.getTitle())) {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、档案题名不能为空 ");
            } else if (StringUtils.isBlank(cmsLiterature.getTitleIndex())) {
                cmsLiterature.setTitleIndex(ChineseCharacterUtil.getSpells(cmsLiterature.getTitle()).substring(0, 1));
            }
            CmsLiterature literature = cmsLiteratureMapper.selectCmsLiteratureBySourceId(cmsLiterature.getSourceId());
            if (StringUtils.isNull(literature)) {
                successNum++;
                successMsg.append("<br/>" + successNum + "、数据 " + cmsLiterature.getSourceId() + " 导入成功");
                // Secrecy text is mapped to a flag: "公开" becomes "0", any other non-blank text
                // becomes "1", and a blank value becomes "0".
                if (StringUtils.isNotBlank(cmsLiterature.getSecrecyLevel())) {
                    if (cmsLiterature.getSecrecyLevel().equals("公开")) {
                        cmsLiterature.setSecrecyLevel("0");
                    } else {
                        cmsLiterature.setSecrecyLevel("1");
                    }
                } else {
                    cmsLiterature.setSecrecyLevel("0");
                }
                cmsLiterature.setType("1");
                // The sort key comes from handleSourceNameOrder. A source name that is empty, or
                // whose part after the first character is not numeric, throws here and, through
                // the rollback, fails the whole import.
                cmsLiterature.setSourceNameOrder(handleSourceNameOrder(cmsLiterature.getSourceName()));
                if (folderList.size() == 1) {
                    cmsLiterature.setFolderId(folderList.get(0).getId());
                }
                this.insertCmsLiterature(cmsLiterature);
            } else {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、案卷唯一标识符 " + cmsLiterature.getSourceId() + " 已存在");
            }
        }
        if (failureNum > 0) {
            failureMsg.insert(0, "很抱歉，导入失败！共 " + failureNum + " 条数据格式不正确，错误如下：");
            throw new ServiceException(failureMsg.toString());
        } else {
            successMsg.insert(0, "恭喜您，数据已全部导入成功！共 " + successNum + " 条，数据如下：");
        }
        return successMsg.toString();
    }

    /**
     * Turns a source name into a sortable Long. letterToNumber reads the spelling of the first
     * character as a base-26 number, then each dash-separated numeric part of the rest is
     * zero-padded to three digits. With a prefix worth 2 and the suffix "12-3", the digits are
     * "2", "012" and "003", giving 2012003.
     */
    private Long handleSourceNameOrder(String sourceName) {
        StringBuilder builder = new StringBuilder();
        String sourceNamePrefix = sourceName.substring(0, 1);
        //将汉字转换成首字母
        String sourceNamePrefixIndex = ChineseCharacterUtil.getSpells(sourceNamePrefix);
        builder.append(letterToNumber(sourceNamePrefixIndex));
        // 处理正常数字部分,拆分数据
        String sourceNameSuffix = sourceName.substring(1);
        // Keys line up for comparison only when every part is at most 999 and there are one or two
        // parts; other shapes give longer numbers.
        if (sourceNameSuffix.indexOf("-") > -1) {
            String[] array = sourceNameSuffix.split("-");
            for (int i = 0; i < array.length; i++) {
                builder.append(String.format("%03d", Integer.parseInt(array[i])));
            }
        } else {
            // A suffix without a dash gets "000" appended, so "12" gives 2012000, which sorts just
            // before the 2012001 of "12-1".
            String format = String.format("%03d", Integer.parseInt(sourceNameSuffix));
            builder.append(format);
            builder.append("000");
        }
        return Long.valueOf(builder.toString());
    }

    /**
     * Reads a letter string as a bijective base-26 number, with "A" as 1 and "Z" as 26 and the
     * rightmost letter lowest. For example, "B" gives 2 and "AB" gives 1·26 + 2 = 28, and an empty
     * string gives 0. Characters outside A–Z fall off this scale: a lowercase "a" gives ch - 'A' +
     * 1 = 33.
     */
    public int letterToNumber(String letter) {
        int length = letter.length();
        int num = 0, number = 0;
        for (int i = 0; i < length; i++) {
            char ch = letter.charAt(length - i - 1);
            num = ch - 'A' + 1;
            // The compound assignment narrows the double product from Math.pow back to int.
            num *= Math.pow(26, i);
            number += num;
        }
        return number;
    }

    /**
     * 按三级系列分组查询列表
     * 
     * @return
     */
    @Override
    public List<CmsLiterature> selectCmsLiteratureListByGroupSeriesThree() {
        return cmsLiteratureMapper.selectCmsLiteratureListByGroupSeriesThree();
    }

    /**
     * 更新点击量
     * 
     * @param cmsLiterature
     * @return
     */
    @Override
    public int updateCmsLiteratureClickNum(CmsLiterature cmsLiterature) {
        return cmsLiteratureMapper.updateCmsLiteratureClickNum(cmsLiterature);
    }

    /**
     * 数据绑定
     * 
     * @param cmsLiteratures
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String bindingData(List<CmsLiterature> cmsLiteratures) {
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();

        // Expects the layout root/ancestorCode/sourceId/volumeCode/page files, and checks each
        // level against a directory listing before descending. An empty root listing aborts before
        // any work is done.
        String pdfPath = ftpProperties.getCmsArchivesUrl();
        LinkedList<String> ancestorCodeDirList = ftpService.listDir(pdfPath);
        if (ancestorCodeDirList.size() < 1) {
            throw new ServiceException("档案路径: " + pdfPath + " 下不存在文件夹! ");
        }
        for (CmsLiterature cmsLiterature : cmsLiteratures) {
            // A record with a missing ancestor-code, source-id or volume directory adds one
            // failure per missing path. The loop still counts it in successNum and updates its
            // cover, but any failure throws after the loop, and the transactional setting rolls
            // back every write.
            String ancestorCodePath = pdfPath + "/" + cmsLiterature.getAncestorCode();
            if (ancestorCodeDirList.contains(ancestorCodePath)) {
                LinkedList<String> sourceIdDirs = ftpService.listDir(ancestorCodePath);
                String sourceIdPath = ancestorCodePath + "/" + cmsLiterature.getSourceId();
                if (sourceIdDirs.contains(sourceIdPath)) {
                    LinkedList<String> volumeDirs = ftpService.listDir(sourceIdPath);
                    // 查询册
                    CmsLiteratureVolume cmsLiteratureVolume = new CmsLiteratureVolume();
                    cmsLiteratureVolume.setLiteratureId(cmsLiterature.getId());
                    List<CmsLiteratureVolume> cmsLiteratureVolumes = cmsLiteratureVolumeMapper
                            .selectCmsLiteratureVolumeList(cmsLiteratureVolume);
                    for (CmsLiteratureVolume volume : cmsLiteratureVolumes) {
                        // Every volume row of the record needs its own directory, and each missing
                        // one is a separate failure.
                        String volumePath = sourceIdPath + "/" + volume.getVolumeCode();
                        if (volumeDirs.contains(volumePath)) {
                            List<String> fileList = ftpService.listFile(volumePath);
                            // 查询卷
                            CmsLiteratureContent cmsLiteratureContent = new CmsLiteratureContent();
                            cmsLiteratureContent.setVolumeId(volume.getId());
                            List<CmsLiteratureContent> contentList = cmsLiteratureContentMapper
                                    .selectCmsLiteratureContentList(cmsLiteratureContent);
                            for (CmsLiteratureContent content : contentList) {
                                // 定位卷的起止图片
                                String imageStartPagePath = volumePath + "/"
                                        + String.format("%04d", content.getImageStartPage()) + ".jpg";
                                String imageEndPage = volumePath + "/"
                                        + String.format("%04d", content.getImageEndPage()) + ".jpg";
                                // Page numbers are zero-padded to four digits with a .jpg suffix,
                                // so start page 5 looks for .../0005.jpg. The positions used
                                // afterwards come from the volume's file listing, not from the
                                // numbers themselves.
                                int startIndex = fileList.indexOf(imageStartPagePath);
                                int endIndex = fileList.indexOf(imageEndPage);
                                // A content whose start or end file is not listed is skipped
                                // without recording a failure. Otherwise the inclusive slice from
                                // start to end feeds both the image rebuild and the chapter
                                // update, so the listing order decides which files belong to the
                                // content.
                                if (startIndex > -1 && endIndex > -1) {
                                    List<String> contentFileList = fileList.subList(startIndex, endIndex + 1);

                                    // 同步卷图片
                                    syncCmsLiteratureContentImg(content, contentFileList, startIndex);

                                    // 更新数据
                                    updateCmsLiteratureChapterPage(content, startIndex, endIndex);

                                }

                            }
                        } else {
                            failureNum++;
                            failureMsg.append("<br/>档案册文件路径: " + volumePath + " 不存在,无法绑定数据! ");
                        }
                    }

                } else {
                    failureNum++;
                    failureMsg.append("<br/>档案案卷唯一标识文件路径: " + sourceIdPath + " 不存在,无法绑定数据! ");
                }
            } else {
                failureNum++;
                failureMsg.append("<br/>档案全宗标识文件路径: " + ancestorCodePath + " 不存在,无法绑定数据! ");
            }
            successNum++;
            // 更新封面
            cmsLiteratureMapper.updateCmsLiteratureCoverImg(cmsLiterature.getId());
        }
        // The count in the success message is the number of records handled, and it is shown only
        // when no path was missing.
        if (failureNum > 0) {
            failureMsg.insert(0, "很抱歉，同步数据失败！共 " + failureNum + " 条数据不正确，错误如下：");
            throw new ServiceException(failureMsg.toString());
        } else {
            successMsg.insert(0, "恭喜您，数据已全部同步成功！共 " + successNum + " 条");
        }
        return successMsg.toString();
    }

    /**
     * 古籍-数据绑定
     * 
     * @param cmsLiteratures
     * @return
     */
    @Override
    public String bindingLiteratureData(List<CmsLiterature> cmsLiteratures) {

        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();

        // Does the same walk as bindingData with one level fewer, root/sourceId/volumeCode. Page
        // files are located by the content's stored start and end file names instead of formatted
        // page numbers.
        String pdfPath = ftpProperties.getCmsLiteratureUrl();
        LinkedList<String> sourceIdDirs = ftpService.listDir(pdfPath);
        if (sourceIdDirs.size() < 1) {
            throw new ServiceException("古籍路径: " + pdfPath + " 下不存在文件夹! ");
        }
        for (CmsLiterature cmsLiterature : cmsLiteratures) {
            String sourceIdPath = pdfPath + "/" + cmsLiterature.getSourceId();
            if (sourceIdDirs.contains(sourceIdPath)) {
                LinkedList<String> volumeDirs = ftpService.listDir(sourceIdPath);
                // 查询册
                CmsLiteratureVolume cmsLiteratureVolume = new CmsLiteratureVolume();
                cmsLiteratureVolume.setLiteratureId(cmsLiterature.getId());
                List<CmsLiteratureVolume> cmsLiteratureVolumes = cmsLiteratureVolumeMapper
                        .selectCmsLiteratureVolumeList(cmsLiteratureVolume);
                for (CmsLiteratureVolume volume : cmsLiteratureVolumes) {
                    String volumePath = sourceIdPath + "/" + volume.getVolumeCode();
                    if (volumeDirs.contains(volumePath)) {
                        List<String> fileList = ftpService.listFile(volumePath);
                        // 查询卷
                        CmsLiteratureContent cmsLiteratureContent = new CmsLiteratureContent();
                        cmsLiteratureContent.setVolumeId(volume.getId());
                        List<CmsLiteratureContent> contentList = cmsLiteratureContentMapper
                                .selectCmsLiteratureContentList(cmsLiteratureContent);
                        for (CmsLiteratureContent content : contentList) {
                            // 定位卷的起止图片
                            String imageStartPagePath = volumePath + "/" + content.getStartFileName();
                            String imageEndPage = volumePath + "/" + content.getEndFileName();
                            // Both names are joined to the volume path as they are, so they must
                            // match the listing's file names exactly, including case and
                            // extension.
                            int startIndex = fileList.indexOf(imageStartPagePath);
                            int endIndex = fileList.indexOf(imageEndPage);
                            if (startIndex > -1 && endIndex > -1) {
                                List<String> contentFileList = fileList.subList(startIndex, endIndex + 1);

                                // 同步卷图片
                                syncCmsLiteratureContentImg(content, contentFileList, startIndex);

                                // 更新数据
                                updateCmsLiteratureChapterPage(content, startIndex, endIndex);

                            }

                        }
                    } else {
                        failureNum++;
                        failureMsg.append("<br/>古籍册文件路径: " + volumePath + " 不存在,无法绑定数据! ");
                    }
                }

            } else {
                failureNum++;
                failureMsg.append("<br/>古籍书号文件路径: " + sourceIdPath + " 不存在,无法绑定数据! ");
            }
            // As in bindingData, every record counts as a success and has its cover updated, even
            // when some of its paths were missing.
            successNum++;
            // 更新封面
            cmsLiteratureMapper.updateCmsLiteratureCoverImg(cmsLiterature.getId());
        }
        if (failureNum > 0) {
            failureMsg.insert(0, "很抱歉，同步数据失败！共 " + failureNum + " 条数据不正确，错误如下：");
            throw new ServiceException(failureMsg.toString());
        } else {
            successMsg.insert(0, "恭喜您，数据已全部同步成功！共 " + successNum + " 条");
        }
        return successMsg.toString();
    }

    /**
     * 查询全宗列表
     * 
     * @return
     */
    @Override
    public List<CmsLiterature> selectCmsLiteratureListByGroupSourceName() {
        // Returns the same ancestor query that drives getArchivesRecordAncestor, without any
        // grouping.
        return cmsLiteratureMapper.selectCmsLiteratureAncestors();
    }

    /**
     * 同步图片关联的文件
     * 
     * @param cmsLiteratureContent
     * @param contentFileList
     * @param startIndex
     */
    private void syncCmsLiteratureContentImg(
            CmsLiteratureContent cmsLiteratureContent, List<String> contentFileList, int startIndex) {
        // 删除
        cmsLiteratureContentImgMapper.deleteCmsLiteratureContentImgByContentId(cmsLiteratureContent.getId());

        // 插入
        for (int i = 0; i < contentFileList.size(); i++) {
            // Replaces a content's image rows. Deleting by content id first means a repeated
            // binding rebuilds the list instead of adding duplicates, and then one row is inserted
            // per file in the slice.
            String imgPath = contentFileList.get(i);
            CmsLiteratureContentImg contentImg = new CmsLiteratureContentImg();
            contentImg.setId(IdUtils.simpleUUID());
            contentImg.setLiteratureId(cmsLiteratureContent.getLiteratureId());
            contentImg.setVolumeId(cmsLiteratureContent.getVolumeId());
            contentImg.setContentId(cmsLiteratureContent.getId());
            // Priority and page number are the 1-based position in the whole volume listing, not
            // within the content, so with startIndex 10 the first image gets 11.
            contentImg.setPriority(startIndex + i + 1);
            // For content type "1", the listed file is the image and the PDF path is derived from
            // it; for any other type, the listed file is the PDF and the image path is derived.
            // replaceAll swaps every occurrence anywhere in the path, so ".../0001.jpg" becomes
            // ".../0001.pdf". realName is the text after the last slash in both branches.
            if ("1".equals(cmsLiteratureContent.getType())) {
                contentImg.setImgPath(imgPath);
                contentImg.setPdfPath(imgPath.replaceAll("jpg", "pdf").replaceAll("JPG", "PDF"));
                contentImg.setRealName(imgPath.substring(imgPath.lastIndexOf("/") + 1));
            } else {
                contentImg.setPdfPath(imgPath);
                contentImg.setImgPath(imgPath.replaceAll("pdf", "jpg").replaceAll("PDF", "JPG"));
                contentImg.setRealName(imgPath.substring(imgPath.lastIndexOf("/") + 1));
            }
            contentImg.setPageNum(startIndex + i + 1);
            cmsLiteratureContentImgMapper.insertCmsLiteratureContentImg(contentImg);
        }
    }

    /**
     * 更新章节页码范围
     * 
     * @param cmsLiteratureContent
     * @param startIndex
     * @param endIndex
     */
    private void updateCmsLiteratureChapterPage(CmsLiteratureContent cmsLiteratureContent, int startIndex, int endIndex) {
        // Writes the content's page range into its chapter rows by content id, using 1-based
        // positions from the volume listing. startIndex 10 and endIndex 14 give pages 11 to 15 and
        // a range of 5.
        CmsLiteratureChapter chapter = new CmsLiteratureChapter();
        chapter.setContentId(cmsLiteratureContent.getId());
        chapter.setPageStartNum(startIndex + 1);
        chapter.setPageEndNum(endIndex + 1);
        chapter.setPageRang((endIndex - startIndex + 1));
        // 更新
        cmsLiteratureChapterMapper.updateCmsLiteratureChapterByContentId(chapter);
    }

    @Override
    public int selectCmsLiteratureCountByFolderIds(String[] folderIds) {
        return cmsLiteratureMapper.selectCmsLiteratureCountByFolderIds(folderIds);
    }

    @Override
    public int syncCmsLiteratureSourceNameOrder() {
        // Recomputes the source-name sort key for every type "1" record and saves each one,
        // returning the number of rows written, so existing rows get the same keys that new
        // imports get. A name that cannot be parsed throws and stops the loop partway through.
        int num = 0;
        CmsLiterature literature = new CmsLiterature();
        literature.setType("1");
        List<CmsLiterature> cmsLiteratures = cmsLiteratureMapper.selectCmsLiteratureList(literature);
        for (CmsLiterature cmsLiterature : cmsLiteratures) {
            cmsLiterature.setSourceNameOrder(handleSourceNameOrder(cmsLiterature.getSourceName()));
            num += cmsLiteratureMapper.syncCmsLiteratureSourceNameOrder(cmsLiterature);
        }
        return num;
    }

}

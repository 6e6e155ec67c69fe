/*
 * Manages volumes that belong to a literature record, using three mappers: one for volumes, one
 * for the contents filed under volumes, and one for the parent literature. Delete, recycle-bin
 * removal, restore, purge and unshelving act on the contents under the given volumes first and
 * then on the volumes themselves, and shelving does the same when its type asks for it. Listing
 * methods add each parent's title, and inserts copy the parent's source id onto the new volume.
 * Two transactional import methods check each row against existing literature, volumes and
 * contents, insert rows as they pass, and throw a message listing every failure so that the batch
 * rolls back.
 */
package com.gardanex.cms.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureVolume;
import com.gardanex.cms.mapper.CmsLiteratureContentMapper;
import com.gardanex.cms.mapper.CmsLiteratureMapper;
import com.gardanex.cms.mapper.CmsLiteratureVolumeMapper;
import com.gardanex.cms.service.ICmsLiteratureVolumeService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 书籍下卷册 服务层实现
 */
@Service
public class CmsLiteratureVolumeServiceImpl implements ICmsLiteratureVolumeService {
    @Autowired
    private CmsLiteratureVolumeMapper cmsLiteratureVolumeMapper;
    @Autowired
    private CmsLiteratureContentMapper cmsLiteratureContentMapper;
    /**
     * Parent-literature mapper, used to fill in titles and source ids and to match imported rows
     * by source id.
     */
    @Autowired
    private CmsLiteratureMapper literatureMapper;

    /**
     * 查询古籍下卷册
     *
     * @param id 古籍下卷册 ID
     * @return 古籍下卷册 
     */
    @Override
    public CmsLiteratureVolume selectCmsLiteratureVolumeById(String id) {
        return cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeById(id);
    }

    /**
     * 查询古籍下卷册 列表
     *
     * @param cmsLiteratureVolume 古籍下卷册 
     * @return 古籍下卷册 
     */
    @Override
    public List<CmsLiteratureVolume> selectCmsLiteratureVolumeList(CmsLiteratureVolume cmsLiteratureVolume) {
        // Each returned volume triggers a separate lookup of its parent by literatureId, so a page
        // of N volumes costs N extra queries.
        List<CmsLiteratureVolume> list = cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeList(cmsLiteratureVolume);
        for (CmsLiteratureVolume volume :list){
            CmsLiterature literature = literatureMapper.selectCmsLiteratureById(volume.getLiteratureId());
            volume.setLiteratureName(literature.getTitle());
        }
        return list;
    }

    /**
     * 新增古籍下卷册
     *
     * @param cmsLiteratureVolume 古籍下卷册 
     * @return 结果
     */
    @Override
    public int insertCmsLiteratureVolume(CmsLiteratureVolume cmsLiteratureVolume) {
        // The parent is loaded only to copy its sourceId onto the volume, which ties every new
        // volume to its literature's source id.
        CmsLiterature literature = literatureMapper.selectCmsLiteratureById(cmsLiteratureVolume.getLiteratureId());
        // A fresh simpleUUID is always assigned here, replacing any id the caller set, so callers
        // cannot choose the key.
        cmsLiteratureVolume.setId(IdUtils.simpleUUID());
        cmsLiteratureVolume.setCreateTime(DateUtils.getNowDate());
        cmsLiteratureVolume.setSourceId(literature.getSourceId());
        return cmsLiteratureVolumeMapper.insertCmsLiteratureVolume(cmsLiteratureVolume);
    }

    /**
     * 修改古籍下卷册
     *
     * @param cmsLiteratureVolume 古籍下卷册 
     * @return 结果
     */
    @Override
    public int updateCmsLiteratureVolume(CmsLiteratureVolume cmsLiteratureVolume) {
        // Only the update time is stamped; the fields written are whatever the mapper's update
        // statement takes from the passed object.
        cmsLiteratureVolume.setUpdateTime(DateUtils.getNowDate());
        return cmsLiteratureVolumeMapper.updateCmsLiteratureVolume(cmsLiteratureVolume);
    }

    /**
     * 删除古籍下卷册 对象
     *
     * @param ids 需要删除的数据 ID
     * @return 结果
     */
    @Override
    public int deleteCmsLiteratureVolumeByIds(String ids) {
        //删除卷册时删除卷册下文章
        cmsLiteratureContentMapper.deleteCmsLiteratureContentByVolumeIds(Convert.toStrArray(ids));
        // Contents are deleted before the volumes they belong to, using the same id list converted
        // a second time by Convert.toStrArray.
        return cmsLiteratureVolumeMapper.deleteCmsLiteratureVolumeByIds(Convert.toStrArray(ids));
    }

    /**
     * 批量查询文章卷册
     *
     * @param ids 需要查询的数据 ID
     * @return 结果
     */
    @Override
    public List<CmsLiteratureVolume> selectCmsLiteratureVolumeByIds(String[] ids){
        return cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeByIds(ids);
    }

    /**
     * 删除古籍卷册 对象到回收站
     *
     * @param ids 需要删除的数据 ID
     * @return 结果
     */
    @Override
    public int removeCmsLiteratureVolumeByIds(String ids) {
        //删除下文章
        cmsLiteratureContentMapper.removeCmsLiteratureContentByVolumeIds(Convert.toStrArray(ids));
        // As with hard delete, contents under the volumes are moved to the recycle bin first, then
        // the volumes themselves.
        return cmsLiteratureVolumeMapper.removeCmsLiteratureVolumeByIds(Convert.toStrArray(ids));
    }

    /**
     * 查询已删除古籍下卷册 列表
     *
     * @param cmsLiteratureVolume 古籍下卷册 
     * @return 古籍下卷册
     */
    @Override
    public List<CmsLiteratureVolume> selectCmsLiteratureVolumeRecycleBinList(CmsLiteratureVolume cmsLiteratureVolume) {
        // Same per-row parent lookup as the normal list, applied to the recycle-bin query so
        // deleted volumes still show their literature's title.
        List<CmsLiteratureVolume> list =  cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeRecycleBinList(cmsLiteratureVolume);
        for (CmsLiteratureVolume volume :list){
            CmsLiterature literature = literatureMapper.selectCmsLiteratureById(volume.getLiteratureId());
            volume.setLiteratureName(literature.getTitle());
        }
        return list;
    }

    /**
     * 批量还原卷册
     *
     * @param ids 需要还原的数据 ID
     * @return 结果
     */
    @Override
    public int revertCmsLiteratureVolumeByIds(String ids) {
        //还原卷册时一并还原卷册下文章
        cmsLiteratureContentMapper.revertCmsLiteratureContentByVolumeIds(Convert.toStrArray(ids));
        // Restore mirrors removal: contents under the volumes are reverted before the volumes.
        return cmsLiteratureVolumeMapper.revertCmsLiteratureVolumeByIds(Convert.toStrArray(ids));
    }

    /**
     * 清空回收站,直接删除卷册
     *
     * @param literatureId 古籍id
     * @return 结果
     */
    @Override
    public int cleanCmsLiteratureVolume(String literatureId) {
        // A probe object holding only literatureId is used as the filter for the recycle-bin
        // query, so only that literature's binned volumes are collected.
        CmsLiteratureVolume volume = new CmsLiteratureVolume();
        volume.setLiteratureId(literatureId);
      List<CmsLiteratureVolume> list =  cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeRecycleBinList(volume);
      // Collects the ids of the binned volumes; for example, two binned volumes "a" and "b" give
      // the array ["a","b"] for the content delete.
      List<String> idList = list.stream().map(a -> a.getId()).collect(Collectors.toList());
      String[] array = idList.toArray(new String[idList.size()]);
        //删除回收站中卷册下的文章
        cmsLiteratureContentMapper.deleteCmsLiteratureContentByVolumeIds(array);
        // Contents are purged by the collected volume ids first, then the mapper clears this
        // literature's volumes by literatureId.
        return cmsLiteratureVolumeMapper.cleanCmsLiteratureVolume(literatureId);
    }

    /**
     * 上架/下架卷册
     *
     * @param ids 需要上下架的数据 ID
     * @param groundingType 上下架状态，大于1时同时处理卷册下文章
     * @return 结果
     */
    @Override
    public int groundingCmsLiteratureVolumeByIds(String ids,int groundingType){
        // Only values above 1 cascade to the contents: groundingType 1 shelves just the volumes,
        // while 2 shelves the contents under them as well.
        if (groundingType>1){
            cmsLiteratureContentMapper.groundingCmsLiteratureContentByVolumeIds(Convert.toStrArray(ids));
        }
        return cmsLiteratureVolumeMapper.groundingCmsLiteratureVolumeByIds(Convert.toStrArray(ids));
    }

    /**
     * 下架卷册
     *
     * @param ids 需要下架的数据 ID
     *
     * @return 结果
     */
    @Override
    public int underCmsLiteratureVolumeByIds(String ids){
        // Unlike shelving, unshelving always cascades, taking the contents under the volumes off
        // the shelf before the volumes.
        cmsLiteratureContentMapper.underCmsLiteratureContentByVolumeIds(Convert.toStrArray(ids));
        return cmsLiteratureVolumeMapper.underCmsLiteratureVolumeByIds(Convert.toStrArray(ids));
    }

    /**
     * 修改排序
     *
     * @param ids 含 id 与 orderNum 的 JSON 数组
     * @return 结果
     */
    @Override
    public int updateCmsLiteratureVolumeOrderNum(String ids){
        int count = 0;
        // Expects a JSON array of objects such as
        // [{"id":"a","orderNum":3},{"id":"b","orderNum":1}], with one mapper update per element.
        JSONArray jsonArray = JSONArray.parseArray(ids);
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            CmsLiteratureVolume volume = new CmsLiteratureVolume();
            volume.setId(jsonObject.getString("id"));
            // An element without orderNum still reaches the mapper, carrying only its id and an
            // unset orderNum.
            if (jsonObject.getInteger("orderNum")!=null) {
                volume.setOrderNum(jsonObject.getInteger("orderNum"));
            }
            // The result is the sum of rows changed; the two-element example above, with each id
            // matching one row, returns 2.
            count += cmsLiteratureVolumeMapper.updateCmsLiteratureVolumeOrderNum(volume);
        }
        return count;
    }

    @Override
    public List<CmsLiteratureVolume> selectCmsLiteratureVolumeListBySourceId(String sourceId) {
        return cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeListBySourceId(sourceId);
    }

    @Override
    public String checkCmsLiteratureVolumeNameUnique(CmsLiteratureVolume cmsLiteratureVolume) {
        // A new volume has no id, so "-1" stands in and any row the mapper finds counts as a
        // clash.
        String volumeId = StringUtils.isEmpty(cmsLiteratureVolume.getId()) ? "-1" : cmsLiteratureVolume.getId();
        CmsLiteratureVolume volume = cmsLiteratureVolumeMapper.checkCmsLiteratureVolumeNameUnique(cmsLiteratureVolume);
        // Returns "1" when a volume with the same name exists under another id; editing volume
        // "abc" and finding "abc" itself returns "0".
        if (StringUtils.isNotNull(volume) && !volume.getId().equals(volumeId)){
            return "1";
        }
        return "0";
    }

    @Override
    public String checkCmsLiteratureVolumeCodeUnique(CmsLiteratureVolume cmsLiteratureVolume) {
        // Same placeholder rule as the name check, applied to the volume code.
        String volumeId = StringUtils.isEmpty(cmsLiteratureVolume.getId()) ? "-1" : cmsLiteratureVolume.getId();
        CmsLiteratureVolume volume = cmsLiteratureVolumeMapper.checkCmsLiteratureVolumeCodeUnique(cmsLiteratureVolume);
        if (StringUtils.isNotNull(volume) && !volume.getId().equals(volumeId)){
            return "1";
        }
        return "0";
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String importLiteratureVolume(List<CmsLiteratureVolume> literatureVolumeList, Boolean isUpdateSupport, String operName) {
        // A null or empty list fails before any counters or queries, so nothing is inserted.
        if (StringUtils.isNull(literatureVolumeList) || literatureVolumeList.size() == 0)
        {
            throw new ServiceException("导入数据不能为空！");
        }
        int successNum = 0;
        int failureNum = 0;
        // Success and failure messages keep separate running numbers, each entry prefixed with
        // "<br/>" for display.
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();
        for (CmsLiteratureVolume cmsLiteratureVolume : literatureVolumeList)
        {
            // The three blank-field checks each count a failure, and a row with any blank field
            // is skipped after them, so one row can add up to three failure entries.
            if (StringUtils.isBlank(cmsLiteratureVolume.getSourceId()))
            {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、古籍书号不能为空 ");
            }
            if (StringUtils.isBlank(cmsLiteratureVolume.getVolumeName()))
            {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、卷册名称不能为空 ");
            }
            if (StringUtils.isBlank(cmsLiteratureVolume.getVolumeCode()))
            {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、卷册标识不能为空 ");
            }
            if (StringUtils.isBlank(cmsLiteratureVolume.getSourceId()) || StringUtils.isBlank(cmsLiteratureVolume.getVolumeName()) || StringUtils.isBlank(cmsLiteratureVolume.getVolumeCode()))
            {
                continue;
            }

            // The row's sourceId must match an existing literature; otherwise the row is recorded
            // as a failure in the else branch below.
            CmsLiterature literature = literatureMapper.selectCmsLiteratureBySourceId(cmsLiteratureVolume.getSourceId());
            if (StringUtils.isNotNull(literature)) {
                // A volume code already present under this literature makes the row a failure
                // rather than an update.
                CmsLiteratureVolume literatureVolume= cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeByLiteratureIdAndVolumeCode(literature.getId(),cmsLiteratureVolume.getVolumeCode());
                if(literatureVolume!=null){
                    failureNum++;
                    failureMsg.append("<br/>" + failureNum + "、古籍书号 " +literature.getSourceId()+ "、下卷册标识 "+cmsLiteratureVolume.getVolumeCode() + " 已存在");
                }else {
                    // The content check uses the row's own incoming title, before that title is
                    // replaced by the literature's title further down.
                    if(cmsLiteratureContentMapper.selectCountBySourceIdAndVolumeCodeAndTitle(cmsLiteratureVolume.getSourceId(),cmsLiteratureVolume.getVolumeCode(),cmsLiteratureVolume.getTitle())>0){
                        failureNum++;
                        failureMsg.append("<br/>" + failureNum + "、古籍书号 " +literature.getSourceId()+ "、下卷册标识 "+cmsLiteratureVolume.getVolumeCode() + " 下已存在篇章"+cmsLiteratureVolume.getTitle());
                    }else {
                        cmsLiteratureVolume.setLiteratureId(literature.getId());
                        // The volume's title is taken from its parent literature, overwriting the
                        // imported title once the checks have used it.
                        cmsLiteratureVolume.setTitle(literature.getTitle());
                        successNum++;
                        successMsg.append("<br/>" + successNum + "、数据 " + cmsLiteratureVolume.getVolumeName() + " 导入成功");
                        // Rows imported through this method are typed "2"; the archives import
                        // uses "1" for the same flow.
                        cmsLiteratureVolume.setType("2");
                        // Rows are inserted as soon as they pass, before the final failure check.
                        // The exception thrown when failureNum > 0 rolls the earlier inserts back.
                        insertCmsLiteratureVolume(cmsLiteratureVolume);
                    }
                }
            } else {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、古籍书号 " +cmsLiteratureVolume.getSourceId()+ " 不存在");
            }
        }
        // Any failure, even with successful rows before it, throws, so the caller gets the failure
        // list and never the success message.
        if (failureNum > 0)
        {
            // The count in the header is failureNum, which counts failure entries rather than
            // rows, because one row can add up to three of them.
            failureMsg.insert(0, "很抱歉，导入失败！共 " + failureNum + " 条数据格式不正确，错误如下：");
            throw new ServiceException(failureMsg.toString());
        }
        else
        {
            successMsg.insert(0, "恭喜您，数据已全部导入成功！共 " + successNum + " 条，数据如下：");
        }
        return successMsg.toString();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String importArchivesVolume(List<CmsLiteratureVolume> literatureVolumeList, Boolean isUpdateSupport, String operName) {
        // Same empty-input guard as the literature import.
        if (StringUtils.isNull(literatureVolumeList) || literatureVolumeList.size() == 0)
        {
            throw new ServiceException("导入数据不能为空！");
        }
        int successNum = 0;
        int failureNum = 0;
        StringBuilder successMsg = new StringBuilder();
        StringBuilder failureMsg = new StringBuilder();
        for (CmsLiteratureVolume cmsLiteratureVolume : literatureVolumeList)
        {
            // Same three blank-field checks as the literature import, with the first message
            // naming the archive identifier; a row with any blank field is skipped after them.
            if (StringUtils.isBlank(cmsLiteratureVolume.getSourceId()))
            {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、案卷唯一标识不能为空 ");
            }
            if (StringUtils.isBlank(cmsLiteratureVolume.getVolumeName()))
            {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、卷册名称不能为空 ");
            }
            if (StringUtils.isBlank(cmsLiteratureVolume.getVolumeCode()))
            {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、卷册标识不能为空 ");
            }
            if (StringUtils.isBlank(cmsLiteratureVolume.getSourceId()) || StringUtils.isBlank(cmsLiteratureVolume.getVolumeName()) || StringUtils.isBlank(cmsLiteratureVolume.getVolumeCode()))
            {
                continue;
            }

            CmsLiterature literature = literatureMapper.selectCmsLiteratureBySourceId(cmsLiteratureVolume.getSourceId());
            if (StringUtils.isNotNull(literature)) {
                CmsLiteratureVolume literatureVolume= cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeByLiteratureIdAndVolumeCode(literature.getId(),cmsLiteratureVolume.getVolumeCode());
                if(literatureVolume!=null){
                    failureNum++;
                    failureMsg.append("<br/>" + failureNum + "、案卷唯一标识 " +literature.getSourceId()+ "、下卷册标识 "+cmsLiteratureVolume.getVolumeCode() + " 已存在");
                }else {
                    // The content check again uses the row's incoming title before it is replaced
                    // by the parent's title.
                    if(cmsLiteratureContentMapper.selectCountBySourceIdAndVolumeCodeAndTitle(cmsLiteratureVolume.getSourceId(),cmsLiteratureVolume.getVolumeCode(),cmsLiteratureVolume.getTitle())>0){
                        failureNum++;
                        failureMsg.append("<br/>" + failureNum + "、案卷唯一标识 " +literature.getSourceId()+ "、下卷册标识 "+cmsLiteratureVolume.getVolumeCode() + " 下已存在件"+cmsLiteratureVolume.getTitle());
                    }else {
                        cmsLiteratureVolume.setLiteratureId(literature.getId());
                        cmsLiteratureVolume.setTitle(literature.getTitle());
                        successNum++;
                        successMsg.append("<br/>" + successNum + "、数据 " + cmsLiteratureVolume.getVolumeName() + " 导入成功");
                        // Rows imported here are typed "1", the type that
                        // syncCmsLiteratureVolumeTitle later selects.
                        cmsLiteratureVolume.setType("1");
                        // As in the literature import, rows are inserted as they pass, and the
                        // throw on any failure rolls them back under the transaction.
                        insertCmsLiteratureVolume(cmsLiteratureVolume);
                    }
                }
            } else {
                failureNum++;
                failureMsg.append("<br/>" + failureNum + "、古籍书号 " +cmsLiteratureVolume.getSourceId()+ " 不存在");
            }
        }
        // The same all-or-nothing result applies: one failure throws and discards the success
        // message.
        if (failureNum > 0)
        {
            failureMsg.insert(0, "很抱歉，导入失败！共 " + failureNum + " 条数据格式不正确，错误如下：");
            throw new ServiceException(failureMsg.toString());
        }
        else
        {
            successMsg.insert(0, "恭喜您，数据已全部导入成功！共 " + successNum + " 条，数据如下：");
        }
        return successMsg.toString();
    }

    @Override
    public int syncCmsLiteratureVolumeTitle() {
        int num = 0;
        CmsLiteratureVolume volume = new CmsLiteratureVolume();
        // Only volumes of type "1" are selected, the type the archives import writes.
        volume.setType("1");
        List<CmsLiteratureVolume> cmsLiteratureVolumes = cmsLiteratureVolumeMapper.selectCmsLiteratureVolumeList(volume);
        for (CmsLiteratureVolume cmsLiteratureVolume:cmsLiteratureVolumes){
            // Each selected volume's title is overwritten with its own volume code, for example
            // code "V-01" becomes title "V-01".
            cmsLiteratureVolume.setTitle(cmsLiteratureVolume.getVolumeCode());
            // Sums the rows reported by each update, so the result counts updated rows across all
            // selected volumes.
            num+=cmsLiteratureVolumeMapper.updateCmsLiteratureVolume(cmsLiteratureVolume);
        }
        return num;
    }
}

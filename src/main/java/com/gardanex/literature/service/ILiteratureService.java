package com.gardanex.literature.service;

import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.literature.domain.Literature;

import java.util.Date;
import java.util.List;

/**
 * 文献数据集Service接口
 */
public interface ILiteratureService
{
    /**
     * 查询文献数据集
     *
     * @param id 文献数据集主键
     * @return 文献数据集
     */
    public Literature selectLiteratureById(String id);

    /**
     * Returns one Literature for a source id plus identifier pair.
     */
    public Literature selectLiteratureBySourceIdAndIdentifier(String sourceId,String identifier);

    /**
     * 查询文献数据集列表
     *
     * @param literature 文献数据集
     * @return 文献数据集集合
     */
    public List<Literature> selectLiteratureList(Literature literature);


    /**
     * 新增文献数据集
     *
     * @param literature 文献数据集
     * @return 结果
     */
    public int insertLiterature(Literature literature);

    /**
     * 修改文献数据集
     *
     * @param literature 文献数据集
     * @return 结果
     */
    public int updateLiterature(Literature literature);

    /**
     * 批量删除文献数据集
     *
     * @param ids 需要删除的文献数据集主键集合
     * @return 结果
     */
    public int deleteLiteratureByIds(String ids);

    /**
     * 删除文献数据集信息
     *
     * @param id 文献数据集主键
     * @return 结果
     */
    public int deleteLiteratureById(String id);

    /**
     * 查询不同属性的文献数量
     */
    public int selectLiteratureNum();

    /**
     * Takes no argument, so the count is not scoped to a source.
     */
    public int getVolumeCount();

    /**
     * groupFields is a single String and delFlag is a String. Both are passed through as given.
     */
    List<LuceneGroupCountDTO> getListByLiteratureSourceIdAndGroupField(String  refSourceId, String groupFields, String delFlag);

    /**
     * @Description 查询总页码数
     * @Param
     * @return
     **/
    public Integer selectMaxPageNumper(Literature literature);


    /**
     * Moves every record of a source from oldDelFlag to newDelFlag. All flag arguments are
     * Strings, so their order is not checked.
     */
    public int updateBatchLiteratureDelFlagBySourceIdAndDelFlag(String refSourceId, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Takes identifiers in the plural, with state after the two flags, as in the personal service.
     */
    public int updateBatchLiteratureDelFlagBySourceIdAndIdentifierAndDelFlag(String refSourceId, String identifiers, String newDelFlag, String oldDelFlag, String state, Date updateTime);

    /**
     * Delete by source id with no delete-flag argument.
     */
    public int deleteBatchLiteratureBySourceId(String refSourceId);

    /**
     * The identifiers string narrows the source-id delete.
     */
    public int deleteBatchLiteratureBySourceIdAndIdentifier(String refSourceId,String identifiers);

    /**
     * Returns identifier strings for records matching the filter object.
     */
    public List<String > selectIdentifierByLiterature(Literature literature);

    /**
     * Count of records for one source id.
     */
    int selectCountBySourceId(String sourceId);

}

package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperOrgRef;

import java.util.Date;
import java.util.List;

/**
 * 报纸机构关联Service接口
 *
 */
public interface INewspaperOrgRefService {
    /**
     * 查询报纸机构关联
     *
     * @param rid 报纸机构关联主键
     * @return 报纸机构关联
     */
    NewspaperOrgRef selectNewspaperOrgRefByRid(String rid);

    /**
     * 查询报纸机构关联列表
     *
     * @param newspaperOrgRef 报纸机构关联
     * @return 报纸机构关联集合
     */
    List<NewspaperOrgRef> selectNewspaperOrgRefList(NewspaperOrgRef newspaperOrgRef);

    /**
     * 新增报纸机构关联
     *
     * @param newspaperOrgRef 报纸机构关联
     * @return 结果
     */
    int insertNewspaperOrgRef(NewspaperOrgRef newspaperOrgRef);

    /**
     * 修改报纸机构关联
     *
     * @param newspaperOrgRef 报纸机构关联
     * @return 结果
     */
    int updateNewspaperOrgRef(NewspaperOrgRef newspaperOrgRef);

    /**
     * Sets the source name on every org link row that belongs to the given newspaper source ID.
     * The count returned is the number of rows changed.
     */
    int updateNewspaperOrgRefSourceNameByNewspaperSourceId(String newspaperSourceId,String sourceName);

    /**
     * 批量删除报纸机构关联
     *
     * @param rids 需要删除的报纸机构关联主键集合
     * @return 结果
     */
    int deleteNewspaperOrgRefByRids(String rids);

    /**
     * 删除报纸机构关联信息
     *
     * @param rid 报纸机构关联主键
     * @return 结果
     */
    int deleteNewspaperOrgRefByRid(String rid);

    /**
     *根据sourceId和delFlag删除机构关联
     * @param sourceId
     * @param delFlag
     * @return
     */
    int updateBatchNewspaperOrgRefDelFlagBySourceIdAndDelFlag(String sourceId,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Like the source-wide flag update, but limited to one identifier under the source. Only rows
     * whose flag equals oldDelFlag move to delFlag.
     */
    int updateBatchNewspaperOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String Identifier,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Removes every org link row for the source outright, whatever its delete flag.
     */
    int deleteBatchNewspaperOrgRefBySourceId(String sourceId);

    /**
     * Removes outright the org link rows for one identifier under the source.
     */
    int deleteBatchNewspaperOrgRefBySourceIdAndIdentifier(String sourceId,String Identifier);

}

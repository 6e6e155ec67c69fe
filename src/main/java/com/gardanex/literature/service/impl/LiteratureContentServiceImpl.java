/*
 * Service-layer wrapper over LiteratureContentMapper for literature content records, including
 * page-number lookups by source and identifier. Each method makes one mapper call; insert and
 * update set the create or update time on the passed object first.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureContent;
import com.gardanex.literature.mapper.LiteratureContentMapper;
import com.gardanex.literature.service.ILiteratureContentService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文献内容 服务层实现
 *
 */
@Service("literatureContentServiceImpl")
public class LiteratureContentServiceImpl implements ILiteratureContentService {
    /**
     * This is the only collaborator; every query and write in this class goes through it.
     */
    @Autowired
    private LiteratureContentMapper literatureContentMapper;

    /**
     * 查询文献内容
     *
     * @param rid 文献内容ID
     * @return 文献内容
     */
    @Override
    public LiteratureContent selectLiteratureContentById(String rid) {
        return literatureContentMapper.selectLiteratureContentById(rid);
    }

    /**
     * 查询文献内容列表
     *
     * @param literatureContent 文献内容
     * @return 文献内容
     */
    @Override
    public List<LiteratureContent> selectLiteratureContentList(LiteratureContent literatureContent) {
        return literatureContentMapper.selectLiteratureContentList(literatureContent);
    }

    /**
     * 新增文献内容
     *
     * @param literatureContent 文献内容
     * @return 结果
     */
    @Override
    public int insertLiteratureContent(LiteratureContent literatureContent) {
        // The current time overwrites any create time set by the caller before the insert.
        literatureContent.setCreateTime(DateUtils.getNowDate());
        return literatureContentMapper.insertLiteratureContent(literatureContent);
    }

    /**
     * 修改文献内容
     *
     * @param literatureContent 文献内容
     * @return 结果
     */
    @Override
    public int updateLiteratureContent(LiteratureContent literatureContent) {
        // The update time is overwritten with the current time just before the update.
        literatureContent.setUpdateTime(DateUtils.getNowDate());
        return literatureContentMapper.updateLiteratureContent(literatureContent);
    }

    /**
     * 批量删除文献内容对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteLiteratureContentByIds(String ids) {
        // The ids string is turned into a String array by Convert.toStrArray and deleted in one
        // mapper call.
        return literatureContentMapper.deleteLiteratureContentByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除文献内容信息
     *
     * @param rid 文献内容ID
     * @return 结果
     */
    @Override
    public int deleteLiteratureContentById(String rid) {
        return literatureContentMapper.deleteLiteratureContentById(rid);
    }

    @Override
    public List<String> selectLiteratureContentPageNumberListByLiteratureSourceIdAndIdentifier(String literatureSourceId, String identifier) {
        // Returns the page numbers the mapper finds for one source and identifier, as strings;
        // their order and any duplicates are whatever the mapper returns.
        return literatureContentMapper.selectLiteratureContentPageNumberListByLiteratureSourceIdAndIdentifier(literatureSourceId, identifier);
    }

    /**
     * 根据一个页码按照每页最小顺序位来查询一条数据
     */
    @Override
    public List<LiteratureContent> selectContentOneAllByPageNumper(LiteratureContent literatureContent) {
        // The filter object is passed unchanged; which of its fields must be set is decided by the
        // mapper query.
        return literatureContentMapper.selectContentOneAllByPageNumper(literatureContent);
    }


    @Override
    public int updateBatchLiteratureContentDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Sets a new delFlag on the content of one source; oldDelFlag and the audit fields go to
        // the mapper unchanged.
        return literatureContentMapper.updateBatchLiteratureContentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchLiteratureContentDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same flag update, narrowed by identifier.
        return literatureContentMapper.updateBatchLiteratureContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchLiteratureContentBySourceId(String sourceId) {
        // Deletes through the mapper by sourceId alone.
        return literatureContentMapper.deleteBatchLiteratureContentBySourceId(sourceId);
    }

    @Override
    public int deleteBatchLiteratureContentBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Same delete, narrowed by identifier as well as sourceId.
        return literatureContentMapper.deleteBatchLiteratureContentBySourceIdAndIdentifier(sourceId, identifier);
    }
}

/*
 * Service layer for ObjectSubject rows that passes every call to ObjectSubjectMapper, adding only
 * a timestamp on writes. Insert stamps the create time and update stamps the update time on the
 * passed object before the mapper runs. The injected mapper is the only state, so the methods need
 * no particular call order.
 */
package com.gardanex.knowledge.object.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.object.domain.ObjectSubject;
import com.gardanex.knowledge.object.mapper.ObjectSubjectMapper;
import com.gardanex.knowledge.object.service.IObjectSubjectService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 实体对象对照Service业务层处理
 */
@Service
public class ObjectSubjectServiceImpl implements IObjectSubjectService 
{
    /**
     * Injected by Spring; each method below ends in exactly one call on it.
     */
    @Autowired
    private ObjectSubjectMapper objectSubjectMapper;

    /**
     * 查询实体对象对照
     * 
     * @param rid 实体对象对照ID
     * @return 实体对象对照
     */
    @Override
    public ObjectSubject selectObjectSubjectByRid(String rid)
    {
        return objectSubjectMapper.selectObjectSubjectByRid(rid);
    }

    /**
     * 查询实体对象对照列表
     * 
     * @param objectSubject 实体对象对照
     * @return 实体对象对照
     */
    @Override
    public List<ObjectSubject> selectObjectSubjectList(ObjectSubject objectSubject)
    {
        return objectSubjectMapper.selectObjectSubjectList(objectSubject);
    }

    /**
     * 新增实体对象对照
     * 
     * @param objectSubject 实体对象对照
     * @return 结果
     */
    @Override
    public int insertObjectSubject(ObjectSubject objectSubject)
    {
        // Overwrites any create time the caller set, and the passed object is changed in place, so
        // the caller sees the stamp afterwards.
        objectSubject.setCreateTime(DateUtils.getNowDate());
        return objectSubjectMapper.insertObjectSubject(objectSubject);
    }

    /**
     * 修改实体对象对照
     * 
     * @param objectSubject 实体对象对照
     * @return 结果
     */
    @Override
    public int updateObjectSubject(ObjectSubject objectSubject)
    {
        // Stamped before the mapper call so the new update time is written with the row.
        objectSubject.setUpdateTime(DateUtils.getNowDate());
        return objectSubjectMapper.updateObjectSubject(objectSubject);
    }

    /**
     * 删除实体对象对照对象
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteObjectSubjectByRids(String rids)
    {
        // Convert.toStrArray turns the rids text into a String array before the mapper's batch
        // delete sees it.
        return objectSubjectMapper.deleteObjectSubjectByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除实体对象对照信息
     * 
     * @param rid 实体对象对照ID
     * @return 结果
     */
    @Override
    public int deleteObjectSubjectByRid(String rid)
    {
        return objectSubjectMapper.deleteObjectSubjectByRid(rid);
    }

    /**
     * Sets sourceName on rows matched by sourceId and sourceType; the new name comes first in the
     * argument order, and the result is the mapper's count.
     */
    @Override
    public int updateObjectSubjectSourceNameBySourceIdAndSourceType(String sourceName, String sourceId,String sourceType)
    {
        return objectSubjectMapper.updateObjectSubjectSourceNameBySourceIdAndSourceType(sourceName,sourceId, sourceType);
    }
}

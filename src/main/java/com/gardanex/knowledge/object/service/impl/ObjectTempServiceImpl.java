/*
 * Service layer for ObjectTemp rows that passes each call straight to ObjectTempMapper. Insert and
 * update first stamp the create or update time on the passed object. Besides the usual CRUD calls
 * it offers a second filtered list query, a lookup by source id plus identifier, a count for a
 * filter object, and a bulk rename of the source name. The injected mapper is the only state.
 */
package com.gardanex.knowledge.object.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.object.domain.ObjectTemp;
import com.gardanex.knowledge.object.mapper.ObjectTempMapper;
import com.gardanex.knowledge.object.service.IObjectTempService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 临时字典Service业务层处理
 */
@Service
public class ObjectTempServiceImpl implements IObjectTempService 
{
    /**
     * Injected by Spring; the single data-access collaborator for every method here.
     */
    @Autowired
    private ObjectTempMapper objectTempMapper;

    /**
     * 查询临时字典
     * 
     * @param rid 临时字典ID
     * @return 临时字典
     */
    @Override
    public ObjectTemp selectObjectTempByRid(String rid)
    {
        return objectTempMapper.selectObjectTempByRid(rid);
    }

    /**
     * 查询临时字典列表
     * 
     * @param objectTemp 临时字典
     * @return 临时字典
     */
    @Override
    public List<ObjectTemp> selectObjectTempList(ObjectTemp objectTemp)
    {
        return objectTempMapper.selectObjectTempList(objectTemp);
    }

    /**
     * 新增临时字典
     * 
     * @param objectTemp 临时字典
     * @return 结果
     */
    @Override
    public int insertObjectTemp(ObjectTemp objectTemp)
    {
        // The passed object is changed in place, replacing any create time the caller supplied,
        // before the insert runs.
        objectTemp.setCreateTime(DateUtils.getNowDate());
        return objectTempMapper.insertObjectTemp(objectTemp);
    }

    /**
     * 修改临时字典
     * 
     * @param objectTemp 临时字典
     * @return 结果
     */
    @Override
    public int updateObjectTemp(ObjectTemp objectTemp)
    {
        // Stamped ahead of the mapper call so the new update time is part of the written row.
        objectTemp.setUpdateTime(DateUtils.getNowDate());
        return objectTempMapper.updateObjectTemp(objectTemp);
    }

    /**
     * 删除临时字典对象
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteObjectTempByRids(String rids)
    {
        // The rids text is converted to a String array here, so the mapper receives an array, not
        // the raw string.
        return objectTempMapper.deleteObjectTempByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除临时字典信息
     * 
     * @param rid 临时字典ID
     * @return 结果
     */
    @Override
    public int deleteObjectTempByRid(String rid)
    {
        return objectTempMapper.deleteObjectTempByRid(rid);
    }

    /**
     * Takes the same kind of filter object as selectObjectTempList but runs a separate mapper
     * query.
     */
    @Override
    public List<ObjectTemp> selectObjectTempListByClickNum(ObjectTemp objectTemp){
        return objectTempMapper.selectObjectTempListByClickNum(objectTemp);
    }

    /**
     * Both keys are passed to the mapper in the order sourceId, then identifier; a single object
     * is returned.
     */
    @Override
    public ObjectTemp selectObjectTempBySourceIdAndIdentifier(String sourceId, String identifier) {
        return objectTempMapper.selectObjectTempBySourceIdAndIdentifier(sourceId,identifier);
    }

    /**
     * Returns the mapper's count for the given filter object as an int.
     */
    @Override
    public int selectCountByObjectTemp(ObjectTemp objectTemp) {
        return objectTempMapper.selectCountByObjectTemp(objectTemp);
    }

    /**
     * Bulk rename: the first argument is the new name, and the matching is done on sourceId and
     * sourceType together.
     */
    @Override
    public int updateObjectTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
        return objectTempMapper.updateObjectTempSourceNameBySourceIdAndSourceType(sourceName,sourceId, sourceType);
    }


}

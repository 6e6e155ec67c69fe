package com.gardanex.knowledge.object.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.object.domain.ObjectAbstract;
import com.gardanex.knowledge.object.mapper.ObjectAbstractMapper;
import com.gardanex.knowledge.object.service.IObjectAbstractService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 摘要表(ObjectAbstract)表服务实现类
 */
@Service
public class ObjectAbstractServiceImpl implements IObjectAbstractService {
    @Autowired
    private ObjectAbstractMapper objectAbstractMapper;

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    @Override
    public ObjectAbstract selectObjectAbstractByRid(String rid) {
        // Plain pass-through with no checks. A null or unknown rid is handed to the mapper
        // unchanged, and whatever the mapper returns comes back as is.
        return objectAbstractMapper.selectObjectAbstractByRid(rid);
    }

    /**
     * 查询指定行数据
     *
     * @param objectAbstract 查询条件
     * @return 对象列表
     */
    @Override
    public List<ObjectAbstract> selectObjectAbstractList(ObjectAbstract objectAbstract) {
        return objectAbstractMapper.selectObjectAbstractList(objectAbstract);
    }

    /**
     * 新增数据
     *
     * @param objectAbstract 实例对象
     * @return 影响行数
     */
    @Override
    public int insertObjectAbstract(ObjectAbstract objectAbstract) {
        // The create time is stamped here, not by the caller, so any value already set on the
        // object is overwritten. The caller's object is changed in place and keeps this timestamp
        // after the call.
        objectAbstract.setCreateTime(DateUtils.getNowDate());
        return objectAbstractMapper.insertObjectAbstract(objectAbstract);
    }

    /**
     * 修改数据
     *
     * @param objectAbstract 实例对象
     * @return 影响行数
     */
    @Override
    public int updateObjectAbstract(ObjectAbstract objectAbstract) {
        // Only the update time is stamped. The create time is left as the caller supplied it, so a
        // caller that sets it will pass it on to the mapper update.
        objectAbstract.setUpdateTime(DateUtils.getNowDate());
        return objectAbstractMapper.updateObjectAbstract(objectAbstract);
    }
/**
     * 删除摘要表对象
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteObjectAbstractByRids(String rids) {

        // The service takes the ids as one string, while the mapper takes an array.
        // Convert.toStrArray turns the string into that array. The return value is the mapper's
        // affected-row count, which can be lower than the number of ids passed.
        return objectAbstractMapper.deleteObjectAbstractByRids(Convert.toStrArray(rids));
    }


    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    @Override
    public int deleteObjectAbstractByRid(String rid) {
        return objectAbstractMapper.deleteObjectAbstractByRid(rid);

    }
 /**
     * 通过数据源ID和数据源来修改摘要表信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    @Override
    public int updateObjectAbstractSourceNameBySourceIdAndSourceType(String sourceName,String sourceId, String sourceType) {
        // The arguments go through in the same order as the mapper's sourceName, sourceId,
        // sourceType parameters. Swapping two of them still compiles, because all three are
        // strings.
        return objectAbstractMapper.updateObjectAbstractSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);

    }
}

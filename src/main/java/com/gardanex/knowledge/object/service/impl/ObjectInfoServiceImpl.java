package com.gardanex.knowledge.object.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.object.domain.ObjectInfo;
import com.gardanex.knowledge.object.mapper.ObjectInfoMapper;
import com.gardanex.knowledge.object.service.IObjectInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 对象表(ObjectInfo)表服务实现类
 */
@Service
public class ObjectInfoServiceImpl implements IObjectInfoService {
    @Autowired
    private ObjectInfoMapper objectInfoMapper;

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    @Override
    public ObjectInfo selectObjectInfoByRid(String rid) {
        // Pass-through with no validation. The mapper result is returned as is.
        return objectInfoMapper.selectObjectInfoByRid(rid);
    }

    /**
     * 查询指定行数据
     *
     * @param objectInfo 查询条件
     * @return 对象列表
     */
    @Override
    public List<ObjectInfo> selectObjectInfoList(ObjectInfo objectInfo) {
        return objectInfoMapper.selectObjectInfoList(objectInfo);
    }

    /**
     * 新增数据
     *
     * @param objectInfo 实例对象
     * @return 影响行数
     */
    @Override
    public int insertObjectInfo(ObjectInfo objectInfo) {
        // The create time is always overwritten with the current date. The caller's object is
        // modified in place.
        objectInfo.setCreateTime(DateUtils.getNowDate());
        return objectInfoMapper.insertObjectInfo(objectInfo);
    }

    /**
     * 修改数据
     *
     * @param objectInfo 实例对象
     * @return 影响行数
     */
    @Override
    public int updateObjectInfo(ObjectInfo objectInfo) {
        // Only the update time is set. The create time is forwarded as the caller supplied it.
        objectInfo.setUpdateTime(DateUtils.getNowDate());
        return objectInfoMapper.updateObjectInfo(objectInfo);
    }
/**
     * 删除对象表对象
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteObjectInfoByRids(String rids) {

        // Convert.toStrArray turns the single id string that callers pass into the array the
        // mapper expects. The returned count reflects rows actually deleted, not the number of ids
        // given.
        return objectInfoMapper.deleteObjectInfoByRids(Convert.toStrArray(rids));
    }

    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    @Override
    public int deleteObjectInfoByRid(String rid) {
        return objectInfoMapper.deleteObjectInfoByRid(rid);

    }
 /**
     * 通过数据源ID和数据源来修改对象信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    @Override
    public int updateObjectInfoSourceNameBySourceIdAndSourceType(String sourceName,String sourceId, String sourceType) {
        // The argument order has to match the mapper's sourceName, sourceId, sourceType
        // parameters. Because all three are strings, a swap would not be caught at compile time.
        return objectInfoMapper.updateObjectInfoSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);

    }
}

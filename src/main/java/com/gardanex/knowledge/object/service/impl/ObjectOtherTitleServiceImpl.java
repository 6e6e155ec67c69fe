/*
 * Service layer for other-title rows that delegates each call to the injected
 * ObjectOtherTitleMapper and returns its result as it is. Insert and update first write the
 * current time into the passed entity's create or update time. Batch delete converts the id string
 * into an array before the call. The class holds no state of its own besides the mapper.
 */
package com.gardanex.knowledge.object.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.object.domain.ObjectOtherTitle;
import com.gardanex.knowledge.object.mapper.ObjectOtherTitleMapper;
import com.gardanex.knowledge.object.service.IObjectOtherTitleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 其他题名表(ObjectOtherTitle)表服务实现类
 */
@Service
public class ObjectOtherTitleServiceImpl implements IObjectOtherTitleService {
    /**
     * Injected by Spring and used by every method, so an instance built outside the container
     * fails with NullPointerException on its first call.
     */
    @Autowired
    private ObjectOtherTitleMapper objectOtherTitleMapper;

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    @Override
    public ObjectOtherTitle selectObjectOtherTitleByRid(String rid) {
        return objectOtherTitleMapper.selectObjectOtherTitleByRid(rid);
    }

    /**
     * 查询指定行数据
     *
     * @param objectOtherTitle 查询条件
     * @return 对象列表
     */
    @Override
    public List<ObjectOtherTitle> selectObjectOtherTitleList(ObjectOtherTitle objectOtherTitle) {
        return objectOtherTitleMapper.selectObjectOtherTitleList(objectOtherTitle);
    }

    /**
     * 新增数据
     *
     * @param objectOtherTitle 实例对象
     * @return 影响行数
     */
    @Override
    public int insertObjectOtherTitle(ObjectOtherTitle objectOtherTitle) {
        // This changes the argument itself, so a caller reusing the same object sees the stamped
        // createTime; null input fails here.
        objectOtherTitle.setCreateTime(DateUtils.getNowDate());
        return objectOtherTitleMapper.insertObjectOtherTitle(objectOtherTitle);
    }

    /**
     * 修改数据
     *
     * @param objectOtherTitle 实例对象
     * @return 影响行数
     */
    @Override
    public int updateObjectOtherTitle(ObjectOtherTitle objectOtherTitle) {
        objectOtherTitle.setUpdateTime(DateUtils.getNowDate());
        return objectOtherTitleMapper.updateObjectOtherTitle(objectOtherTitle);
    }

/**
     * 删除其他题名表对象
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteObjectOtherTitleByRids(String rids) {

        // Convert.toStrArray adapts the single id string to the String array the mapper expects.
        return objectOtherTitleMapper.deleteObjectOtherTitleByRids(Convert.toStrArray(rids));
    }


    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    @Override
    public int deleteObjectOtherTitleByRid(String rid) {
        return objectOtherTitleMapper.deleteObjectOtherTitleByRid(rid);

    }
 /**
     * 通过数据源ID和数据源来修改其他题名表信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    @Override
    public int updateObjectOtherTitleSourceNameBySourceIdAndSourceType(String sourceName,String sourceId, String sourceType) {
        // Arguments go in the order sourceName, sourceId, sourceType to match the mapper's named
        // parameters; swapping two of these Strings would still compile but would match or write
        // the wrong values.
        return objectOtherTitleMapper.updateObjectOtherTitleSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);

    }

}

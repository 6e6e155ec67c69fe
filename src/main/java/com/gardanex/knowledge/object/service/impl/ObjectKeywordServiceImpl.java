package com.gardanex.knowledge.object.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.object.domain.ObjectKeyword;
import com.gardanex.knowledge.object.mapper.ObjectKeywordMapper;
import com.gardanex.knowledge.object.service.IObjectKeywordService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 关键字表(ObjectKeyword)表服务实现类
 */
@Service
public class ObjectKeywordServiceImpl implements IObjectKeywordService {
    @Autowired
    private ObjectKeywordMapper objectKeywordMapper;

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    @Override
    public ObjectKeyword selectObjectKeywordByRid(String rid) {
        // Plain pass-through. A null or unknown rid is not checked here.
        return objectKeywordMapper.selectObjectKeywordByRid(rid);
    }

    /**
     * 查询指定行数据
     *
     * @param objectKeyword 查询条件
     * @return 对象列表
     */
    @Override
    public List<ObjectKeyword> selectObjectKeywordList(ObjectKeyword objectKeyword) {
        return objectKeywordMapper.selectObjectKeywordList(objectKeyword);
    }

    /**
     * 新增数据
     *
     * @param objectKeyword 实例对象
     * @return 影响行数
     */
    @Override
    public int insertObjectKeyword(ObjectKeyword objectKeyword) {
        // The current date replaces any create time on the object. The caller's instance is
        // changed and keeps this timestamp.
        objectKeyword.setCreateTime(DateUtils.getNowDate());
        return objectKeywordMapper.insertObjectKeyword(objectKeyword);
    }

    /**
     * 修改数据
     *
     * @param objectKeyword 实例对象
     * @return 影响行数
     */
    @Override
    public int updateObjectKeyword(ObjectKeyword objectKeyword) {
        // Only the update time is stamped, and the create time stays as given. Callers must load
        // and pass the row themselves if they want fields preserved.
        objectKeyword.setUpdateTime(DateUtils.getNowDate());
        return objectKeywordMapper.updateObjectKeyword(objectKeyword);
    }
/**
     * 删除关键字表对象
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteObjectKeywordByRids(String rids) {

        // The service signature takes one id string, and Convert.toStrArray converts it for the
        // mapper's array parameter. Fewer rows than ids may be reported if some ids do not exist.
        return objectKeywordMapper.deleteObjectKeywordByRids(Convert.toStrArray(rids));
    }

    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    @Override
    public int deleteObjectKeywordByRid(String rid) {
        return objectKeywordMapper.deleteObjectKeywordByRid(rid);

    }
 /**
     * 通过数据源ID和数据源来修改关键字表信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    @Override
    public int updateObjectKeywordSourceNameBySourceIdAndSourceType(String sourceName,String sourceId, String sourceType) {
        // All three arguments are strings, so the order sourceName, sourceId, sourceType matters
        // and a swap still compiles.
        return objectKeywordMapper.updateObjectKeywordSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);

    }
}

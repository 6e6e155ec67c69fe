/*
 * Serves newspaper geographical records as a Spring service bean, each method making one call on
 * the injected NewspaperGeographicalMapper and returning its result. Three methods add work before
 * delegating: insert stamps createTime and update stamps updateTime, both on the passed object,
 * and the multi-delete converts its ids string with Convert.toStrArray. Two knowledge queries take
 * and return String-keyed maps rather than domain objects, a lookup by source and identifier
 * returns a list of strings, and the by-source batch methods forward caller-supplied flags and
 * times.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperGeographical;
import com.gardanex.newspaper.mapper.NewspaperGeographicalMapper;
import com.gardanex.newspaper.service.INewspaperGeographicalService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("newspaperGeographicalServiceImpl")
public class NewspaperGeographicalServiceImpl implements INewspaperGeographicalService {
    /**
     * Set by Spring field injection; there is no constructor or setter for it here, so an instance
     * built with new keeps it null.
     */
    @Autowired
    private NewspaperGeographicalMapper newspaperGeographicalMapper;

    /**
     * 查询报纸地理信息
     *
     * @param rid 报纸地理信息ID
     * @return 报纸地理信息
     */
    @Override
    public NewspaperGeographical selectNewspaperGeographicalById(String rid) {
        // No check on rid; a null or unknown id is passed to the mapper as given.
        return newspaperGeographicalMapper.selectNewspaperGeographicalById(rid);
    }

    /**
     * 查询报纸地理信息列表
     *
     * @param newspaperGeographical 报纸地理信息
     * @return 报纸地理信息
     */
    @Override
    public List<NewspaperGeographical> selectNewspaperGeographicalList(NewspaperGeographical newspaperGeographical) {
        return newspaperGeographicalMapper.selectNewspaperGeographicalList(newspaperGeographical);
    }

    /**
     * 新增报纸地理信息
     *
     * @param newspaperGeographical 报纸地理信息
     * @return 结果
     */
    @Override
    public int insertNewspaperGeographical(NewspaperGeographical newspaperGeographical) {
        // Mutates the argument before the mapper runs; the caller keeps the stamped createTime,
        // and null input throws here.
        newspaperGeographical.setCreateTime(DateUtils.getNowDate());
        return newspaperGeographicalMapper.insertNewspaperGeographical(newspaperGeographical);
    }

    /**
     * 修改报纸地理信息
     *
     * @param newspaperGeographical 报纸地理信息
     * @return 结果
     */
    @Override
    public int updateNewspaperGeographical(NewspaperGeographical newspaperGeographical) {
        // Only updateTime is set; createTime reaches the mapper as the caller left it.
        newspaperGeographical.setUpdateTime(DateUtils.getNowDate());
        return newspaperGeographicalMapper.updateNewspaperGeographical(newspaperGeographical);
    }

    /**
     * 批量删除报纸地理信息
     *
     * @param ids 需要删除的报纸地理信息ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperGeographicalByIds(String ids) {
        // The mapper receives what Convert.toStrArray makes of ids, never the raw string.
        return newspaperGeographicalMapper.deleteNewspaperGeographicalByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除报纸地理信息信息
     *
     * @param rid 报纸地理信息ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperGeographicalById(String rid) {
        return newspaperGeographicalMapper.deleteNewspaperGeographicalById(rid);
    }

    /**
     * 查询报纸地理信息知识
     * @param geographical_knowledge
     * @return
     */
    @Override
    public List<Map<String,Object>> selectNewspaperGeographicalKnowledgeList(Map<String,Object> geographical_knowledge){
        // The map goes to the mapper untouched, with no keys added or validated here, and results
        // come back as String-keyed maps without conversion to NewspaperGeographical.
        return newspaperGeographicalMapper.selectNewspaperGeographicalKnowledgeList(geographical_knowledge);
    }

    /**
     * 查询报纸属性地理信息知识
     * @param geographical_knowledge
     * @return
     */
    @Override
    public List<Map<String,Object>> selectNewspaperPropertiesGeographicalKnowledgeList(Map<String,Object> geographical_knowledge){
        // Same pass-through as the geographical knowledge query but against a separate mapper
        // query; callers read fields by key from each returned map.
        return newspaperGeographicalMapper.selectNewspaperPropertiesGeographicalKnowledgeList(geographical_knowledge);
    }

    /**
     * 根据源id 和发布主体id 查询报纸地理信息
     * @param newspaperSourceId
     * @param identifier
     * @return
     */
    @Override
    public List<String> selectNewspaperGeographicalByIdentifier(String newspaperSourceId,
                                                                String identifier){
        // Returns strings, not NewspaperGeographical objects; newspaperSourceId then identifier
        // are forwarded in that order.
        return newspaperGeographicalMapper.selectNewspaperGeographicalByIdentifier(newspaperSourceId, identifier);
    }

    /**
     * 根据源id批量修改所有数据状态
     *
     * @param sourceId 源id
     * @param delFlag 标识状态
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    @Override
    public int updateBatchNewspaperGeographicalDelFlagBySourceIdAndDelFlag(String sourceId,
                                                                           String delFlag,
                                                                           String oldDelFlag,
                                                                           String updateBy,
                                                                           Date updateTime) {
        // No time is generated here: updateBy and updateTime come from the caller, so several
        // batch updates can share one stamp, and oldDelFlag is forwarded next to the new delFlag.
        return newspaperGeographicalMapper.updateBatchNewspaperGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据源id 和发布主体id 批量修改所有数据状态
     *
     * @param sourceId 源id
     * @param identifier 发布主体id
     * @param delFlag 标识状态
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    @Override
    public int updateBatchNewspaperGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                        String identifier,
                                                                                        String delFlag,
                                                                                        String oldDelFlag,
                                                                                        String updateBy,
                                                                                        Date updateTime) {
        // Identifier is added as the second argument; all six values keep their order into the
        // mapper.
        return newspaperGeographicalMapper.updateBatchNewspaperGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据发布id批量删除
     * @param sourceId
     * @return
     */
    @Override
    public int deleteBatchNewspaperGeographicalBySourceId(String sourceId){
        // Only sourceId is sent; no flag or timestamp is part of this delete.
        return newspaperGeographicalMapper.deleteBatchNewspaperGeographicalBySourceId(sourceId);
    }

    /**
     * 根据发布id 和主体id 批量删除
     * @param sourceId
     * @param identifier
     * @return
     */
    @Override
    public int deleteBatchNewspaperGeographicalBySourceIdAndIdentifier(String sourceId, String identifier){
        // Source-scoped delete with identifier also passed; both values are forwarded unchanged.
        return newspaperGeographicalMapper.deleteBatchNewspaperGeographicalBySourceIdAndIdentifier(sourceId, identifier);
    }
}

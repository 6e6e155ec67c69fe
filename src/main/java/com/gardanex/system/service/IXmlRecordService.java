package com.gardanex.system.service;

import com.gardanex.system.domain.XmlRecord;
import java.util.List;

/**
 * 解析记录 服务层
 */
public interface IXmlRecordService
{
    /**
     * 查询解析记录信息
     */
    public XmlRecord selectXmlRecordByRid(String rid);

    /**
     * 查询解析记录列表
     */
    public List<XmlRecord> selectXmlRecordList(XmlRecord xmlRecord);

    /**
     * 新增解析记录
     */
    public int insertXmlRecord(XmlRecord xmlRecord);

    /**
     * 修改解析记录
     */
    public int updateXmlRecord(XmlRecord xmlRecord);

    /**
     * 批量删除解析记录
     */
    public int deleteXmlRecordByRids(String rids);

    /**
     * 删除解析记录信息
     */
    public int deleteXmlRecordByRid(String rid);

    /**
     * 根据resource_id查询当前解析次数
     */
    public Integer selectAnalyzingXmlRecordCountBySourceId(String sourceId);
}

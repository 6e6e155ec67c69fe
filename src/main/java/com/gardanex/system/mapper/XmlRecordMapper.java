package com.gardanex.system.mapper;

import com.gardanex.system.domain.XmlRecord;
import java.util.List;

/**
 * xml解析记录 数据层
 */
public interface XmlRecordMapper
{
    /**
     * 查询解析记录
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
     * 删除解析记录
     */
    public int deleteXmlRecordByRid(String rid);

    /**
     * 批量删除解析记录
     */
    public int deleteXmlRecordByRids(String[] rids);

    /**
     * 统计含该资源标识号的解析中或待解析记录数
     */
    public Integer selectAnalyzingXmlRecordCountBySourceId(String sourceId);
}

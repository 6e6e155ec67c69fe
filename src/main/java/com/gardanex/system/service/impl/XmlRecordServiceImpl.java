package com.gardanex.system.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.system.domain.XmlRecord;
import com.gardanex.system.mapper.XmlRecordMapper;
import com.gardanex.system.service.IXmlRecordService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 解析记录 服务层实现
 * 
 */
@Service
public class XmlRecordServiceImpl implements IXmlRecordService 
{
	@Autowired
	private XmlRecordMapper xmlRecordMapper;

	/**
     * 查询解析记录信息
     * 
     * @param rid 解析记录ID
     * @return 解析记录信息
     */
    @Override
	public XmlRecord selectXmlRecordByRid(String rid)
	{
	    return xmlRecordMapper.selectXmlRecordByRid(rid);
	}
	
	/**
     * 查询解析记录列表
     * 
     * @param xmlRecord 解析记录信息
     * @return 解析记录集合
     */
	@Override
	public List<XmlRecord> selectXmlRecordList(XmlRecord xmlRecord)
	{
	    List<XmlRecord> list = xmlRecordMapper.selectXmlRecordList(xmlRecord);
        for (int i =0;i<list.size();i++){
            XmlRecord tmp = list.get(i);
            // 只为解析中的记录估算进度
            if(!"0".equals(tmp.getStatus())){
                continue;
            }
            Integer analyzingNum = tmp.getAnalyzingNum();
            // Assumes about 30 units per minute. For example, 300 units give num 10, and 5 elapsed
            // minutes give 5/10 × 100 = 50. analyzingNum below 30 or unknown (null) counts as one
            // minute of work.
            int num  = analyzingNum == null || analyzingNum < 30 ? 1 : analyzingNum/30;
            // 自然现在时间
            long seconds = DateUtils.getSecBetweenTwoDate(tmp.getStartTime(), DateUtils.getNowDate());//秒
            long minutes = seconds/60;//分钟
            BigDecimal speed = BigDecimal.valueOf(minutes).divide(BigDecimal.valueOf(num),2,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("100"));
            // Estimates are capped at 90 so a running record never shows as complete, and floored
            // at 1 so it always shows some progress.
            if(speed.compareTo(new BigDecimal(100))>=0){
                speed = new BigDecimal(90);
            }
            if(speed.compareTo(new BigDecimal(1))<=0){
                speed = new BigDecimal(1);
            }
            tmp.setSpeed(speed.intValue());
        }
        return list;
	}
	
    /**
     * 新增解析记录
     * 
     * @param xmlRecord 解析记录信息
     * @return 结果
     */
	@Override
	public int insertXmlRecord(XmlRecord xmlRecord)
	{
        xmlRecord.setCreateTime(DateUtils.getNowDate());
	    return xmlRecordMapper.insertXmlRecord(xmlRecord);
	}
	
	/**
     * 修改解析记录
     * 
     * @param xmlRecord 解析记录信息
     * @return 结果
     */
	@Override
	public int updateXmlRecord(XmlRecord xmlRecord)
	{
        xmlRecord.setUpdateTime(DateUtils.getNowDate());
	    return xmlRecordMapper.updateXmlRecord(xmlRecord);
	}

	/**
     * 删除解析记录对象
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deleteXmlRecordByRids(String rids)
	{
		return xmlRecordMapper.deleteXmlRecordByRids(Convert.toStrArray(rids));
	}
	

    /**
     * 删除解析记录信息
     * 
     * @param rid 解析记录ID
     * @return 结果
     */
	@Override
	public int deleteXmlRecordByRid(String rid)
	{
	    return xmlRecordMapper.deleteXmlRecordByRid(rid);
	}

	/**
	 * 根据resource_id查询当前解析次数
	 *
	 * @param sourceId 资源ID
	 * @return 解析中的记录数
	 */
	@Override
	public Integer selectAnalyzingXmlRecordCountBySourceId(String sourceId) {
		return xmlRecordMapper.selectAnalyzingXmlRecordCountBySourceId(sourceId);
	}
}

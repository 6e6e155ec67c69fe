/*
 * Service for entry-level user access log records that mostly delegates to
 * UsercAccessLogEnterMapper. To compute access durations it also reads UsercAccessLogMapper. The
 * earliest start time per access UUID comes from the entry mapper and the latest end time per UUID
 * from the access log mapper, and the two are joined in memory. Statistics by module name pick one
 * of two mapper queries depending on whether the module is "文献", and inserts stamp createTime
 * before writing.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.userc.domain.UsercAccessLog;
import com.gardanex.userc.domain.UsercAccessLogEnter;
import com.gardanex.userc.mapper.UsercAccessLogEnterMapper;
import com.gardanex.userc.mapper.UsercAccessLogMapper;
import com.gardanex.userc.service.IUsercAccessLogEnterService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户访问日志信息入口Service业务层处理
 */
@Service
public class UsercAccessLogEnterServiceImpl implements IUsercAccessLogEnterService
{
    /**
     * Every method here uses this mapper, and the duration query also reads the second one.
     */
    @Autowired
    private UsercAccessLogEnterMapper usercAccessLogEnterMapper;

    /**
     * Needed only by selectUsercAccessLogEnterListWithAccessDuration, to fetch the latest end time
     * per access UUID.
     */
    @Autowired
    private UsercAccessLogMapper usercAccessLogMapper;

    /**
     * 查询用户访问日志信息入口
     * 
     * @param infoId 用户访问日志信息入口ID
     * @return 用户访问日志信息入口
     */
    @Override
    public UsercAccessLogEnter selectUsercAccessLogEnterByInfoId(Long infoId)
    {
        return usercAccessLogEnterMapper.selectUsercAccessLogEnterByInfoId(infoId);
    }

    /**
     * 查询用户访问日志信息入口列表
     * 
     * @param usercAccessLogEnter 用户访问日志信息入口
     * @return 用户访问日志信息入口
     */
    @Override
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterList(UsercAccessLogEnter usercAccessLogEnter)
    {
        return usercAccessLogEnterMapper.selectUsercAccessLogEnterList(usercAccessLogEnter);
    }

    /**
     * 查询带标题内容的用户访问日志信息入口列表
     * 
     * @param usercAccessLogEnter 用户访问日志信息入口
     * @return 用户访问日志信息入口
     */
    @Override
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterListHasContentTitle(UsercAccessLogEnter usercAccessLogEnter)
    {
        return usercAccessLogEnterMapper.selectUsercAccessLogEnterListHasContentTitle(usercAccessLogEnter);
    }

    /**
     * 查询带来源名称的用户访问日志信息入口列表
     * 
     * @param usercAccessLogEnter 用户访问日志信息入口
     * @return 用户访问日志信息入口
     */
    @Override
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterListWithSource(UsercAccessLogEnter usercAccessLogEnter)
    {
        return usercAccessLogEnterMapper.selectUsercAccessLogEnterListWithSource(usercAccessLogEnter);
    }

    /**
     * 查询按模块名称统计的用户访问日志信息入口列表
     * 
     * @param usercAccessLogEnter 用户访问日志信息入口
     * @return 用户访问日志信息入口
     */
    @Override
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterCountListByModelName(UsercAccessLogEnter usercAccessLogEnter)
    {
        // moduleName must be set, because equals is called on it and a null value throws
        // NullPointerException. Only the exact literal "文献" routes to the Wx query, and any other
        // name goes to the general query.
        if (usercAccessLogEnter.getModuleName().equals("文献"))
            return usercAccessLogEnterMapper.selectUsercAccessLogEnterCountWxListByModelName(usercAccessLogEnter);
        else
            return usercAccessLogEnterMapper.selectUsercAccessLogEnterCountListByModelName(usercAccessLogEnter);
    }

    /**
     * 查询统计的用户访问日志信息入口列表-使用次数Total
     * 
     * @param usercAccessLogEnter 用户访问日志信息入口
     * @return 用户访问日志信息入口
     */
    @Override
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterCountTotal(UsercAccessLogEnter usercAccessLogEnter)
    {
        return usercAccessLogEnterMapper.selectUsercAccessLogEnterCountTotal(usercAccessLogEnter);
    }

    /**
     * 查询统计的用户访问日志信息入口列表-使用人数Total
     * 
     * @param usercAccessLogEnter 用户访问日志信息入口
     * @return 用户访问日志信息入口
     */
    @Override
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterCountListTotal(UsercAccessLogEnter usercAccessLogEnter)
    {
        return usercAccessLogEnterMapper.selectUsercAccessLogEnterCountListTotal(usercAccessLogEnter);
    }

    /**
     * 新增用户访问日志信息入口
     * 
     * @param usercAccessLogEnter 用户访问日志信息入口
     * @return 结果
     */
    @Override
    public int insertUsercAccessLogEnter(UsercAccessLogEnter usercAccessLogEnter)
    {
        // createTime is overwritten with the current time here, so a value set by the caller is
        // lost.
        usercAccessLogEnter.setCreateTime(DateUtils.getNowDate());
        return usercAccessLogEnterMapper.insertUsercAccessLogEnter(usercAccessLogEnter);
    }

    /**
     * 修改用户访问日志信息入口
     * 
     * @param usercAccessLogEnter 用户访问日志信息入口
     * @return 结果
     */
    @Override
    public int updateUsercAccessLogEnter(UsercAccessLogEnter usercAccessLogEnter)
    {
        return usercAccessLogEnterMapper.updateUsercAccessLogEnter(usercAccessLogEnter);
    }

    /**
     * 删除用户访问日志信息入口对象
     * 
     * @param infoIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteUsercAccessLogEnterByInfoIds(String infoIds)
    {
        return usercAccessLogEnterMapper.deleteUsercAccessLogEnterByInfoIds(Convert.toStrArray(infoIds));
    }

    /**
     * 删除用户访问日志信息入口信息
     * 
     * @param infoId 用户访问日志信息入口ID
     * @return 结果
     */
    @Override
    public int deleteUsercAccessLogEnterByInfoId(Long infoId)
    {
        return usercAccessLogEnterMapper.deleteUsercAccessLogEnterByInfoId(infoId);
    }

    /**
     * Joins two grouped queries by access UUID. The per-UUID start rows from the entry mapper
     * become the result objects and are modified in place with the matching end time and the gap
     * between the two. The output keeps the order and length of the start-time list. For example,
     * UUIDs a and b with an end row only for a come back as two objects: a has accessEndTime and
     * accessDuration filled in, and b keeps only its start time.
     */
    @Override
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterListWithAccessDuration(UsercAccessLogEnter usercAccessLogEnter)
    {

        // 1.获取accessStartTime
        List<UsercAccessLogEnter> minStartTimes = usercAccessLogEnterMapper.selectUsercAccessLogEnterMinStartTimeGroupByUuid(usercAccessLogEnter);

        // 2.获取maxEnd
        List<UsercAccessLogEnter> resultObjs = new ArrayList<UsercAccessLogEnter>();
        // With no start rows, the end-time query is skipped and an empty list, never null, is
        // returned.
        if (minStartTimes != null && minStartTimes.size() > 0)
        {
            // The start rows' UUIDs become the filter for the end-time query, so only sessions
            // found here are looked up.
            List<String> accessUuidList = minStartTimes.stream().map(UsercAccessLogEnter::getAccessUuid).collect(Collectors.toList());
            UsercAccessLog usercAccessLog = new UsercAccessLog();

            Map<String, Object> param = new HashMap<String, Object>();
            // The key "accessUuidList" must match the name the mapper's query reads from params,
            // or the filter is lost.
            param.put("accessUuidList", accessUuidList);
            usercAccessLog.setParams(param);

            List<UsercAccessLog> maxEndTimes = usercAccessLogMapper.selectUsercAccessLogMaxEndTimeGroupByUuid(usercAccessLog);

            for (int m = 0; m < minStartTimes.size(); m++)
            {
                UsercAccessLogEnter obj = minStartTimes.get(m);
                Date minStartTime = obj.getAccessStartTime();

                if (maxEndTimes != null && maxEndTimes.size() > 0)
                {
                    // Each start row is compared with every end row, so work grows with the
                    // product of the two list sizes. If two end rows share a UUID, the later one
                    // in the list wins, since both set the same fields.
                    for (int i = 0; i < maxEndTimes.size(); i++)
                    {
                        Date maxEndTime = maxEndTimes.get(i).getAccessEndTime();
                        maxEndTimes.get(i).getInfoEnterId();
                        String accessUuid = maxEndTimes.get(i).getAccessUuid();

                        // equals is called on the end row's UUID, so an end row with a null
                        // accessUuid throws NullPointerException.
                        if (accessUuid.equals(obj.getAccessUuid()))
                        {
                            obj.setAccessEndTime(maxEndTime);

                            // 3.根据minStartTime和maxEndTime得到时间差值
                            String time = DateUtils.getDateBetweenTwoDate(minStartTime, maxEndTime);
                            // The value is stored as a String, in whatever format
                            // DateUtils.getDateBetweenTwoDate produces from the start and end
                            // dates.
                            obj.setAccessDuration(time);

                            // 4.将这个时间差添加到UsercAccessLogEnter对象的accessDuration下
                        }
                    }
                }
                // The row is added whether or not a match was found, so an unmatched UUID still
                // appears with no end time or duration set by this method.
                resultObjs.add(obj);
            }
        }

        return resultObjs;
    }

    /**
     * 查询用户访问日志信息入口列表 此函数供查询老数据使用
     * 
     * @param usercAccessLogEnter 用户访问日志信息入口
     * @return 用户访问日志信息入口
     */
    @Override
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterListForOldData(UsercAccessLogEnter usercAccessLogEnter)
    {
        return usercAccessLogEnterMapper.selectUsercAccessLogEnterListForOldData(usercAccessLogEnter);
    }

    /*
     * 根据访问设备（即其IP）删除该设备对应的所有访问日志信息-清理数据专用
     * 
     */
    @Override
    public int deleteUsercAccessLogEnterByAccessDevices(String accessDevices)
    {
        // Matches on the device value rather than on the id the other deletes use, and the string
        // is passed unchecked.
        return usercAccessLogEnterMapper.deleteUsercAccessLogEnterByAccessDevices(accessDevices);
    }
}

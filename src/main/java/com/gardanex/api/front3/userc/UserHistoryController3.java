/*
 * Exposes endpoints under /api3/userHistory that record user actions and report visit and click
 * statistics, each marked @UserLoginToken. save stamps the caller's IP and the current time onto
 * the posted record before the service inserts it. The query endpoints pass a time range to
 * IUserHistoryService. Their results come back either in an AjaxResult or, for the two click
 * lists, in an EasyUI table built after easyUIStartPage.
 */
package com.gardanex.api.front3.userc;

import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.api.front3.userc.dto.HitsListDTO;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.utils.IpUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UserHistory;
import com.gardanex.userc.service.IUserHistoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "UserHistory", tags = {"用户操作记录"})
@RestController
@RequestMapping("/api3/userHistory")
public class UserHistoryController3 extends BaseApiController3 {
    private static final Logger log = LoggerFactory.getLogger(UserHistoryController3.class);

    @Autowired
    private IUserHistoryService iUserHistoryService;

    /**
    * 保存操作记录
    */
	@UserLoginToken
    @ApiOperation("保存操作记录")
    @RequestMapping(value = "/save")
    public AjaxResult save(@RequestBody UserHistory userHistory, HttpServletRequest request) throws Exception {
        // Any exception from the IP lookup or the insert is logged and returned as an error result
        // rather than propagated.
        try {
            if (userHistory == null) {
                return AjaxResult.error("用户操作信息为空");
            }
            // IP and creation time are set on the server, overwriting any values the client sent
            // in those fields.
            userHistory.setIp(IpUtils.getIpAddr(request));
            userHistory.setCreateTime(new Date());
            iUserHistoryService.insertUserHistory(userHistory);
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            log.error("根据参数【userHistory：{}】保存操作记录失败", userHistory);
            return AjaxResult.error("保存操作记录失败");
        }
    }

    /**
     * 查询用户访问量
     */
    @UserLoginToken
    @ApiOperation("查询用户访问量")
    @GetMapping("/userVisits")
    public AjaxResult userVisits(String startTime, String endTime) throws Exception {
        try {
            // Both bounds are required; a missing or empty one returns an error without calling
            // the service.
            if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
                return AjaxResult.error("查询时间段不能为空");
            }
            return AjaxResult.success(iUserHistoryService.userVisits(startTime, endTime));
        } catch (Exception e) {
            log.error("根据参数【startTime：{}】查询用户访问量记录失败", startTime, endTime);
            return AjaxResult.error("查询用户访问量记录失败");
        }
    }

    /**
     * 查询点击量
     */
	@UserLoginToken
    @ApiOperation("查询点击量")
    @PostMapping("/hitsList")
    public EasyUITableDataInfo hitsList(@RequestBody HitsListDTO dto){
    	// easyUIStartPage is called before the service query and the list is then passed to
    	// getEasyUIDataTable, so keep this order when adding steps.
    	easyUIStartPage();
        // Unlike knowledgeHitsList, this query also filters by the DTO's list field.
        List<Map> list = iUserHistoryService.hitsList(dto.getStartTime(), dto.getEndTime(), dto.getList());
        return getEasyUIDataTable(list);
    }
    
    /**
     * 查询知识点击量
     */
	@UserLoginToken
    @ApiOperation("查询知识点击量")
    @PostMapping("/knowledgeHitsList")
    public EasyUITableDataInfo knowledgeHitsList(@RequestBody HitsListDTO dto){
    	easyUIStartPage();
        // Only the DTO's time range is used here; its list field is ignored.
        List<Map> list = iUserHistoryService.knowledgeHitsList(dto.getStartTime(), dto.getEndTime());

        return getEasyUIDataTable(list);
    }

    @UserLoginToken
    @ApiOperation("知识图谱访问量")
    @GetMapping("/knowledgeMapping")
    public AjaxResult knowledgeMapping(String startTime, String endTime, Integer atlasType){
        // No validation or try/catch here, so null times or atlasType reach the service as-is and
        // exceptions propagate to the caller.
        List<Map> list = iUserHistoryService.knowledgeMapping(startTime, endTime,atlasType);
        return AjaxResult.success(list);
    }
}

/*
 * Records front-end visits for a portal, exposing unauthenticated REST endpoints under
 * /api3/usercAccessLog3. addEnterSave validates a visit's module name and type against a fixed
 * table and, for content modules, checks the claimed content against the book, chart and knowledge
 * services. It then resolves the visiting user, registering a numbered guest keyed by IP when none
 * is found, geolocates the IP and derives the device. It writes an IP log row and an entry record,
 * and returns that record read back from storage. addOnline attaches periodic online records to an
 * existing entry by its id and visit UUID, and getIp/getIp2 report the caller's address and
 * location.
 */
package com.gardanex.api.front3.userc;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front3.userc.dto.IpAddressInfo;
import com.gardanex.api.front3.userc.dto.UsercAccessLogEnterAddUserc;
import com.gardanex.api.utils.AddressUtil;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.IpUtils;
import com.gardanex.common.utils.ServletUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.system.service.ISysDictDataService;
import com.gardanex.userc.domain.UsercAccessLogEnter;
import com.gardanex.userc.domain.UsercAccessLogOnline;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.domain.UsercInfoIpLog;
import com.gardanex.userc.service.IUsercAccessLogEnterService;
import com.gardanex.userc.service.IUsercAccessLogOnlineService;
import com.gardanex.userc.service.IUsercInfoIpLogService;
import com.gardanex.userc.service.IUsercInfoService;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 前端系统3版访问记录Controller
 */
@Api(value="用户-访问量接口管理",tags={"用户-访问量接口管理"})
@RestController
@RequestMapping("/api3/usercAccessLog3")
public class UsercAccessLogController3 extends BaseController
{
    // Finds users by id or by filter and inserts new ones; addEnterSave relies on
    // selectUsercInfoList returning a freshly inserted row when it queries again with the same
    // filter object.
    @Autowired
    private IUsercInfoService usercInfoService;

    //关联业务表
    @Autowired
    private IBookPropertiesService bookPropertiesService;
    // This service and the chart and knowledge services below are used only by getDataIsOk, to
    // confirm that content a client claims to have opened exists under the claimed identifiers and
    // title.
    @Autowired
    private IBookService bookService;
    @Autowired
    private IChartTempService chartTempService;
    @Autowired
    private IPersonalTempService personalTempService;
    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private IEventTempService eventTempService;
    @Autowired
    private IGeographicalTempService geographicalTempService;
    @Autowired
    private IProductTempService productTempService;
    //用户访问ip日志、首次进入、在线总时长
    @Autowired
    private IUsercInfoIpLogService usercInfoIpLogService;
    // Inserts first-entry records and reads them back, both to return the stored row from
    // addEnterSave and to let addOnline confirm that an entry exists.
    @Autowired
    private IUsercAccessLogEnterService usercAccessLogEnterService;
    // Stores the online records built by addOnline.
    @Autowired
    private IUsercAccessLogOnlineService usercAccessLogOnlineService;

    // Supplies the default display label for a moduleType, read from dictionary type
    // usec_access_model_name_show.
    @Autowired
    private ISysDictDataService sysDictDataService;
    /**
     * 前端系统访问记录 首次进入
     * @param usercAccessLog 访问记录参数
     * @param httpServletRequest 请求
     * @return 新增的访问记录
     */
    @PassToken
    @Log(title = "前端系统访问记录", businessType = BusinessType.INSERT)
    @PostMapping("/addEnter")
    public AjaxResult addEnterSave(@RequestBody UsercAccessLogEnterAddUserc usercAccessLog, HttpServletRequest httpServletRequest )
    {
        // The whole body runs inside one try. Any runtime failure, such as a non-numeric user id,
        // a null contentSourceType reaching getDataIsOk or an empty list read with get(0),
        // therefore ends as the generic 添加失败 error, with the failure logged by the catch below.
        try {
            String moduleName=usercAccessLog.getModuleName();
            String moduleType=usercAccessLog.getModuleType();
            String contentSourceId=usercAccessLog.getContentSourceId();
            String contentSourceType=usercAccessLog.getContentSourceType();
            String contentSourceName=usercAccessLog.getContentSourceName();
            String contentVolume=usercAccessLog.getContentVolume();
            String contentIdentifier=usercAccessLog.getContentIdentifier();
            String contentTitle=usercAccessLog.getContentTitle();
            String isRecommend=usercAccessLog.getIsRecommend();
            String searchContent=usercAccessLog.getSearchContent();
            Date accessStartTime=usercAccessLog.getAccessStartTime();
            Date accessEndTime=usercAccessLog.getAccessEndTime();
            String accessDuration=usercAccessLog.getAccessDuration();
            String accessDevices=usercAccessLog.getAccessDevices();
            String accessUuid=usercAccessLog.getAccessUuid();

            // loginUserId is optional. When it is blank the user is resolved or registered below;
            // otherwise it must parse as a long and match a stored user.
            String loginUserId=usercAccessLog.getLoginUserId();
            String loginUserName=usercAccessLog.getLoginUserName();
            //以下字段不取前端传入的值，由后端判断填写
            String moduleLevel="2";
            String moduleCode="";
            String moduleNameShow="";
            String parentId="";//系统进入
            String accessIp="";
            String accessIpCountry="";
            String accessIpProvince="";
            String accessIpCity="";
            String accessTime="";

            String loginUserEmail="";
            String loginIsWhitelist="";
            String loginUserFrom="";
            String loginUserFromUserid="";


            //1.必传的参数缺失 不能添加访问记录--直接跳出
            if (StringUtils.isBlank(moduleName))
            {
                // The three required checks run in this order and the first missing value decides
                // the message; nothing is written when any of them fails.
                return AjaxResult.error("模块名称不可以为空");
            }
            if (StringUtils.isBlank(moduleType))
            {
                return AjaxResult.error("模块类型不可以为空");
            }
            if (accessStartTime==null)
            {
                return AjaxResult.error("访问开始时间不可以为空");
            }

            //2.模块名称和类型不在预定义中的 直接不记
            boolean isHas=getIsHasModelNameAndType(moduleName,moduleType);
            if (!isHas)
            {
                return AjaxResult.success("访问模块参数不正确");
            }
            //3.带内容数据的模块 需要校验具体数据是否存在
            boolean isModelHasData= getHasContentModelName().contains(moduleName);
            if (isModelHasData) {
                //需要校验的模块类型 根据前端传入的数据查找业务数据并对比
                boolean isNeedTitle= getNeedTitle().contains(moduleType);
                // Detail types are verified against the business tables. For a list type inside a
                // content module, for example 文献列表, the else branch blanks every content field, so
                // those visits never carry content data.
                if (isNeedTitle) {
                    // getDataIsOk always puts an isOk value, so the equals call below has a string
                    // to compare. Any mismatch is answered with success and no record, the same as
                    // an unknown module.
                    Map<String, String> map = getDataIsOk(moduleType, contentSourceId, contentSourceType, contentSourceName, contentIdentifier, contentTitle);
                    String isOk = map.get("isOk");
                    if (!isOk.equals("是")) {
                        return AjaxResult.success("访问模块参数不正确");
                    }else {
                        //推荐标识以数据库为准
                        isRecommend = map.get("isRecommend");
                    }
                }else {
                    contentSourceId = "";
                    contentSourceType = "";
                    contentSourceName = "";
                    contentVolume = "";
                    contentIdentifier = "";
                    contentTitle = "";
                    isRecommend = "";
                }
            }
            //4.确定登录用户：未传用户id时按来源或ip查找，没有则注册
            accessIp=getIpFor(httpServletRequest);
            if (StringUtils.isBlank(loginUserId)){
                if (StringUtils.isNotBlank(loginUserFrom)&&StringUtils.isNotBlank(loginUserFromUserid)) {
                    //按外部来源和来源用户id查询用户
                    UsercInfo usercInfo= new UsercInfo();
                    usercInfo.setRegisterFromUserid(loginUserFromUserid);
                    usercInfo.setRegisterFrom(loginUserFrom);
                    usercInfo.setUsercName(loginUserName);
                    List<UsercInfo> usercInfos=usercInfoService.selectUsercInfoList(usercInfo);
                    if (usercInfos != null && usercInfos.size() > 0) {
                        loginUserId=usercInfos.get(0).getUsercId()+"";
                        loginUserEmail=usercInfos.get(0).getEmail();
                        loginIsWhitelist=usercInfos.get(0).getIsWhitelist();
                        loginUserName=usercInfos.get(0).getUsercName();
                    }else{
                        //不存在则注册
                        usercInfo.setPassword(usercAccessLog.getUserPwd());
                        usercInfo.setIsWhitelist("否");
                        usercInfoService.insertUsercInfo(usercInfo);
                        //注册后重新查询取用户信息
                        List<UsercInfo> usercInfos1=usercInfoService.selectUsercInfoList(usercInfo);
                        loginUserId=usercInfos1.get(0).getUsercId()+"";
                        loginUserEmail=usercInfos1.get(0).getEmail();
                        loginIsWhitelist=usercInfos1.get(0).getIsWhitelist();
                        loginUserName=usercInfos1.get(0).getUsercName();

                    }
                }else{
                    //根据ip地址查询，有记录都取第一条，没有进行注册
                    UsercInfo usercInfo= new UsercInfo();
                    // Guests are matched on user type 游客 plus login IP. When several rows match,
                    // the first one returned is used and no new guest is created.
                    usercInfo.setUsercType("游客");
                    usercInfo.setLoginIp(accessIp);
                    List<UsercInfo> usercInfos=usercInfoService.selectUsercInfoList(usercInfo);
                    if (usercInfos != null && usercInfos.size() > 0) {
                        loginUserId=usercInfos.get(0).getUsercId()+"";
                        loginUserEmail=usercInfos.get(0).getEmail();
                        loginIsWhitelist=usercInfos.get(0).getIsWhitelist();
                        loginUserName=usercInfos.get(0).getUsercName();


                    }else{

                        // Guest names continue a numeric sequence. If getMaxYKNameCode returns
                        // "41", the new name is YK42; a blank result starts at YK1. A non-numeric
                        // result makes parseInt throw, which the outer catch turns into 添加失败.
                        String maxCode=usercInfoService.getMaxYKNameCode();
                        if (StringUtils.isNotBlank(maxCode)) {
                            usercInfo.setUsercName("YK"+(Integer.parseInt(maxCode)+1));
                        }else{
                            usercInfo.setUsercName("YK"+1);
                        }

                        //不存在则按游客注册
                        usercInfo.setUsercType("游客");
                        usercInfo.setIsWhitelist("否");
                        // After the insert, the same filter (type, IP and the new name) is queried
                        // again to obtain the generated id. get(0) needs the inserted row to be
                        // visible to that query, or the call ends in the generic error.
                        usercInfoService.insertUsercInfo(usercInfo);
                        List<UsercInfo> usercInfos1=usercInfoService.selectUsercInfoList(usercInfo);
                        loginUserId=usercInfos1.get(0).getUsercId()+"";
                        loginIsWhitelist=usercInfos1.get(0).getIsWhitelist();
                        loginUserName=usercInfos1.get(0).getUsercName();

                    }

                }
            }else{
                //校验用户是否存在
                UsercInfo usercInfo=usercInfoService.selectUsercInfoByUsercId(Long.parseLong(loginUserId));
                if (usercInfo==null)
                {
                    return AjaxResult.success("用户不存在");
                }else{
                    //以用户的真实名称为准
                    loginUserName=usercInfo.getUsercName();
                    loginUserEmail=usercInfo.getEmail();
                    loginIsWhitelist=usercInfo.getIsWhitelist();
                }

            }
            // The dictionary label is only the default display name; the branches below replace it
            // for particular module and type pairs.
            String lable= sysDictDataService.selectDictLabel("usec_access_model_name_show", moduleType);
            moduleNameShow=lable;
            //特殊合并处理
            if (moduleName.equals("文献")) {
                if (moduleType.equals("图书详情") || moduleType.equals("古籍详情")||moduleType.equals("报纸详情")||moduleType.equals("期刊详情")){
                    moduleNameShow="文献详情";
                }
            }else if (moduleName.equals("篇章")){
                if (moduleType.equals("图书详情") || moduleType.equals("古籍详情")||moduleType.equals("报纸详情")||moduleType.equals("期刊详情")){
                    moduleNameShow="篇章详情";
                }
            }else if(moduleName.equals("图谱")){
                //去掉"-首页"后缀
                moduleNameShow=moduleType.replace("-首页","");
            }

            //解析IP归属地
            IpAddressInfo ipAddressInfo=AddressUtil.getIpAddressInfoBean(accessIp);
            if (StringUtils.isNotBlank(ipAddressInfo.getCountry()))
            {
                if (!ipAddressInfo.getCountry().equals("0")) {
                    accessIpCountry=ipAddressInfo.getCountry();
                }

            }
            if (StringUtils.isNotBlank(ipAddressInfo.getProvince()))
            {
                if (!ipAddressInfo.getProvince().equals("0")) {
                    accessIpProvince=ipAddressInfo.getProvince();
                }
            }
            if (StringUtils.isNotBlank(ipAddressInfo.getCity()))
            {
                accessIpCity=ipAddressInfo.getCity();
            }

            //设备类型的获取  判断是移动还是pc
            if (StringUtils.isBlank(accessDevices)) {
                try {
                    String userAgent = httpServletRequest.getHeader("User-Agent");
                    boolean checkAgentIsMobile = ServletUtils.checkAgentIsMobile(userAgent);
                    if (checkAgentIsMobile) {
                        accessDevices = "移动设备";
                    } else {
                        accessDevices = "PC";
                    }
                } catch (Exception e) {
                    //异常 当PC处理
                    accessDevices = "PC";
                }
            }

            //访问日期取访问开始时间
            accessTime= DateUtils.parseDateToStr("yyyy-MM-dd",accessStartTime);
            //accessUuid 为空时生成
            if (StringUtils.isBlank(accessUuid)) {
                  // A UUID is generated only when the client sent none, and any hyphens in it are
                  // removed before it is stored.
                  accessUuid= IdUtils.fastSimpleUUID().replaceAll("-","");
            }
            //用户ip登录日志
            UsercInfoIpLog usercInfoIpLog=new UsercInfoIpLog();
            usercInfoIpLog.setLoginIpLog(accessIp);//ip
            usercInfoIpLog.setUsercId(Long.parseLong(loginUserId));
            usercInfoIpLog.setAccessIpCountry(accessIpCountry);
            usercInfoIpLog.setAccessIpProvince(accessIpProvince);
            usercInfoIpLog.setAccessIpCity(accessIpCity);
            usercInfoIpLog.setAccessDevices(accessDevices);
            // The IP log's login time is the server time of this request, unlike accessTime, which
            // follows the client's start time.
            usercInfoIpLog.setLoginTime(new Date());
            //已有该ip的记录则补充新设备，否则新增
            addUpdateUsercInfoIpLog(usercInfoIpLog);
            //访问记录
            UsercAccessLogEnter needUsercAccessLog = new UsercAccessLogEnter();
            needUsercAccessLog.setModuleName(moduleName);
            needUsercAccessLog.setModuleCode(moduleCode);
            needUsercAccessLog.setModuleType(moduleType);
            needUsercAccessLog.setModuleLevel(moduleLevel);
            needUsercAccessLog.setModuleNameShow(moduleNameShow);
            needUsercAccessLog.setParentId(parentId);

            needUsercAccessLog.setContentSourceId(contentSourceId);
            needUsercAccessLog.setContentSourceType(contentSourceType);
            needUsercAccessLog.setContentSourceName(contentSourceName);
            needUsercAccessLog.setContentVolume(contentVolume);
            needUsercAccessLog.setContentIdentifier(contentIdentifier);
            needUsercAccessLog.setContentTitle(contentTitle);
            needUsercAccessLog.setIsRecommend(isRecommend);
            needUsercAccessLog.setAccessTime(accessTime);
            needUsercAccessLog.setAccessIp(accessIp);
            needUsercAccessLog.setAccessIpCountry(accessIpCountry);
            needUsercAccessLog.setAccessIpProvince(accessIpProvince);
            needUsercAccessLog.setAccessIpCity(accessIpCity);
            needUsercAccessLog.setAccessStartTime(accessStartTime);
            needUsercAccessLog.setAccessEndTime(accessEndTime);

            needUsercAccessLog.setAccessDuration(accessDuration);
            needUsercAccessLog.setAccessDevices(accessDevices);
            needUsercAccessLog.setLoginUserId(loginUserId);
            needUsercAccessLog.setLoginUserName(loginUserName);
            needUsercAccessLog.setLoginUserEmail(loginUserEmail);
            needUsercAccessLog.setLoginIsWhitelist(loginIsWhitelist);
            needUsercAccessLog.setLoginUserFrom(loginUserFrom);
            needUsercAccessLog.setLoginUserFromUserid(loginUserFromUserid);
            needUsercAccessLog.setSearchContent(searchContent);
            needUsercAccessLog.setAccessUuid(accessUuid);

            //写入记录
            usercAccessLogEnterService.insertUsercAccessLogEnter(needUsercAccessLog);

            // The read-back uses the same object as its filter, so every field set above narrows
            // the match. Success requires exactly one match: if two stored rows match, the call
            // answers 添加失败 although the insert has already run.
            List<UsercAccessLogEnter> logEnters = usercAccessLogEnterService.selectUsercAccessLogEnterList(needUsercAccessLog);
            if (logEnters != null && logEnters.size() ==1){
                return AjaxResult.success(logEnters.get(0));
            } else {
                return AjaxResult.error("添加失败");
            }

        } catch (Exception e) {
            //日志中不输出密码
            SimplePropertyPreFilter logFilter = new SimplePropertyPreFilter();
            logFilter.getExcludes().add("userPwd");
            logger.error("访问记录添加失败"+e.getMessage()+"--参数为--"+ JSONObject.toJSONString(usercAccessLog, logFilter));
            return    AjaxResult.error("添加失败");
        }

    }


    /**
     * 前端系统访问记录 在线记录
     * @param usercAccessLogOnline 带上InfoEnterId 和 在线时间
     * @return 结果
     */
    @PassToken
    @Log(title = "前端系统访问记录", businessType = BusinessType.INSERT)
    @PostMapping("/addOnline")
    public AjaxResult addOnline(@RequestBody UsercAccessLogOnline usercAccessLogOnline, HttpServletRequest httpServletRequest )
    {
        //必填项校验
        if (usercAccessLogOnline.getInfoEnterId()==null)
        {
            // All six fields are required and are checked in this order. The first missing one
            // decides the message, and nothing is stored.
            return AjaxResult.error("infoEnterId不可以为空");
        }
        if (StringUtils.isBlank(usercAccessLogOnline.getAccessUuid()))
        {
            return AjaxResult.error("当前用户访问网站标识不可以为空");
        }
        if (usercAccessLogOnline.getOnlineTime()==null)
        {
            return AjaxResult.error("在线时间不可以为空");
        }
        if (usercAccessLogOnline.getAccessStartTime()==null)
        {
            return AjaxResult.error("访问开始时间不可以为空");
        }
        if (StringUtils.isBlank(usercAccessLogOnline.getAccessDevices()))
        {
            return AjaxResult.error("访问设备不可以为空");
        }
        if (StringUtils.isBlank(usercAccessLogOnline.getUsercId()))
        {
            return AjaxResult.error("用户id不可以为空");
        }
        //校验对应的首次进入记录是否存在
        UsercAccessLogEnter usercAccessLogEnter=new UsercAccessLogEnter();
        // The entry is looked up by both infoEnterId and accessUuid, so an online record attaches
        // only to an entry made under the same visit UUID. A missing entry is answered with
        // success and a message, not an error.
        usercAccessLogEnter.setInfoEnterId(usercAccessLogOnline.getInfoEnterId());
        usercAccessLogEnter.setAccessUuid(usercAccessLogOnline.getAccessUuid());
        List<UsercAccessLogEnter> logEnters = usercAccessLogEnterService.selectUsercAccessLogEnterList(usercAccessLogEnter);
        if (logEnters ==null || logEnters.size() ==0){
            return AjaxResult.success("访问记录不存在");
        }else{

            // The request body object itself is completed with the server-side IP, day, location
            // and duration, and is then inserted as it stands.
            String ip= getIpFor(httpServletRequest);
            usercAccessLogOnline.setAccessIp(ip);

            //取前端传入的在线时间，不取当前时间
            String onlineDate= DateUtils.parseDateToStr("yyyy-MM-dd", usercAccessLogOnline.getOnlineTime());;
            usercAccessLogOnline.setOnlineTimeDay(onlineDate);
            if (StringUtils.isBlank(usercAccessLogOnline.getAccessDevices())) {
                try {
                    String userAgent = httpServletRequest.getHeader("User-Agent");
                    boolean checkAgentIsMobile = ServletUtils.checkAgentIsMobile(userAgent);
                    if (checkAgentIsMobile) {
                        usercAccessLogOnline.setAccessDevices("移动设备");
                    } else {
                        usercAccessLogOnline.setAccessDevices("PC");
                    }
                } catch (Exception e) {
                    //异常 当PC处理
                    usercAccessLogOnline.setAccessDevices("PC");
                }
            }


            //归属地可以为空
            IpAddressInfo ipAddressInfo= AddressUtil.getIpAddressInfoBean(ip);

            // Unlike addEnterSave, every fallback sets an explicit empty string, so any country,
            // province or city sent in the body is always replaced.
            if (StringUtils.isNotBlank(ipAddressInfo.getCountry()))
            {
                if (!ipAddressInfo.getCountry().equals("0")) {
                    usercAccessLogOnline.setAccessIpCountry(ipAddressInfo.getCountry());
                }else{
                    usercAccessLogOnline.setAccessIpCountry("");
                }

            }else{
                usercAccessLogOnline.setAccessIpCountry("");
            }
            if (StringUtils.isNotBlank(ipAddressInfo.getProvince()))
            {
                if (!ipAddressInfo.getProvince().equals("0")) {
                    usercAccessLogOnline.setAccessIpProvince(ipAddressInfo.getProvince());
                }else{
                    usercAccessLogOnline.setAccessIpProvince("");
                }
            }else{
                usercAccessLogOnline.setAccessIpProvince("");
            }
            if (StringUtils.isNotBlank(ipAddressInfo.getCity()))
            {
                usercAccessLogOnline.setAccessIpCity(ipAddressInfo.getCity());
            }else{
                usercAccessLogOnline.setAccessIpCity("");
            }


            //访问开始到在线时间的秒数
            Long time= DateUtils.getSecBetweenTwoDate(usercAccessLogOnline.getAccessStartTime(),usercAccessLogOnline.getOnlineTime());
            usercAccessLogOnline.setAccessDuration(time);
            return toAjax(usercAccessLogOnlineService.insertUsercAccessLogOnline(usercAccessLogOnline));

        }

    }

    /**
     * 记录用户在对应ip下的登录日志，已存在则补充新设备，不存在则新增
     * @param usercInfoIpLog ip、用户id、归属地、设备
     */
    public void addUpdateUsercInfoIpLog(UsercInfoIpLog usercInfoIpLog) {
        //按ip和用户id查询
        UsercInfoIpLog forSearch=new UsercInfoIpLog();
        // Existing rows are found by IP and user id together. If several rows match, only the
        // first is considered.
        forSearch.setLoginIpLog(usercInfoIpLog.getLoginIpLog());
        forSearch.setUsercId(usercInfoIpLog.getUsercId());
        List<UsercInfoIpLog> logBefore=usercInfoIpLogService.selectUsercInfoIpLogList(forSearch);
        if (logBefore != null&&logBefore.size() >0){
            UsercInfoIpLog objBefore=logBefore.get(0);
            // 对应ip记录-存在  判断新设备是否存在 不存在 加上
            if (!objBefore.getAccessDevices().contains(usercInfoIpLog.getAccessDevices())){
                String newDevices=objBefore.getAccessDevices()+","+usercInfoIpLog.getAccessDevices();
                // The update object carries only user id, IP and the merged device list, the
                // values updateUsercInfoIpLogByUsercIdIp is given to locate and change the row.
                UsercInfoIpLog forUpdateObj=new UsercInfoIpLog();
                forUpdateObj.setUsercId(objBefore.getUsercId());
                forUpdateObj.setLoginIpLog(objBefore.getLoginIpLog());
                forUpdateObj.setAccessDevices(newDevices);
                usercInfoIpLogService.updateUsercInfoIpLogByUsercIdIp(forUpdateObj);

            }

        }else{
            usercInfoIpLog.setAccessIpCountry(usercInfoIpLog.getAccessIpCountry());
            usercInfoIpLog.setAccessIpProvince(usercInfoIpLog.getAccessIpProvince());
            usercInfoIpLog.setAccessIpCity(usercInfoIpLog.getAccessIpCity());
            usercInfoIpLog.setAccessDevices(usercInfoIpLog.getAccessDevices());
            // A new row takes the current server time as its login time.
            usercInfoIpLog.setLoginTime(new Date());
            //不存在则新增
            usercInfoIpLogService.insertUsercInfoIpLog(usercInfoIpLog);
        }
    }

    /**
     * 获取当前IP及归属地
     * @param httpServletRequest httpServletRequest
     * @return 结果
     */
    @PassToken
    @GetMapping("/getIp")
    public AjaxResult getIp(HttpServletRequest httpServletRequest){

        try {
            String country="";
            String province="";
            String city="";
            // Country and province follow the same blank and "0" rules as addEnterSave, but the
            // city is appended exactly as returned.
            String ip= IpUtils.getIpAddr(httpServletRequest);
            IpAddressInfo ipAddressInfo=AddressUtil.getIpAddressInfoBean(ip);
            if (StringUtils.isNotBlank(ipAddressInfo.getCountry()))
            {
                if (!ipAddressInfo.getCountry().equals("0")) {
                    country=ipAddressInfo.getCountry();
                }

            }
            if (StringUtils.isNotBlank(ipAddressInfo.getProvince()))
            {
                if (!ipAddressInfo.getProvince().equals("0")) {
                    province=ipAddressInfo.getProvince();
                }
            }
            city=ipAddressInfo.getCity();

            // The response is a single comma-joined string in the order ip, country, province,
            // city, with an empty slot wherever country or province was absent.
            return AjaxResult.success(ip+","+country+","+province+","+city);
        }catch (Exception e){
            return AjaxResult.error(e.getMessage());
        }
    }
    @PassToken
    @GetMapping("/getIp2")
    public AjaxResult getIp2(HttpServletRequest httpServletRequest){

        try {
            // Unlike getIp, the address comes from the host recorded in the current Shiro
            // subject's session rather than from the request. The location handling and response
            // format after this line match getIp.
            Subject subject= SecurityUtils.getSubject();
            String ip=subject.getSession().getHost();
            String country="";
            String province="";
            String city="";
            IpAddressInfo ipAddressInfo=AddressUtil.getIpAddressInfoBean(ip);
            if (StringUtils.isNotBlank(ipAddressInfo.getCountry()))
            {
                if (!ipAddressInfo.getCountry().equals("0")) {
                    country=ipAddressInfo.getCountry();
                }

            }
            if (StringUtils.isNotBlank(ipAddressInfo.getProvince()))
            {
                if (!ipAddressInfo.getProvince().equals("0")) {
                    province=ipAddressInfo.getProvince();
                }
            }
            city=ipAddressInfo.getCity();

            return AjaxResult.success(ip+","+country+","+province+","+city);
        }catch (Exception e){
            // Any failure, including one raised while reading the session, is returned as an error
            // carrying only the exception message.
            return AjaxResult.error(e.getMessage());
        }
    }

    // addEnterSave and addOnline both take the client IP from here, via IpUtils.getIpAddr.
    public String getIpFor(HttpServletRequest httpServletRequest) {
        return IpUtils.getIpAddr(httpServletRequest);
    }
    //判断对象是否预定义里面的
    public boolean getIsHasModelNameAndType(String modelName,String modelType){
        // The result is true only when the module name is a key of the table and its list contains
        // the type. An unknown name gives a null list and false.
        boolean isHas=false;
        Map<String, List<String>> map=getModelNameAndTypeList();
        List<String> list= map.get(modelName);
        if (list !=null&&list.size()>0) {
            if (list.contains(modelType)) {
                isHas=true;
            }
        }
        return isHas;
    }
    public Map<String, List<String> > getModelNameAndTypeList(){
        // The table is rebuilt on every call and is not stored, so entries added here immediately
        // change which name and type pairs addEnterSave accepts. Seven module names are defined,
        // and 图书详情 is listed under both 文献 and 篇章.
        Map<String, List<String>> map=new HashMap<>();
        List<String> listSY= new ArrayList<>();
        listSY.add("首页");
        listSY.add("首页检索结果");
        map.put("首页",listSY);
        List<String> listWX=new ArrayList<>();
        listWX.add("文献列表");
        listWX.add("图书详情");
        map.put("文献",listWX);
        List<String> listPZ=new ArrayList<>();
        listPZ.add("篇章列表");
        listPZ.add("图书详情");
        map.put("篇章",listPZ);
        List<String> listTB=new ArrayList<>();
        listTB.add("图表列表");
        listTB.add("图表详情");
        map.put("图表",listTB);
        List<String> listZS=new ArrayList<>();
        listZS.add("人物列表");
        listZS.add("人物详情");
        listZS.add("机构列表");
        listZS.add("机构详情");
        listZS.add("事件列表");
        listZS.add("事件详情");
        listZS.add("地名列表");
        listZS.add("地名详情");
        listZS.add("物产列表");
        listZS.add("物产详情");
        map.put("知识",listZS);
        List<String> listTP=new ArrayList<>();
        listTP.add("图谱可视化检索-首页");
        listTP.add("图谱可视化检索");
        listTP.add("人物社会网络关系分析");
        listTP.add("地理名称历史沿革分析");
        listTP.add("历史事件时空维度分析");
        listTP.add("志书机构时空维度分析");
        listTP.add("志书物产专题分析");
        listTP.add("地理-人物关联分析");
        map.put("图谱",listTP);
        List<String> listQT=new ArrayList<>();
        listQT.add("知识库简介");
        listQT.add("使用手册");
        listQT.add("个人中心");
        map.put("其他",listQT);
        return map;
    }
    //带内容数据的模块名称
    public List<String> getHasContentModelName(){
        // A name added here has an effect only if it is also a key in getModelNameAndTypeList;
        // otherwise the visit is rejected earlier.
        List<String> list=new ArrayList<>();
        list.add("文献");
        list.add("图表");
        list.add("知识");
        return list;
    }
    //需要校验内容数据的模块类型
    public List<String> getNeedTitle(){
        // These detail types have their content fields verified by getDataIsOk. A type listed here
        // without a matching branch there would always get isOk 否.
        List<String> list=new ArrayList<>();
        list.add("图书详情");
        list.add("图书阅读");
        list.add("图表详情");
        list.add("人物详情");
        list.add("事件详情");
        list.add("机构详情");
        list.add("地名详情");
        list.add("物产详情");
        return list;
    }




    //从业务表根据不同类型 确定数据是否存在-》存在 找到对应数据-》对于内容名称，一致就是，不一致就否
    public Map<String, String > getDataIsOk(String moduleType,String contentSourceId,String contentSourceType,String contentSourceName,String contentIdentifier,String contentTitle){
        // Both flags start at 否, and only a fully matching branch changes them. The blocks are
        // separate ifs, so each one is tested. A null contentSourceType throws on the first
        // equals, and the caller's catch turns that into 添加失败.
        String isOk="否";
        String isRecommend="否";//推荐
        //图书详情
        if (contentSourceType.equals(ApiConstants.SOURCETYPE_BOOK)&&moduleType.equals("图书详情")) {
            if (StringUtils.isNotBlank(contentSourceId)&&StringUtils.isNotBlank(contentTitle)){
                BookProperties res=bookPropertiesService.selectBookPropertiesBySourceId(contentSourceId);
                if (res !=null){
                    if (contentTitle.equals(res.getTitle())){
                        isOk = "是";
                        // isHot is turned into text, so a null becomes "null" and counts as not
                        // recommended; only "1" sets 是.
                        String isHot=res.getIsHot()+"";
                        if ("1".equals(isHot)) {
                            isRecommend = "是";
                        }
                    }
                }

            }
        }
        // This check runs in two steps and needs all four fields. First, the stored title of the
        // source must equal contentSourceName. Then the Book found by source id and identifier
        // must have the title contentTitle. Example: a correct source name with a wrong chapter
        // title leaves isOk at 否.
        if (contentSourceType.equals(ApiConstants.SOURCETYPE_XLD)&&moduleType.equals("图书详情")) {
            if (StringUtils.isNotBlank(contentSourceId)&&StringUtils.isNotBlank(contentSourceName)&&StringUtils.isNotBlank(contentIdentifier)&&StringUtils.isNotBlank(contentTitle)){
                //需要contentSourceName来源书籍名称 和 内容名称判断是否一致 一致就对
                BookProperties resSource=bookPropertiesService.selectBookPropertiesBySourceId(contentSourceId);
                if (resSource !=null){
                    if (contentSourceName.equals(resSource.getTitle())){
                            Book res=bookService.selectBookBySourceIdAndIdentifier(contentSourceId,contentIdentifier);
                            if (res !=null){
                                if (contentTitle.equals(res.getTitle())){
                                    isOk="是";
                                    String isHot=res.getIsHot()+"";
                                    if ("1".equals(isHot)) {
                                        isRecommend = "是";
                                    }
                                }
                            }

                    }
                }

            }
        }
        // 图书阅读 runs the same two-step book check but does not test contentSourceType.
        if (moduleType.equals("图书阅读")) {
            if (StringUtils.isNotBlank(contentSourceId)&&StringUtils.isNotBlank(contentSourceName)&&StringUtils.isNotBlank(contentIdentifier)&&StringUtils.isNotBlank(contentTitle)){
                //需要contentSourceName来源书籍名称 和 内容名称判断是否一致 一致就对
                BookProperties resSource=bookPropertiesService.selectBookPropertiesBySourceId(contentSourceId);
                if (resSource !=null){
                    if (contentSourceName.equals(resSource.getTitle())){
                        Book res=bookService.selectBookBySourceIdAndIdentifier(contentSourceId,contentIdentifier);
                        if (res !=null){
                            if (contentTitle.equals(res.getTitle())){
                                isOk="是";
                                String isHot=res.getIsHot()+"";
                                if ("1".equals(isHot)) {
                                    isRecommend = "是";
                                }
                            }
                        }

                    }
                }

            }
        }

        // Charts use the same two-step check. The chart is found by source id and identifier with
        // "0" passed as the del-flag argument, and its own isHot decides the recommendation.
        if (contentSourceType.equals("210")&&moduleType.equals("图表详情")) {
            if (StringUtils.isNotBlank(contentSourceId)&&StringUtils.isNotBlank(contentSourceName)&&StringUtils.isNotBlank(contentIdentifier)&&StringUtils.isNotBlank(contentTitle)){
                //图表 需要contentSourceName来源书籍名称 和 内容名称判断是否一致 一致就对
                BookProperties resSource=bookPropertiesService.selectBookPropertiesBySourceId(contentSourceId);
                if (resSource !=null){
                    if (contentSourceName.equals(resSource.getTitle())){
                            ChartTemp res=chartTempService.selectChartTempListBySourceIdAndIdentifierAndDelFlag(contentSourceId,contentIdentifier,"0");
                            if (res !=null){
                                if (contentTitle.equals(res.getTitle())){
                                    isOk="是";
                                    String isHot=res.getIsHot()+"";
                                    if ("1".equals(isHot)) {
                                        isRecommend = "是";
                                    }

                                }
                            }

                    }
                }
            }
        }
        // Each knowledge branch compares contentTitle with that entity's own name field and never
        // sets isRecommend, so visits to people, organisations, events, places and products are
        // stored with 否.
        if (contentSourceType.equals(ApiConstants.SOURCETYPE_PERSONAL)&&moduleType.equals("人物详情")) {
            if (StringUtils.isNotBlank(contentSourceId)&&StringUtils.isNotBlank(contentSourceName)&&StringUtils.isNotBlank(contentIdentifier)&&StringUtils.isNotBlank(contentTitle)){
                //人物 需要contentSourceName来源书籍名称 和 内容名称判断是否一致 一致就对
                BookProperties resSource=bookPropertiesService.selectBookPropertiesBySourceId(contentSourceId);
                if (resSource !=null){
                    if (contentSourceName.equals(resSource.getTitle())){
                            PersonalTemp res=personalTempService.selectPersonalTempBySourceIdAndIdentifier(contentSourceId,contentIdentifier);
                            if (res !=null){
                                if (contentTitle.equals(res.getPersonalName())){
                                    isOk="是";
                                }
                            }

                    }
                }
            }
        }
        // Organisations match on the Chinese organisation name field.
        if (contentSourceType.equals(ApiConstants.SOURCETYPE_ORGANIZATION)&&moduleType.equals("机构详情")) {
            if (StringUtils.isNotBlank(contentSourceId)&&StringUtils.isNotBlank(contentSourceName)&&StringUtils.isNotBlank(contentIdentifier)&&StringUtils.isNotBlank(contentTitle)){
                //机构 需要contentSourceName来源书籍名称 和 内容名称判断是否一致 一致就对
                BookProperties resSource=bookPropertiesService.selectBookPropertiesBySourceId(contentSourceId);
                if (resSource !=null){
                    if (contentSourceName.equals(resSource.getTitle())){
                        OrgTemp res=orgTempService.selectOrgTempBySourceIdAndIdentifier(contentSourceId,contentIdentifier);
                        if (res !=null){
                            if (contentTitle.equals(res.getChiOrganizationName())){
                                isOk="是";
                            }
                        }

                    }
                }
            }
        }
        // Events match on the Chinese event name field.
        if (contentSourceType.equals(ApiConstants.SOURCETYPE_EVENT)&&moduleType.equals("事件详情")) {
            if (StringUtils.isNotBlank(contentSourceId)&&StringUtils.isNotBlank(contentSourceName)&&StringUtils.isNotBlank(contentIdentifier)&&StringUtils.isNotBlank(contentTitle)){
                //事件 需要contentSourceName来源书籍名称 和 内容名称判断是否一致 一致就对
                BookProperties resSource=bookPropertiesService.selectBookPropertiesBySourceId(contentSourceId);
                if (resSource !=null){
                    if (contentSourceName.equals(resSource.getTitle())){
                        EventTemp res=eventTempService.selectEventTempBySourceIdAndIdentifier(contentSourceId,contentIdentifier);
                        if (res !=null){
                            if (contentTitle.equals(res.getChiEventName())){
                                isOk="是";
                            }
                        }

                    }
                }
            }
        }
        // Places match on the geographical name field.
        if (contentSourceType.equals(ApiConstants.SOURCETYPE_GEOGRAPHICAL)&&moduleType.equals("地名详情")) {
            if (StringUtils.isNotBlank(contentSourceId)&&StringUtils.isNotBlank(contentSourceName)&&StringUtils.isNotBlank(contentIdentifier)&&StringUtils.isNotBlank(contentTitle)){
                //地名 需要contentSourceName来源书籍名称 和 内容名称判断是否一致 一致就对
                BookProperties resSource=bookPropertiesService.selectBookPropertiesBySourceId(contentSourceId);
                if (resSource !=null){
                    if (contentSourceName.equals(resSource.getTitle())){
                        GeographicalTemp res=geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(contentSourceId,contentIdentifier);
                        if (res !=null){
                            if (contentTitle.equals(res.getGeographicalName())){
                                isOk="是";
                            }
                        }

                    }
                }
            }
        }
        // Products match on the product name field.
        if (contentSourceType.equals(ApiConstants.SOURCETYPE_PRODUCT)&&moduleType.equals("物产详情")) {
            if (StringUtils.isNotBlank(contentSourceId)&&StringUtils.isNotBlank(contentSourceName)&&StringUtils.isNotBlank(contentIdentifier)&&StringUtils.isNotBlank(contentTitle)){
                //物产 需要contentSourceName来源书籍名称 和 内容名称判断是否一致 一致就对
                BookProperties resSource=bookPropertiesService.selectBookPropertiesBySourceId(contentSourceId);
                if (resSource !=null){
                    if (contentSourceName.equals(resSource.getTitle())){
                        ProductTemp res=productTempService.selectProductTempBySourceIdAndIdentifier(contentSourceId,contentIdentifier);
                        if (res !=null){
                            if (contentTitle.equals(res.getProductName())){
                                isOk="是";
                            }
                        }

                    }
                }
            }
        }

        // The caller reads only isOk and isRecommend; moduleType is returned unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("isOk", isOk);
        map.put("isRecommend", isRecommend);
        map.put("moduleType", moduleType);
        return map;
    }


}

/*
 * Serves standard-specification data as JSON text in a {code, message, body} envelope. One
 * endpoint returns a fixed list of three categories built in code; the other reads a page of files
 * through IFileService, filtered by file type code and status, and maps each file to a flat JSON
 * object with paging totals. Both build the JSON by hand, write null-valued keys, and on any
 * exception log the message and return an empty string rather than an error envelope.
 */
package com.gardanex.api.front2.standard;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.gardanex.api.annotation.ApiLog;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.enums.common.ApiBusinessType;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.file.web.domain.File;
import com.gardanex.file.web.service.IFileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 标准规范 接口
 */
@Api(value = "标准规范相关的接口")
@RestController
@RequestMapping("/api2/standardSpecification")
public class StandardSpecificationFrontApi2 extends BaseController
{

    Logger log = LoggerFactory.getLogger(StandardSpecificationFrontApi2.class);

    private final IFileService fileService;

    /**
     * The file service arrives through the constructor and is kept final; only the paged file
     * endpoint uses it.
     */
    public StandardSpecificationFrontApi2(IFileService fileService)
    {
        this.fileService = fileService;
    }

    @PassToken
    @ApiLog(title = "标准规范分类数据", apiBusinessType = ApiBusinessType.QUERY)
    @ApiOperation(value = "标准规范分类数据")
    @RequestMapping("/categoryList")
    @ResponseBody
    public String categoryList()
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            JSONObject jsonObject3 = new JSONObject();

            // The three categories and their ids 1, 2 and 3 are fixed in code and no store is
            // read, so changing them means editing this method.
            jsonObject1.put("id", 1);
            jsonObject1.put("name", "国家标准");
            jsonArray.add(jsonObject1);

            jsonObject2.put("id", 2);
            jsonObject2.put("name", "行业标准");
            jsonArray.add(jsonObject2);

            jsonObject3.put("id", 3);
            jsonObject3.put("name", "主题词表");
            jsonArray.add(jsonObject3);

            jsonObject.put("code", 200);
            jsonObject.put("message", "success");
            jsonObject.put("body", jsonArray);

            return jsonObject.toString(SerializerFeature.WriteMapNullValue);
        }
        catch (Exception e)
        {
            // Only the exception message is logged, with no stack trace, and the caller then
            // receives an empty body instead of JSON.
            log.error("标准规范分类数据接口异常:{}", e.getMessage());
        }
        return "";
    }

    @PassToken
    @ApiLog(title = "标准规根据id查数据", apiBusinessType = ApiBusinessType.QUERY)
    @ApiOperation(value = "标准规根据id查数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "cid", value = "分类号", dataType = "String"),
            @ApiImplicitParam(name = "pageSize", value = "每页条数", dataType = "Integer"),
            @ApiImplicitParam(name = "pageNo", value = "页码", dataType = "Integer") })
    @RequestMapping("/categoryDataList")
    @ResponseBody
    public String categoryList(@RequestParam(value = "cid", required = false) String cid,
            @RequestParam("pageSize") Integer pageSize, @RequestParam("pageNo") Integer pageNo)
    {
        try
        {
            // PageHelper pages the next query run on this thread, here selectFileList, sorted by
            // order_num; any query placed between these two calls would take the paging instead.
            // pageNo and pageSize are required request parameters, so a missing one fails before
            // this method runs.
            PageHelper.startPage(pageNo, pageSize, "order_num");
            File file = new File();
            // cid is optional, so the criteria may carry a null type code; status "0" is fixed for
            // every request.
            file.setFileTypeCode(cid);
            file.setStatus("0");
            List<File> files = fileService.selectFileList(file);
            // PageInfo reads the total row count gathered by the paged query, so it must wrap the
            // list that query returned.
            PageInfo<File> pageInfo = new PageInfo<>(files);
            JSONObject resultJson = new JSONObject();
            JSONObject bodyJson = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (File fileEve : files)
            {
                JSONObject tempJsonObject = new JSONObject();
                tempJsonObject.put("id", fileEve.getFileId());
                tempJsonObject.put("title", fileEve.getFileName());
                tempJsonObject.put("url", fileEve.getFilePath());
                tempJsonObject.put("ext", fileEve.getFileExt());
                tempJsonObject.put("sort", fileEve.getOrderNum());
                // Creation time is formatted with the DateUtils year-to-seconds pattern and sent
                // as releaseDate.
                tempJsonObject.put("releaseDate", DateUtils.parseDateToStr(DateUtils.YYYY_MM_DD_HH_MM_SS,
                        fileEve.getCreateTime()));
                jsonArray.add(tempJsonObject);
            }
            bodyJson.put("list", jsonArray);
            // pageNo and pageSize are echoed as received; totalPage comes from PageInfo, for
            // example 45 rows at 10 per page give 5 pages.
            bodyJson.put("pageNo", pageNo);
            bodyJson.put("pageSize", pageSize);
            bodyJson.put("totalCount", pageInfo.getTotal());
            bodyJson.put("totalPage", pageInfo.getPages());
            resultJson.put("code", 200);
            resultJson.put("message", "success");
            resultJson.put("body", bodyJson);
            // WriteMapNullValue keeps keys whose value is null, so a file without a path or
            // extension still has url or ext in its object, set to null.
            return resultJson.toString(SerializerFeature.WriteMapNullValue);
        }
        catch (Exception e)
        {
            log.error("标准规根据id查数据接口异常:{} cid:{} pageSize:{} pageNo:{}", e.getMessage(), cid, pageSize, pageNo);
        }
        return "";
    }

}

/*
 * Serves standard-specification data as hand-built JSON strings. One endpoint returns a fixed list
 * of three categories. The other passes a category code and paging values to the file service and
 * wraps one page of matching files together with paging totals. Both responses use a code, message
 * and body envelope. On any exception, each endpoint logs the error and returns an empty string
 * instead of JSON.
 */
package com.gardanex.api.front3.standard;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.gardanex.api.annotation.ApiLog;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.enums.common.ApiBusinessType;
import com.gardanex.api.front.standard.StandardSpecificationFrontApi;
import com.gardanex.api.front3.common.BaseApiController3;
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
 * 标准规范相关的接口
 */
@Api("标准规范相关的接口")
@RestController
@RequestMapping("/api3/standardSpecification")
public class StandardSpecificationFrontApi3 extends BaseApiController3 {

    Logger log = LoggerFactory.getLogger(StandardSpecificationFrontApi.class);

    private final IFileService fileService;

    public StandardSpecificationFrontApi3(IFileService fileService) {
        this.fileService = fileService;
    }

    @PassToken
    @ApiLog(title = "标准规范分类数据", apiBusinessType = ApiBusinessType.QUERY)
    @ApiOperation("标准规范分类数据")
    @RequestMapping("/categoryList")
    @ResponseBody
    public String categoryList() {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            // The three category ids, 1 to 3, and their names are fixed in this method rather than
            // read from storage, so adding a category means editing this code.
            JSONObject nationalItem = new JSONObject();
            JSONObject industryItem = new JSONObject();
            JSONObject thesaurusItem = new JSONObject();

            nationalItem.put("id", 1);
            nationalItem.put("name", "国家标准");
            jsonArray.add(nationalItem);

            industryItem.put("id", 2);
            industryItem.put("name", "行业标准");
            jsonArray.add(industryItem);

            thesaurusItem.put("id", 3);
            thesaurusItem.put("name", "主题词表");
            jsonArray.add(thesaurusItem);

            jsonObject.put("code", 200);
            jsonObject.put("message", "success");
            jsonObject.put("body", jsonArray);

            // WriteMapNullValue keeps keys whose values are null in the output instead of dropping
            // them, so clients always see the same field set.
            return jsonObject.toString(SerializerFeature.WriteMapNullValue);
        }
        catch (Exception e){
            log.error("标准规范分类数据接口异常:{}", e.getMessage());
            // On failure the response body is an empty string rather than an error envelope, so
            // callers must cope with a reply that is not JSON.
            return "";
        }
    }

    @PassToken
    @ApiLog(title = "标准规根据id查数据", apiBusinessType = ApiBusinessType.QUERY)
    @ApiOperation("标准规根据id查数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "cid",value = "分类号", dataType = "String"),
            @ApiImplicitParam(name = "pageSize",value = "每页条数", dataType = "Integer"),
            @ApiImplicitParam(name = "pageNo",value = "页码", dataType = "Integer"),
    })
    @RequestMapping("/categoryDataList")
    @ResponseBody
    public String categoryList(@RequestParam("cid") String cid, @RequestParam("pageSize") Integer pageSize,
                               @RequestParam("pageNo") Integer pageNo) {
        try {
            // PageHelper binds paging and the order_num sort to the next query run on this thread,
            // so this call must stay directly before selectFileList with no other query between
            // them.
            PageHelper.startPage(pageNo, pageSize, "order_num");
            File file = new File();
            file.setFileTypeCode(cid);
            // Only files whose status equals "0" and whose type code equals cid are selected.
            file.setStatus("0");
            List<File> files = fileService.selectFileList(file);
            // PageInfo reads the total row count carried by the paged result. For example, 45
            // matching files with pageSize 10 give totalCount 45 and totalPage 5.
            PageInfo<File> pageInfo = new PageInfo<>(files);
            JSONObject resultJson = new JSONObject();
            JSONObject bodyJson = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            for(File fileEve : files){
                JSONObject tempJsonObject = new JSONObject();
                tempJsonObject.put("id",fileEve.getFileId());
                tempJsonObject.put("title",fileEve.getFileName());
                tempJsonObject.put("url",fileEve.getFilePath());
                tempJsonObject.put("ext",fileEve.getFileExt());
                tempJsonObject.put("sort",fileEve.getOrderNum());
                // releaseDate comes from the file's creation time, formatted with the DateUtils
                // YYYY_MM_DD_HH_MM_SS pattern.
                tempJsonObject.put("releaseDate", DateUtils.parseDateToStr(DateUtils.YYYY_MM_DD_HH_MM_SS, fileEve.getCreateTime()));

                jsonArray.add(tempJsonObject);
            }

            bodyJson.put("list",jsonArray);
            // pageNo and pageSize echo the request values as received, not any values adjusted by
            // the pager.
            bodyJson.put("pageNo",pageNo);
            bodyJson.put("pageSize",pageSize);
            bodyJson.put("totalCount",pageInfo.getTotal());
            bodyJson.put("totalPage",pageInfo.getPages());

            resultJson.put("code",200);
            resultJson.put("message","success");
            resultJson.put("body",bodyJson);
            return resultJson.toString(SerializerFeature.WriteMapNullValue);
        }
        catch (Exception e){
            // The request parameters are logged alongside the message so that a failing page query
            // can be reproduced.
            log.error("标准规根据id查数据接口异常:{} cid:{} pageSize:{} pageNo:{}", e.getMessage(), cid, pageSize, pageNo);
            return "";
        }
    }
}

/*
 * Serves standard-specification data as hand-built JSON strings in a {code, message, body}
 * envelope with code 200 and message "success". One handler returns a fixed list of three
 * categories. The other pages file records of a given type through PageHelper and the injected
 * file service, adding page and total counts. Both serialize with WriteMapNullValue so null fields
 * appear as explicit nulls, and on any exception both log and return an empty string instead of an
 * error envelope. The mappings name no HTTP method, so both paths accept any method.
 */
package com.gardanex.api.front.standard;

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
 * 标准规范相关的接口
 */
@Api(value = "标准规范相关的接口")
@RestController
@RequestMapping("/api/standardSpecification")
public class StandardSpecificationFrontApi extends BaseController {

    Logger log = LoggerFactory.getLogger(StandardSpecificationFrontApi.class);

    private final IFileService fileService;

    public StandardSpecificationFrontApi(IFileService fileService) {
        this.fileService = fileService;
    }

    @ApiLog(title = "标准规范分类数据", apiBusinessType = ApiBusinessType.QUERY)
    @ApiOperation(value = "标准规范分类数据")
    @RequestMapping("/categoryList")
    @ResponseBody
    @PassToken
    public String categoryList() {
        // The three categories and their ids 1, 2 and 3 are fixed in code, and the array keeps
        // that order.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            JSONObject jsonObject3 = new JSONObject();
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
        } catch (Exception e) {
            // Only the exception message is logged, without the stack trace.
            log.error("标准规范分类数据接口异常:{}", e.getMessage());
            return "";
        }
    }


    /**
     * @param cid      分类号
     * @param pageSize 每页条数
     * @param pageNo   页码
     */
    @ApiLog(title = "标准规根据id查数据", apiBusinessType = ApiBusinessType.QUERY)
    @ApiOperation(value = "标准规根据id查数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "cid", value = "分类号", dataType = "String"),
            @ApiImplicitParam(name = "pageSize", value = "每页条数", dataType = "Integer"),
            @ApiImplicitParam(name = "pageNo", value = "页码", dataType = "Integer"),
    })
    @RequestMapping("/categoryDataList")
    @ResponseBody
    @PassToken
    public String categoryList(@RequestParam("cid") String cid,
                               @RequestParam("pageSize") Integer pageSize,
                               @RequestParam("pageNo") Integer pageNo) {
        // Overloads the name categoryList from the method above; Spring tells the two apart by
        // path, this one being bound to /categoryDataList.
        try {
            //请求第几页以及每页的数量
            PageHelper.startPage(pageNo, pageSize, "order_num");
            File file = new File();
            file.setFileTypeCode(cid);
            // The example object carries the filters: file type code equal to cid and status "0".
            file.setStatus("0");
            List<File> files = fileService.selectFileList(file);
            //分页返回对象
            PageInfo<File> pageInfo = new PageInfo<>(files);
            com.alibaba.fastjson.JSONObject resultJson = new com.alibaba.fastjson.JSONObject();
            com.alibaba.fastjson.JSONObject bodyJson = new com.alibaba.fastjson.JSONObject();
            com.alibaba.fastjson.JSONArray jsonArray = new com.alibaba.fastjson.JSONArray();
            for (File fileEve : files) {
                com.alibaba.fastjson.JSONObject tempJsonObject = new com.alibaba.fastjson.JSONObject();
                tempJsonObject.put("id", fileEve.getFileId());
                tempJsonObject.put("title", fileEve.getFileName());
                tempJsonObject.put("url", fileEve.getFilePath());
                tempJsonObject.put("ext", fileEve.getFileExt());
                tempJsonObject.put("sort", fileEve.getOrderNum());
                // createTime is formatted with the DateUtils pattern YYYY_MM_DD_HH_MM_SS.
                tempJsonObject.put("releaseDate", DateUtils.parseDateToStr(DateUtils.YYYY_MM_DD_HH_MM_SS, fileEve.getCreateTime()));
                jsonArray.add(tempJsonObject);
            }
            bodyJson.put("list", jsonArray);
            // pageNo and pageSize are echoed back as they arrived in the request.
            bodyJson.put("pageNo", pageNo);
            bodyJson.put("pageSize", pageSize);
            bodyJson.put("totalCount", pageInfo.getTotal());
            bodyJson.put("totalPage", pageInfo.getPages());
            resultJson.put("code", 200);
            resultJson.put("message", "success");
            resultJson.put("body", bodyJson);
            return resultJson.toString(SerializerFeature.WriteMapNullValue);
        } catch (Exception e) {
            log.error("标准规根据id查数据接口异常:{} cid:{} pageSize:{} pageNo:{}", e.getMessage(), cid, pageSize, pageNo);
            return "";
        }
    }
}

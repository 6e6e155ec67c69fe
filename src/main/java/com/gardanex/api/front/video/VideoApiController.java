/*
 * Builds a two-level tree of video categories of type "0". Level-1 entries become top nodes, and
 * each level-2 entry whose parentRid equals a top node's rid is nested in that node's children
 * array. Each node carries categoryType, code, a display name of code plus name, orderNum and
 * contentNum. Any exception is logged and answered with an error result.
 */
package com.gardanex.api.front.video;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.video.domain.VideoCategory;
import com.gardanex.video.service.IVideoCategoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 视频库 接口方法
 */
@Api(value = "视频库-视频接口管理", tags = {"视频库-视频接口管理"})
@RestController
@RequestMapping("/api/videoApi")
public class VideoApiController extends BaseApiController
{
    private static final Logger log = LoggerFactory.getLogger(VideoApiController.class);
    
    @Autowired
    private IVideoCategoryService videoCategoryService;
    
    // Open to callers without a token and takes no input; the category filter is fixed in code.
    @PassToken
    @ApiOperation(value = "获取细颗粒度视频分类号列表")
    @PostMapping("/selectVideoCategoryList")
    public AjaxResult selectVideoCategoryList() {
    	try {
    		JSONArray jsonArray = new JSONArray();
    		VideoCategory videoCategory = new VideoCategory();
    		videoCategory.setCategoryType("0");
    		videoCategory.setClassificationLevel("1");
    		// Both levels are fetched once up front and matched in memory, which costs one pass
    		// over the level-2 list per level-1 entry.
    		List<VideoCategory> videoCategoryList = videoCategoryService.selectVideoCategoryList(videoCategory);
    		
    		VideoCategory videoCategory2 = new VideoCategory();
			videoCategory2.setCategoryType("0");
			videoCategory2.setClassificationLevel("2");
    		List<VideoCategory> videoCategoryList2 = videoCategoryService.selectVideoCategoryList(videoCategory2);
    		videoCategoryList.forEach(obj ->{
    			// Null entries are skipped, and top nodes keep the order in which the service
    			// returned them.
    			if(StringUtils.isNotNull(obj)) {
    				JSONObject jsonObj = new JSONObject();
    				jsonObj.put("categoryType", obj.getCategoryType());
    				jsonObj.put("entryId", obj.getClassificationCode());
    				// The display name joins code and name with one space, so code A01 and name
    				// Trees give "A01 Trees".
    				jsonObj.put("entryName", obj.getClassificationCode() + " " + obj.getClassificationName());
    				jsonObj.put("orderNum", obj.getOrderNum());
    				jsonObj.put("contentNum", obj.getContentNum());
    				JSONArray jsonArray2 = new JSONArray();
    				videoCategoryList2.forEach(obj2 ->{
    					// A level-2 entry with a null parentRid, or with a parentRid that matches
    					// no level-1 rid, appears nowhere in the result. The null check guards the
    					// equals call on the child's parentRid.
    					if(StringUtils.isNotNull(obj2) && StringUtils.isNotNull(obj2.getParentRid()) && obj2.getParentRid().equals(obj.getRid())) {
    						JSONObject jsonObj2 = new JSONObject();
    						jsonObj2.put("categoryType", obj2.getCategoryType());
    						jsonObj2.put("entryId", obj2.getClassificationCode());
    						jsonObj2.put("entryName", obj2.getClassificationCode() + " " + obj2.getClassificationName());
    						jsonObj2.put("orderNum", obj2.getOrderNum());
    						jsonObj2.put("contentNum", obj2.getContentNum());
    						jsonArray2.add(jsonObj2);
    					}
    				});
    				// A top node with no matching children still gets an empty children array, not
    				// a missing key.
    				jsonObj.put("children", jsonArray2);
    				jsonArray.add(jsonObj);
    			}
    		});
        	return AjaxResult.success(jsonArray);
    	}
    	catch (Exception e) {
            log.error("获取细颗粒度视频分类号列表失败！", e);
    		return AjaxResult.error();
		}
    }
}

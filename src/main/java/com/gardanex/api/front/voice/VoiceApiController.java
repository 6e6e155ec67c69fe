/*
 * Returns audio categories of type "0" as a two-level tree. Level-1 entries form the top nodes,
 * and level-2 entries are attached to the node whose rid equals their parentRid. Every node
 * exposes categoryType, code, a code-plus-name label, orderNum and contentNum. Any exception is
 * logged and reported as an error result.
 */
package com.gardanex.api.front.voice;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.voice.domain.VoiceCategory;
import com.gardanex.voice.service.IVoiceCategoryService;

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
 * 音频库 接口方法
 */
@Api(value = "音频库-音频接口管理", tags = {"音频库-音频接口管理"})
@RestController
@RequestMapping("/api/voiceApi")
public class VoiceApiController extends BaseApiController
{
    private static final Logger log = LoggerFactory.getLogger(VoiceApiController.class);
    
    @Autowired
    private IVoiceCategoryService voiceCategoryService;
    
    // Needs no token and no parameters, since the type and levels are set in code.
    @PassToken
    @ApiOperation(value = "获取细颗粒度音频分类号列表")
    @PostMapping("/selectVoiceCategoryList")
    public AjaxResult selectVoiceCategoryList() {
    	try {
    		JSONArray jsonArray = new JSONArray();
    		VoiceCategory voiceCategory = new VoiceCategory();
    		voiceCategory.setCategoryType("0");
    		voiceCategory.setClassificationLevel("1");
    		// Both levels are loaded before any matching, so building the tree makes no further
    		// service calls; each parent scans the whole level-2 list once.
    		List<VoiceCategory> voiceCategoryList = voiceCategoryService.selectVoiceCategoryList(voiceCategory);
    		
    		VoiceCategory voiceCategory2 = new VoiceCategory();
			voiceCategory2.setCategoryType("0");
			voiceCategory2.setClassificationLevel("2");
    		List<VoiceCategory> voiceCategoryList2 = voiceCategoryService.selectVoiceCategoryList(voiceCategory2);
    		voiceCategoryList.forEach(obj ->{
    			// Null items in the level-1 list are ignored, and parents are emitted in service
    			// order.
    			if(StringUtils.isNotNull(obj)) {
    				JSONObject jsonObj = new JSONObject();
    				jsonObj.put("categoryType", obj.getCategoryType());
    				jsonObj.put("entryId", obj.getClassificationCode());
    				// The label is code, one space, then name; for example code B02 and name
    				// Birdsong give "B02 Birdsong".
    				jsonObj.put("entryName", obj.getClassificationCode() + " " + obj.getClassificationName());
    				jsonObj.put("orderNum", obj.getOrderNum());
    				jsonObj.put("contentNum", obj.getContentNum());
    				JSONArray jsonArray2 = new JSONArray();
    				voiceCategoryList2.forEach(obj2 ->{
    					// The child's parentRid is null-checked before equals is called on it.
    					// Children that have no matching level-1 parent are left out of the
    					// response entirely.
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
    				// Parents without matches carry an empty children array rather than no key.
    				jsonObj.put("children", jsonArray2);
    				jsonArray.add(jsonObj);
    			}
    		});
        	return AjaxResult.success(jsonArray);
    	}
    	catch (Exception e) {
            log.error("获取细颗粒度音频分类号列表失败！", e);
    		return AjaxResult.error();
		}
    }
}

/*
 * Manages home page display entries through CmsHomeShowMapper, which does every read and write.
 * insertCmsHomeShow takes a JSON array of entries and passes the ids they carry to
 * updateDelFlagByHomeShowIds. It then updates each entry that has an id, inserts each that does
 * not, and reads back the list for the same criteria. changeIsShow and updateBannerImage also
 * write through the mapper and then read back; updateBannerImage first stores the uploaded image
 * under the upload path. handleSourceType is a static helper that turns a source type label into a
 * code.
 */
package com.gardanex.system.service.impl;

import com.alibaba.fastjson.JSON;
import com.gardanex.common.config.Global;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.file.FileUploadUtils;
import com.gardanex.common.utils.file.MimeTypeUtils;
import com.gardanex.system.domain.CmsHomeShow;
import com.gardanex.system.mapper.CmsHomeShowMapper;
import com.gardanex.system.service.ICmsHomeShowService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 首页展示管理 服务层实现
 * 
 */
@Service
public class CmsHomeShowServiceImpl implements ICmsHomeShowService
{
	/**
	 * Used only by the catch block in updateBannerImage.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(CmsHomeShowServiceImpl.class);

	@Autowired
	private CmsHomeShowMapper cmsHomeShowMapper;

    /**
     * 查询首页展示
     * 
     * @param homeShowId 首页展示ID
     * @return 首页展示
     */
    @Override
	public CmsHomeShow selectCmsHomeShowByHomeShowId(Long homeShowId)
	{
	    return cmsHomeShowMapper.selectCmsHomeShowByHomeShowId(homeShowId);
	}

	/**
     * 查询首页展示列表
     * 
     * @param cmsHomeShow 首页展示
     * @return 首页展示
     */
	@Override
	public List<CmsHomeShow> selectCmsHomeShowList(CmsHomeShow cmsHomeShow)
	{
		return cmsHomeShowMapper.selectCmsHomeShowList(cmsHomeShow);
	}

	/**
	 * 新增首页展示
	 * 
	 * @param homeShows
	 * @param showType
	 * @param sourceType
	 * @return 结果
	 */
	@Override
	public List<CmsHomeShow> insertCmsHomeShow(String homeShows,
			String showType, String sourceType) {
		// Each element of the JSON array becomes a CmsHomeShow; elements with a homeShowId are
		// existing rows, and those without one are new.
		List<CmsHomeShow> cmsHomeShows = JSON.parseArray(homeShows,
				CmsHomeShow.class);
		// Collects only non-null ids, so new entries are left out; for example ids [3, null, 5]
		// give [3, 5].
		List<Long> homeShowIds = cmsHomeShows.stream().map(
				item -> item.getHomeShowId()).filter(id -> id != null).collect(Collectors.toList());
		CmsHomeShow cmsHomeShow = new CmsHomeShow();
		cmsHomeShow.setHomeShowIds(homeShowIds);
		cmsHomeShow.setShowType(showType);
		cmsHomeShow.setSourceType(sourceType);
		// Runs before the loop, so it sees only ids that came in with the request and none of the
		// rows inserted below, scoped by showType and sourceType.
		this.cmsHomeShowMapper.updateDelFlagByHomeShowIds(cmsHomeShow);
		for (CmsHomeShow homeShow : cmsHomeShows) {
			// A non-null id selects update and a null id selects insert; the mapper decides which
			// fields are written.
			if (homeShow.getHomeShowId() != null) {
				this.cmsHomeShowMapper.updateCmsHomeShow(homeShow);
			} else {
				this.cmsHomeShowMapper.insertCmsHomeShow(homeShow);
			}
		}
		// Reuses the criteria object from above, so the read-back query gets the same ids,
		// showType and sourceType.
		return this.cmsHomeShowMapper.selectCmsHomeShowList(cmsHomeShow);
	}

	/**
	 * 修改菜单是否展示
	 * 
	 * @param cmsHomeShow
	 * @return 结果
	 */
	@Override
	public int changeMenuIsShow(CmsHomeShow cmsHomeShow) {
		return this.cmsHomeShowMapper.changeMenuIsShow(cmsHomeShow);
	}

	/**
	 * 首页相关变化展示
	 * 
	 * @param homeShowId
	 * @param isShow
	 * @param showType
	 * @return 结果
	 */
	@Override
	public List<CmsHomeShow> changeIsShow(Long homeShowId, String isShow,
			String showType) {
		// Only homeShowId and isShow are set, so the update carries just those two values;
		// updateTime is not stamped here, unlike in updateCmsHomeShow.
		CmsHomeShow homeShow = new CmsHomeShow();
		homeShow.setHomeShowId(homeShowId);
		homeShow.setIsShow(isShow);
		this.cmsHomeShowMapper.updateCmsHomeShow(homeShow);
		// A fresh object keeps the id and isShow out of the query, so the whole list for showType
		// comes back, not just the changed entry.
		homeShow = new CmsHomeShow();
		homeShow.setShowType(showType);
		List<CmsHomeShow> cmsHomeShows = this.cmsHomeShowMapper
				.selectCmsHomeShowList(homeShow);
		return cmsHomeShows;
	}

    /**
     * 修改首页展示
     * 
     * @param cmsHomeShow 首页展示
     * @return 结果
     */
	@Override
	public int updateCmsHomeShow(CmsHomeShow cmsHomeShow)
	{
	    // Stamps the current time before delegating, overwriting any updateTime the caller set.
	    cmsHomeShow.setUpdateTime(DateUtils.getNowDate());
	    return cmsHomeShowMapper.updateCmsHomeShow(cmsHomeShow);
	}

    /**
     * 修改首页banner图片
     * 
     * @param file 文件流
     * @return 结果
     */
	@Override
	public AjaxResult updateBannerImage(MultipartFile file)
	{
		Map<String, Object> map = new HashMap<>();
		try {
			// An empty upload skips all writes and still returns success with an empty map.
			if (!file.isEmpty()) {

				// Stores the file under the global upload path, limited to the banner image
				// extensions; the returned name is saved as sourceName and sent back.
				String fileName = FileUploadUtils.upload(Global.getUploadPath(),
						file, MimeTypeUtils.IMAGE_EXTENSION_BANNER);

				// banner图片--更新展示类表
				CmsHomeShow homeShow = new CmsHomeShow();
				// Banner rows are found by showType banner_img alone, and the first match is
				// reused, so each upload overwrites that row rather than adding one.
				homeShow.setShowType("banner_img");
				List<CmsHomeShow> cmsHomeShows = cmsHomeShowMapper
						.selectCmsHomeShowList(homeShow);
				// With no banner row yet, the query object, which holds only showType, is inserted
				// with the new file name.
				if (cmsHomeShows.size() < 1) {
					homeShow.setSourceName(fileName);
					cmsHomeShowMapper.insertCmsHomeShow(homeShow);
				} else {
					CmsHomeShow cmsHomeShow = cmsHomeShows.get(0);
					cmsHomeShow.setSourceName(fileName);
					cmsHomeShowMapper.updateCmsHomeShow(cmsHomeShow);
				}
				// bannerImageUrl holds the stored file name returned by the upload.
				map.put("bannerImageUrl", fileName);
			}
		} catch (Exception e) {
			// Failures are logged and reported to the caller as an error result.
			log.error("修改banner图失败！", e);
			e.printStackTrace();
			return AjaxResult.error("修改banner图失败！");
		}
		return AjaxResult.success(map);
	}

	/**
	 * 新增展示 - banner图
	 * @param homeShow
	 * @return 结果
	 */
	@Override
	public int insertBannerImage(CmsHomeShow homeShow) {
		return cmsHomeShowMapper.insertCmsHomeShow(homeShow);
	}

    /**
     * 删除运营管理对象
     * 
     * @param homeShowIds 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deleteCmsHomeShowByHomeShowIds(String homeShowIds)
	{
		return cmsHomeShowMapper.deleteCmsHomeShowByHomeShowIds(Convert.toStrArray(homeShowIds));
	}

    /**
     * 删除运营管理信息
     * 
     * @param homeShowId 首页展示ID
     * @return 结果
     */
	@Override
	public int deleteCmsHomeShowByHomeShowId(Long homeShowId)
	{
		return cmsHomeShowMapper.deleteCmsHomeShowByHomeShowId(homeShowId);
	}

	/**
	 * Compares with equals on the literal, so null or any unlisted label returns null; three
	 * labels map to ResourceTypeConstants values and two to literal codes.
	 */
	public static String handleSourceType(String sourceTypeName) {
		String sourceType = null;
		if ("图书".equals(sourceTypeName)) {
			sourceType = ResourceTypeConstants.RESOURCE_BOOK;
		} else if ("古籍".equals(sourceTypeName)) {
			sourceType = ResourceTypeConstants.RESOURCE_LITERATURE;
		} else if ("报纸".equals(sourceTypeName)) {
			sourceType = ResourceTypeConstants.RESOURCE_NEWSPAPER;
		} else if ("期刊".equals(sourceTypeName)) {
			sourceType = "110";
		}else if ("音视频".equals(sourceTypeName)) {
			sourceType = "150";
		}
		return sourceType;
	}
}

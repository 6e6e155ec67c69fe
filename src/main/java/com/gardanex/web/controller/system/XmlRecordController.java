/*
 * Handles the admin screens and endpoints for XML parsing records: paged listing, Excel export,
 * add, edit, delete, a per-record detail grid, and starting a parse run. Record status is a string
 * code that the controller reads and writes. Listing moves records stuck at "0" for 48 hours or
 * more to "2". Run only accepts records at "3", stamps their start time and queues the parse
 * through AnalyzingXmlAsyncManager with a task built by AnalyzingXmlAsyncFactory. The detail grid
 * is built in memory from two comma-separated fields of one record, not from a query.
 */
package com.gardanex.web.controller.system;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.gardanex.api.manager.AnalyzingXmlAsyncManager;
import com.gardanex.api.manager.factory.AnalyzingXmlAsyncFactory;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.system.domain.XmlRecord;
import com.gardanex.system.service.IXmlRecordService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * xml解析记录 信息操作处理
 */
@Controller
@RequestMapping("/system/record")
public class XmlRecordController extends BaseController
{
    private String prefix = "system/record";
	
	@Autowired
	private IXmlRecordService xmlRecordService;

	@Autowired
	private AnalyzingXmlAsyncFactory analyzingXmlAsyncFactory;
	
	@RequiresPermissions("system:record:view")
	@GetMapping()
	public String record()
	{
	    return prefix + "/record";
	}
	
	/**
	 * 查询xml解析记录列表
	 */
	@RequiresPermissions("system:record:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(XmlRecord xmlRecord)
	{
		// Paging from the request is applied before the query, so the status updates below only
		// touch the rows on the current page.
		easyUIStartPage();
        List<XmlRecord> list = xmlRecordService.selectXmlRecordList(xmlRecord);
		// Listing also ages records: each one still at status "0" is compared with the current
		// time. Any change is both persisted and reflected in the rows returned.
		for (XmlRecord record : list) {
			if (record.getStatus().equals("0")){
				Date startTime = record.getStartTime();
				Date nowDate = DateUtils.getNowDate();
				// DateUtil.between counts whole hours between the two dates. A record started 47
				// hours 59 minutes ago gives 47 and is left alone, while one started 50 hours ago
				// gives 50 and is set to "2".
				long between = DateUtil.between(startTime, nowDate, DateUnit.HOUR);
				if (between >=48){
					record.setStatus("2");
					xmlRecordService.updateXmlRecord(record);
				}
			}
		}
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出xml解析记录列表
	 */
	@RequiresPermissions("system:record:export")
	@Log(title = "xml解析记录", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(XmlRecord xmlRecord)
    {
    	// Export applies the same filter without paging and without the status aging done in list,
    	// so it writes statuses exactly as stored.
    	List<XmlRecord> list = xmlRecordService.selectXmlRecordList(xmlRecord);
        ExcelUtil<XmlRecord> util = new ExcelUtil<XmlRecord>(XmlRecord.class);
        return util.exportExcel(list, "record数据");
    }
	
	/**
	 * 新增xml解析记录
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存xml解析记录
	 */
	@RequiresPermissions("system:record:add")
	@Log(title = "xml解析记录", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
    public AjaxResult addSave(XmlRecord xmlRecord)
    {
		return toAjax(xmlRecordService.insertXmlRecord(xmlRecord));
    }

	
	/**
	 * 修改xml解析记录
	 */
	@RequiresPermissions("system:record:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The record, which may be null for an unknown rid, is exposed to the edit template as
		// "xmlRecord".
		XmlRecord xmlRecord = xmlRecordService.selectXmlRecordByRid(rid);
		mmap.put("xmlRecord", xmlRecord);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存xml解析记录
	 */
	@RequiresPermissions("system:record:edit")
	@Log(title = "xml解析记录", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
    public AjaxResult editSave(XmlRecord xmlRecord)
    {
		return toAjax(xmlRecordService.updateXmlRecord(xmlRecord));
    }
	
	/**
	 * 删除xml解析记录
	 */
	@RequiresPermissions("system:record:remove")
	@Log(title = "xml解析记录", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
    public AjaxResult remove(String ids)
    {		
		// The ids string is passed through as received, and the deletion result goes through
		// toAjax like add and edit.
		return toAjax(xmlRecordService.deleteXmlRecordByRids(ids));
    }

	/**
	 * 执行解析任务
	 */
	@RequiresPermissions("system:record:run")
	@Log(title = "xml解析记录", businessType = BusinessType.UPDATE)
	@PostMapping("/run")
	@ResponseBody
	public AjaxResult run(String id){
		// Checks run in order: a missing record, and then any status other than "3", each return
		// an error before anything is changed.
		XmlRecord xmlRecord = xmlRecordService.selectXmlRecordByRid(id);
		if (xmlRecord == null){
			return error("当前解析记录不存在!");
		}
		if (!"3".equals(xmlRecord.getStatus())){
			return error("当前数据非待解析状态!");
		}
		//记录解析开始时间
		xmlRecord.setStartTime(DateUtils.getNowDate());
		// The start time is saved before the task is queued, so the 48-hour aging in list measures
		// from this moment.
		xmlRecordService.updateXmlRecord(xmlRecord);

		//异步执行
		AnalyzingXmlAsyncManager.me().execute(analyzingXmlAsyncFactory.analyzingXmlData(id));
		// The success message is returned as soon as the task is handed to the async manager; it
		// does not report the outcome of the parse itself.
		return success("执行解析XML定时任务成功!");
	}

	/**
	 * 解析成功XML详情ID集合
	 */
	@GetMapping("/detail/{rid}")
	public String detail(@PathVariable("rid") String rid, ModelMap modelMap){
		// Only the rid is passed to the detail page; its rows are fetched separately through
		// detailList.
		modelMap.put("rid",rid);
		return prefix + "/detail";
	}

	/**
	 * 解析成功XML详情ID集合列表
	 */
	@RequiresPermissions("system:record:list")
	@PostMapping("/detailList")
	@ResponseBody
	public EasyUITableDataInfo detailList(XmlRecord xmlRecord){
		List<XmlRecord> result  = new ArrayList<>();
		XmlRecord record = xmlRecordService.selectXmlRecordByRid(xmlRecord.getRid());
		String analyzingContent = record.getAnalyzingContent();
		String analyzingSourceId = record.getAnalyzingSourceId();
		//校验两个字段均不为空
		if (StringUtils.isNotBlank(analyzingContent) && StringUtils.isNotBlank(analyzingSourceId)){
			// Both fields must be non-blank, and the i-th content entry is paired with the i-th
			// source id, e.g. "a,b" and "7,9" give rows (a,7) and (b,9). If the counts differ, as
			// with "a,b" and "7", no rows are produced. String.split drops trailing empty entries,
			// so "a,b," counts as two.
			String[] contentArray = analyzingContent.split(",");
			String[] sourceIdArray = analyzingSourceId.split(",");
			//校验长度
			if (contentArray.length == sourceIdArray.length){
				for (int i=0; i< contentArray.length; i++){
					//组装集合
					XmlRecord record1 = new XmlRecord();
					record1.setAnalyzingContent(contentArray[i]);
					record1.setAnalyzingSourceId(sourceIdArray[i]);
					result.add(record1);
				}
			}
		}
		// The result is not paged: total is simply the number of built rows, and the response
		// object is filled by hand instead of through getEasyUIDataTable.
		EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo();
		easyUITableDataInfo.setRows(result);
		easyUITableDataInfo.setTotal(result.size());
		return easyUITableDataInfo;
	}
}

/*
 * Recounts the linked records for the given sourceIds by calling
 * IBookPropertiesService.updateBookRelationNum, and logs the start and the end. Any exception is
 * printed and logged as an error instead of being thrown, so the caller never sees a failure.
 */
package com.gardanex.book.task;

import com.gardanex.book.service.IBookPropertiesService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 细颗粒度_篇章、图表、人物、机构、地名、事件、物产_关联细颗粒度对象数量统计功能
 */
@Component("bookPropertiesUpdateRelationNumTask")
public class BookPropertiesUpdateRelationNumTask {

	public static final Logger log = LoggerFactory.getLogger(BookPropertiesUpdateRelationNumTask.class);

	@Autowired
	private IBookPropertiesService bookPropertiesService;

	public void updateBookRelationNum(String sourceIds) {

		log.info("篇章、图表、人物、机构、地名、事件、物产关联细颗粒度数量，记录标识号：" + sourceIds + "，开始执行更新！");
		// A failure is caught here, so it produces only the error log line and the completion
		// message is not written.
		try {
			bookPropertiesService.updateBookRelationNum(sourceIds);
			log.info("篇章、图表、人物、机构、地名、事件、物产关联细颗粒度数量，记录标识号：" + sourceIds + "，执行完毕！");
		} catch (Exception e) {
			e.printStackTrace();
			log.error("篇章、图表、人物、机构、地名、事件、物产关联细颗粒度数量更新失败！{}", e.getMessage());
		}

	}

}

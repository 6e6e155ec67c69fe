/*
 * Service layer for book parts. Most methods pass straight through to the injected BookPartMapper,
 * including the batch delFlag updates and deletes keyed by source id and identifier. Insert and
 * update stamp create or update time first. selectBookPartTreeList is the one method with its own
 * logic: it loads the flat list from the mapper's tree-data query and links each part under the
 * part whose rid equals its parentRid. It then returns only the parts that have no parent.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookPart;
import com.gardanex.book.domain.BookPartContent;
import com.gardanex.book.mapper.BookPartMapper;
import com.gardanex.book.service.IBookPartService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * part Service业务层处理
 * 
 */
@Service("bookPartServiceImpl")
public class BookPartServiceImpl implements IBookPartService 
{
    /**
     * Spring injects this mapper, and all data access in the class goes through it.
     */
    @Autowired
    private BookPartMapper bookPartMapper;

    /**
     * 查询part
     * 
     * @param rid partID
     * @return part
     */
    @Override
    public BookPart selectBookPartById(String rid)
    {
        return bookPartMapper.selectBookPartById(rid);
    }

    /**
     * 查询part列表
     * 
     * @param bookPart part
     * @return part
     */
    @Override
    public List<BookPart> selectBookPartList(BookPart bookPart)
    {
        return bookPartMapper.selectBookPartList(bookPart);
    }
    /**
     * 查询part列表
     * 
     * @param bookPart part
     * @return part
     */
    @Override
    public List<BookPart> selectBookPartTreeDataList(BookPart bookPart)
    {
        return bookPartMapper.selectBookPartTreeDataList(bookPart);
    }

    /**
     * 新增part
     * 
     * @param bookPart part
     * @return 结果
     */
    @Override
    public int insertBookPart(BookPart bookPart)
    {
        // The create time is written onto the caller's entity, which is then passed to the mapper
        // unchanged apart from that field.
        bookPart.setCreateTime(DateUtils.getNowDate());
        return bookPartMapper.insertBookPart(bookPart);
    }

    /**
     * 修改part
     * 
     * @param bookPart part
     * @return 结果
     */
    @Override
    public int updateBookPart(BookPart bookPart)
    {
        // Only updateTime is refreshed. createTime and every other field go to the mapper as the
        // caller set them.
        bookPart.setUpdateTime(DateUtils.getNowDate());
        return bookPartMapper.updateBookPart(bookPart);
    }

    /**
     * 删除part对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookPartByIds(String ids)
    {
    	// The initial 0 is always overwritten by the mapper's result, so the method returns
    	// exactly what deleteBookPartByIds returns.
    	int flag = 0; 
        // Convert.toStrArray turns the single ids string into the String array taken by the
        // mapper.
        flag = bookPartMapper.deleteBookPartByIds(Convert.toStrArray(ids));
        return flag;
    }

    /**
     * 删除part信息
     * 
     * @param rid partID
     * @return 结果
     */
    @Override
    public int deleteBookPartById(String rid)
    {
        int flag = 0;
        // As in the multi-row delete, the 0 start value is replaced by the mapper's count before
        // it is returned.
        flag = bookPartMapper.deleteBookPartById(rid);
        return flag;
    }

	@Override
	public List<BookPart> selectBookPartTreeList(BookPart bookPart) {
		// This uses the same query as selectBookPartTreeDataList, so the flat input for the tree
		// matches that method's output for the same filter.
		List<BookPart> bookPartList = bookPartMapper.selectBookPartTreeDataList(bookPart);
		List<BookPart> bookPartList2 = new ArrayList<BookPart>();
		// When the query returns null or an empty list, this block is skipped and an empty list
		// comes back, never null.
		if(StringUtils.isNotEmpty(bookPartList)) {
			for (int i = 0; i < bookPartList.size(); i++) {
				BookPart obj = bookPartList.get(i);
				// A part whose parentRid is null or empty counts as a root. Only roots go into the
				// returned list, and all other parts are reached through children.
				if(StringUtils.isEmpty(obj.getParentRid())) {
					bookPartList2.add(obj);
				}
				// For every part, the whole list is scanned again for parts naming it as parent,
				// so the cost grows with the square of the list size. Example: A has no parent, B
				// has parent A, and C has parent B. The result is [A], with A.children = [B] and
				// B.children = [C]. A part whose parentRid matches no rid in the list ends up in
				// no one's children and is not returned.
				for (int j = 0; j < bookPartList.size(); j++) {
					if(StringUtils.isNotEmpty(bookPartList.get(j).getParentRid())) {
						if(bookPartList.get(j).getParentRid().equals(obj.getRid())) {
							// The children list is created only when the first match is found. A
							// list already present on the entity is appended to, not replaced.
							if(obj.getChildren()== null) {
								obj.setChildren(new ArrayList<BookPart>());
							}
							obj.getChildren().add(bookPartList.get(j));
						}
					}
				}
			}
		}
		// Children keep the order in which they appeared in the flat query result.
		return bookPartList2;
	}

	@Override
	public List<BookPart> selectBookPartTreeListAndIsExistBefore(BookPart bookPart) {
		// Unlike selectBookPartTreeList, this returns the flat query result without building any
		// tree.
		return bookPartMapper.selectBookPartTreeDataList(bookPart);
	}
	@Override
	public int updateBatchBookPartDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,
			String updateBy, Date updateTime) {
		// The caller supplies updateBy and updateTime. This method does not stamp the time itself,
		// unlike updateBookPart.
		return bookPartMapper.updateBatchBookPartDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
	}
	@Override
	public int updateBatchBookPartDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
			String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		return bookPartMapper.updateBatchBookPartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
	}
	@Override
	public int deleteBatchBookPartBySourceId(String sourceId) {
		return bookPartMapper.deleteBatchBookPartBySourceId(sourceId);
	}
	@Override
	public int deleteBatchBookPartBySourceIdAndIdentifier(String sourceId, String identifier) {
		return bookPartMapper.deleteBatchBookPartBySourceIdAndIdentifier(sourceId,identifier);
	}
	
	@Override
	public List<String> selectBookVolume(String sourceId) {
		return bookPartMapper.selectBookVolume(sourceId);
	}
	
	@Override
	public List<BookPartContent> selectPartContentByRid(BookPartContent bookPartContent) {
		return bookPartMapper.selectPartContentByRid(bookPartContent);
	}
	
	@Override 
	public List<BookPart> selectBookPartListBySourceIdAndVolume(String sourceId,String volume) {
		return bookPartMapper.selectBookPartListBySourceIdAndVolume(sourceId,volume);
	}

	@Override
	public int updateBookPartSourceNameBySourceId(String sourceName, String sourceId) {
		return bookPartMapper.updateBookPartSourceNameBySourceId(sourceName,sourceId);
	}
}

/*
 * Backs the person social-relation view with a period timeline, person lookups by name and period,
 * and a relation list for one person read from the Lucene relation index. Name lookups convert the
 * input to both simplified and traditional Chinese so the service can match either script. The
 * list endpoint first fetches a person's relations to other people. Then, for each row, it counts
 * the relations of the target person so the client knows whether that node can be expanded
 * further. Both index helpers refresh, acquire and release the shared SearcherManager around a
 * single query.
 */
package com.gardanex.api.front3.knowledge.mapVisiual;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.PageInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 人物社会关系
 */
@Api(value = "人物社会关系接口管理",tags= {"人物社会关系接口管理"})
@RestController
@RequestMapping("/api3/map/visualization/personalSocietyRelation")
public class PersonalSocietyRelationController3 {
    private static final Logger log = LoggerFactory.getLogger(PersonalSocietyRelationController3.class);

    @Autowired
    private IPersonalTempService personalTempService;
    @Autowired
    private SearcherManager searcherManager;

    /**
     * 时间轴
     */
    @ApiOperation(value = "时间轴")
    @GetMapping("/times")
    public AjaxResult times(){
        try {
            // This is the fixed chronological order of periods. The result keeps this order and
            // drops any entry the database does not report, and a period stored in the database
            // but missing from this list never appears. For example, if the database returns 唐 and
            // 秦, the result is 秦 then 唐.
            List<String> times = Arrays.asList("上古", "夏", "商", "西周", "春秋", "战国", "秦","两汉","三国","两晋十六国","南北朝","隋","唐","五代十国","宋、辽、金、西夏","元","明","清","民国时期","20世纪","21世纪");
            List<String> periods = personalTempService.selectPeriods();
            List<String> result=new ArrayList<>();
            times.forEach(t->{
                if (periods.contains(t)){
                    result.add(t);
                }
            });
            return AjaxResult.success(result);
        }catch (Exception e){
            log.error("查询时间轴信息失败！",e);
        }
        return AjaxResult.error();
    }

    /**
     * 根据时代查询人物，分页
     */
    @ApiOperation(value = "根据时代查询人物-分页")
    @GetMapping("/personalsByPeriod")
    public AjaxResult personalsByPeriod(@RequestParam(value = "personalName",required = false) String personalName,@RequestParam(value = "period",required = false) String period,@RequestParam(value = "personalNameIndex",required = false) String personalNameIndex,@RequestParam(value = "page", required = false, defaultValue = "1") Integer page,@RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows){
        try {
            // The name is converted both ways so that a query typed in either script can match
            // records stored in the other; both forms go to the service.
            String personalNameSimple=ZhConverterUtil.toSimple(personalName);
            String personalNameTraditional=ZhConverterUtil.toTraditional(personalName);

            // The total comes from a separate count query given the same filters as the page
            // query. Page defaults to 1 and rows to 10 when the client omits them.
            long total = personalTempService.selectPersonalListCountByPeriod(personalNameIndex,null,personalNameSimple,personalNameTraditional,period);
            List<PersonalTemp> sourceNameList = personalTempService.selectPersonalsByPeriod(personalNameIndex,null,personalNameSimple,personalNameTraditional,period,page,rows);
            PageInfo pageInfo = new PageInfo();
            pageInfo.setTotal(total);
            pageInfo.setRows(sourceNameList);
            return AjaxResult.success(pageInfo);
        }catch (Exception e){
            log.error("查询时间轴信息失败！",e);
        }
        return AjaxResult.error();
    }

    @ApiOperation(value = "搜索框联想词")
    @GetMapping("/lenovoWord")
    public AjaxResult lenovoWord(@RequestParam(value = "personalName",required = false) String personalName){
        try {
            String personalNameSimple=ZhConverterUtil.toSimple(personalName);
            String personalNameTraditional=ZhConverterUtil.toTraditional(personalName);
            // This is the same service method as the paged lookup, but it gets no index letter,
            // period, page or rows, so suggestions depend only on the converted name.
            List<PersonalTemp> sourceNameList = personalTempService.selectPersonalsByPeriod(null,null,personalNameSimple,personalNameTraditional,null,null,null);
            return AjaxResult.success(sourceNameList);
        }catch (Exception e){
            log.error("查询时间轴信息失败！",e);
        }
        return AjaxResult.error();
    }

    @ApiOperation(value = "模糊查询人物")
    @GetMapping("/personalsBySourceName")
    public AjaxResult personalsBySourceName(@RequestParam("sourceName") String sourceName){
        try {
            // Unlike the other lookups, the name is passed through without script conversion.
            List<PersonalTemp> sourceNameList = personalTempService.selectPersonalsBySourceName(sourceName);
            return AjaxResult.success(sourceNameList);
        }catch (Exception e){
            log.error("查询时间轴信息失败！",e);
        }
        return AjaxResult.error();
    }


    /**
     * 根据人物标识查询关系数据，并标记目标人物是否还有关系可展开
     */
    @ApiOperation(value = "查询人物关系数据")
    @GetMapping("/list")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "sourceId",value = "sourceId",required = true,dataType = "String"),
            @ApiImplicitParam(name = "identifier",value = "identifier",required = true,dataType = "String")})
    public AjaxResult list(@RequestParam(value = "sourceId") String sourceId,@RequestParam(value = "identifier") String identifier){
        try {
            // Rows are maps from the index. Each one is annotated in place with targetClickPlus,
            // and the same list is returned.
            EasyUITableDataInfo easyUITableDataInfo = searchPersonalRelation(sourceId,identifier);
            easyUITableDataInfo.getRows().forEach(m->{
                Map<String,Object> map=(Map<String,Object>)m;
                // The row's refTargetSourceId and targetSourceId take the roles of sourceId and
                // identifier for the target person, matching the two fields searchRelationCount
                // filters on.
                String targetSourceId=String.valueOf(map.get("refTargetSourceId"));
                String targetIdentifier=String.valueOf(map.get("targetSourceId"));
                int count=0;
                if (StringUtils.isNotBlank(targetSourceId)&& StringUtils.isNotBlank(targetIdentifier)){
                    // A failed count is logged and leaves count at 0, so that row is marked as not
                    // expandable instead of failing the whole list. This runs one extra index
                    // query per row, for up to 1000 rows.
                    try {
                        count=searchRelationCount(targetSourceId,targetIdentifier);
                    }catch (Exception e1){
                        log.error("查询人物关系数量失败！",e1);
                    }

                }
                // The flag is true only when the count query returned a positive number.
                map.put("targetClickPlus",count>0);

            });
            return AjaxResult.success(easyUITableDataInfo.getRows());
        }catch (Exception e){
            log.error("查询人物关系数据失败！",e);
        }
        return AjaxResult.error();
    }

    /**
     * 查询关系
     */
    private EasyUITableDataInfo searchPersonalRelation(String sourceId,String identifier) throws Exception{
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
        AdvancedRetrievalParams advancedRetrievalParams3 = new AdvancedRetrievalParams();
        advancedRetrievalParams3.setField("sourceType");
        advancedRetrievalParams3.setKeyword("personal");
        advancedRetrievalParams3.setMatch("term");
        advancedRetrievalParams3.setRelation("must");
        advancedRetrievalParamsList.add(advancedRetrievalParams3);
        AdvancedRetrievalParams advancedRetrievalParams4 = new AdvancedRetrievalParams();
        advancedRetrievalParams4.setField("targetType");
        advancedRetrievalParams4.setKeyword("personal");
        advancedRetrievalParams4.setMatch("term");
        advancedRetrievalParams4.setRelation("must");
        advancedRetrievalParamsList.add(advancedRetrievalParams4);
        AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
        advancedRetrievalParams1.setField("refSourceId");
        advancedRetrievalParams1.setKeyword(sourceId);
        advancedRetrievalParams1.setMatch("term");
        advancedRetrievalParams1.setRelation("must");
        advancedRetrievalParamsList.add(advancedRetrievalParams1);
        AdvancedRetrievalParams advancedRetrievalParams2 = new AdvancedRetrievalParams();
        advancedRetrievalParams2.setField("sourceId");
        advancedRetrievalParams2.setKeyword(identifier);
        advancedRetrievalParams2.setMatch("term");
        advancedRetrievalParams2.setRelation("must");
        advancedRetrievalParamsList.add(advancedRetrievalParams2);
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        // The searcher is released in the finally block whether the page query returns or throws.
        IndexSearcher indexSearcher = searcherManager.acquire();
        // Results are capped at 1000 relations without sorting or highlighting.
        try {
            return LuceneUtil.geneTableDataWithHighlightNoSort(higherQuery, indexSearcher,1,1000, LuceneTableNameEnum.relation.getNewTableName(),null,null);
        } finally {
            searcherManager.release(indexSearcher);
        }
    }

    /**
     * 查询关系数量
     */
    private int searchRelationCount(String sourceId,String identifier) throws Exception{
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
        AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
        advancedRetrievalParams1.setField("refSourceId");
        advancedRetrievalParams1.setKeyword(sourceId);
        advancedRetrievalParams1.setMatch("term");
        advancedRetrievalParams1.setRelation("must");
        advancedRetrievalParamsList.add(advancedRetrievalParams1);
        AdvancedRetrievalParams advancedRetrievalParams2 = new AdvancedRetrievalParams();
        advancedRetrievalParams2.setField("sourceId");
        advancedRetrievalParams2.setKeyword(identifier);
        advancedRetrievalParams2.setMatch("term");
        advancedRetrievalParams2.setRelation("must");
        advancedRetrievalParamsList.add(advancedRetrievalParams2);
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
            return LuceneUtil.getCount(higherQuery,indexSearcher);
        } finally {
            searcherManager.release(indexSearcher);
        }
    }


}

/*
 * Checks the user-role endpoints. A role keeps the folder rights given when it is added, and edit
 * resets them. Role names must be unique, and a role cannot be removed while a user holds it;
 * after removal its role-folder rows are gone. At most one role can be the default, and a new user
 * gets it. The add helper finds the role id by name through the service, so names carry a nanoTime
 * suffix.
 */
package com.gardanex.userc.controller;

import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.gardanex.WebTestSupport;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.domain.UsercRole;
import com.gardanex.userc.domain.UsercRoleFolder;
import com.gardanex.userc.service.IUsercInfoService;
import com.gardanex.userc.service.IUsercRoleFolderService;
import com.gardanex.userc.service.IUsercRoleService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

class UsercRoleControllerTest extends WebTestSupport
{
    @Autowired
    private IUsercRoleService roleService;

    @Autowired
    private IUsercRoleFolderService roleFolderService;

    @Autowired
    private IUsercInfoService usercInfoService;

    /**
     * folderIds and pageNums are comma-separated strings passed unchanged; the role id is the
     * first match by name.
     */
    private Long add(MockHttpSession session, String name, String folderIds, String pageNums) throws Exception
    {
        mockMvc.perform(post("/userc/role/add").session(session).param("roleName", name).param("orderNum", "1")
                .param("folderIds", folderIds).param("pageNums", pageNums)).andExpect(jsonPath("$.code").value(0));
        UsercRole query = new UsercRole();
        query.setRoleName(name);
        return roleService.selectUsercRoleList(query).get(0).getRoleId();
    }

    @Test
    void rolesKeepTheirFolderRightsAndNamesStayUnique() throws Exception
    {
        MockHttpSession session = login();
        String name = "角色" + System.nanoTime();
        // Two folders but one page number, "5,"; the assert below reads 5 back for folder f1.
        Long roleId = add(session, name, "f1,f2", "5,");
        // The edit page's model holds one roleFolders entry per folder, so 2 here.
        mockMvc.perform(get("/userc/role/edit/" + roleId).session(session)).andExpect(model().attribute("roleFolders", hasSize(2)));
        UsercRoleFolder query = new UsercRoleFolder();
        query.setRoleId(roleId);
        query.setFolderId("f1");
        assertEquals(5, roleFolderService.selectUsercRoleFolderList(query).get(0).getPageNum());

        // The edit sends only folder f3 and no page numbers.
        mockMvc.perform(post("/userc/role/edit").session(session).param("roleId", roleId.toString()).param("roleName", name).param("folderIds", "f3"))
                .andExpect(jsonPath("$.code").value(0));
        // Clears the folder filter so the query lists every folder row of the role; the first of
        // them must now be f3.
        query.setFolderId(null);
        assertEquals("f3", roleFolderService.selectUsercRoleFolderList(query).get(0).getFolderId());
        // Adding a role whose name already exists fails with a message that quotes the name.
        mockMvc.perform(post("/userc/role/add").session(session).param("roleName", name))
                .andExpect(jsonPath("$.msg").value("新增用户角色'" + name + "'失败，角色名称已存在"));
    }

    @Test
    void aRoleHeldByUsersCannotBeRemoved() throws Exception
    {
        MockHttpSession session = login();
        Long roleId = add(session, "角色" + System.nanoTime(), "f9", "3");
        UsercInfo user = new UsercInfo();
        user.setUsercName("r" + System.nanoTime());
        // Binds the user to the role through usercRoleId; this binding is what blocks the removal.
        user.setUsercRoleId(roleId);
        usercInfoService.insertUsercInfo(user);

        mockMvc.perform(post("/userc/role/remove").session(session).param("ids", roleId.toString()))
                .andExpect(jsonPath("$.msg").value("当前角色已绑定用户,暂不能删除!"));
        // Once the user is deleted, the same removal request succeeds.
        usercInfoService.deleteUsercInfoByUsercId(user.getUsercId());
        mockMvc.perform(post("/userc/role/remove").session(session).param("ids", roleId.toString())).andExpect(jsonPath("$.code").value(0));
        UsercRoleFolder query = new UsercRoleFolder();
        query.setRoleId(roleId);
        // Removing the role also leaves no role-folder rows for its id.
        assertEquals(0, roleFolderService.selectUsercRoleFolderList(query).size());
    }

    @Test
    void onlyOneDefaultRoleWhichNewUsersGet() throws Exception
    {
        MockHttpSession session = login();
        // A value of "0" marks a default role; every current default is switched to "1" first, so
        // the test starts with none.
        UsercRole defaults = new UsercRole();
        defaults.setIsDefault("0");
        for (UsercRole role : roleService.selectUsercRoleList(defaults))
        {
            role.setIsDefault("1");
            roleService.updateUsercRoleIsDefault(role);
        }
        Long first = add(session, "默认" + System.nanoTime(), "", "");
        Long second = add(session, "默认" + System.nanoTime(), "", "");
        // The first role becomes the default.
        mockMvc.perform(post("/userc/role/changeIsDefault").session(session).param("roleId", first.toString()).param("isDefault", "0"))
                .andExpect(jsonPath("$.code").value(0));
        // With a default already set, the second role is refused.
        mockMvc.perform(post("/userc/role/changeIsDefault").session(session).param("roleId", second.toString()).param("isDefault", "0"))
                .andExpect(jsonPath("$.msg").value("已存在默认角色,不可设置!"));
        // Without isDefault the request is rejected as a parameter error.
        mockMvc.perform(post("/userc/role/changeIsDefault").session(session).param("roleId", second.toString()))
                .andExpect(jsonPath("$.msg").value("参数错误!"));

        UsercInfo user = new UsercInfo();
        user.setUsercName("d" + System.nanoTime());
        // The new user is inserted with no role id and must get the default role's id, first.
        usercInfoService.insertUsercInfo(user);
        assertEquals(first, usercInfoService.selectUsercInfoByUsercId(user.getUsercId()).getUsercRoleId());
        // Switches the default off again, so the test leaves no default role set.
        mockMvc.perform(post("/userc/role/changeIsDefault").session(session).param("roleId", first.toString()).param("isDefault", "1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}

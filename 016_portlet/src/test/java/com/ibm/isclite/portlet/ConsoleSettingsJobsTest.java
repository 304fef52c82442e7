/*
 * Drives the console's settings portlets over HTTP against one host, which is started once for the
 * whole class and shared by all its tests. Each test renders a portlet with get, then submits
 * forms with post to its ?_action=1 URL and asserts on snippets of the returned HTML. Each post
 * names its form through com.ibm.isclite.portlet.formName. Most posts rely on state left by the
 * post before, such as an open edit form or a pending delete confirmation. What one test saves
 * stays on the host for later tests.
 */
package com.ibm.isclite.portlet;

import static com.ibm.isclite.portlet.ConsoleJobsTest.get;
import static com.ibm.isclite.portlet.ConsoleJobsTest.post;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Manage views, preference profiles, startup pages and portlet refresh, in the host ConsoleJobsTest starts. */
class ConsoleSettingsJobsTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        // The assignment has to come before start, so the host that start launches sees this
        // class's directory.
        ConsoleJobsTest.dir = dir;
        ConsoleJobsTest.start();
    }

    @AfterAll
    static void stop() throws Exception {
        // Stops the host once, after every test in the class has run.
        ConsoleJobsTest.stop();
    }

    @Test
    void manageViewsAddsEditsAndDeletesViews() throws Exception {
        String form = "/portal/ManageViewsPortlet?_action=1";
        String list = get("/portal/ManageViewsPortlet");
        assertTrue(list.contains("Console settings") && list.contains("Monitoring"), list);
        // Opens the new-view form; the EditViewForm posts below rely on it being open.
        post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesAllViewsForm&mcrButtonNewView=New");
        // An empty mcrViewName is refused with a message before a valid name is tried.
        String refused = post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesEditViewForm&mcrViewName=&ButtonOK=OK");
        assertTrue(refused.contains("Enter a name for the view."), refused);
        String added = post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesEditViewForm&mcrViewName=Operations&ButtonOK=OK");
        assertTrue(added.contains("Operations") && added.contains("Custom"), added);
        // The generated id is read from the returned list; mcrViewUniqueName=CustomView3 yields
        // CustomView3 in group 1, which is reused to reopen and delete the view.
        Matcher id = Pattern.compile("mcrViewUniqueName=(CustomView\\d+)").matcher(added);
        assertTrue(id.find(), added);
        post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesAllViewsForm&mcrViewUniqueName=" + id.group(1));
        // Common prefix for the edit-form posts; the view name is sent again with each one.
        String edit = "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesEditViewForm&mcrViewName=Operations";
        assertTrue(post(form, edit + "&mcrAddPageMembershipButton=Add").contains("Credential store"));
        String page = "com.ibm.isclite.portlet.credentialstore.page";
        // The chosen page comes back as a value in the edit form, so it is now a member of the
        // view.
        assertTrue(post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesAvailablePagesForm&ButtonADD=Add&mcrViewCategoryMembers=" + page)
                .contains("value=\"" + page + "\""));
        assertTrue(post(form, edit + "&mcrEditViewAddButtonName=Add").contains("name=\"rolesSelectedList\" value=\"monitor\""));
        // The type field's name is the role name followed by roleTypeSuffix, so
        // monitorroleTypeSuffix sets the type of the monitor role.
        assertTrue(post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.CommonFormChooseRoles&ButtonADD=Add&rolesSelectedList=monitor&monitorroleTypeSuffix=Administrator")
                .contains("value=\"Administrator\" selected"));
        // Saves with the added page as both launchable and default page.
        String saved = post(form, edit + "&mcrViewCategoryLaunchablePages=" + page + "&mcrViewDefaultPage=" + page + "&ButtonOK=OK");
        // The row is matched with its exact markup, so any change to whitespace or column order in
        // the rendered table fails this assertion.
        assertTrue(saved.contains("Operations</a></td>\n      <td>Custom</td>\n      <td>2</td><td>1</td>"), saved);
        String edited = post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesAllViewsForm&mcrViewUniqueName=" + id.group(1));
        // Reopening the view shows the page checked, which proves the save persisted.
        assertTrue(edited.contains("value=\"" + page + "\" checked"), edited);
        post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesEditViewForm&ButtonCancel=Cancel");
        String all = "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesAllViewsForm";
        // Delete only asks for confirmation; nothing is removed until ButtonConfirm is posted.
        assertTrue(post(form, all + "&iscAdminPortletsRemoveRow=Delete&mcrViewSelectedViews=" + id.group(1)).contains("Delete the selected view?"));
        assertFalse(post(form, all + "&ButtonConfirm=Yes").contains("Operations"));
        // A second confirm, with nothing pending, still leaves the shipped Monitoring view in the
        // list.
        assertTrue(post(form, all + "&ButtonConfirm=Yes").contains("Monitoring"));
    }

    @Test
    void systemViewTakesABundleNameAndIsRestored() throws Exception {
        String form = "/portal/ManageViewsPortlet?_action=1";
        String edit = "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesEditViewForm";
        // Prefix for the advanced translation form: the key appended to it is looked up in the
        // bundle named by mcrParamNlsLocation.
        String title = "com.ibm.isclite.portlet.formName=com.ibm.isclite.CommonFormStringTranslation&ButtonOK=OK&mcrParamUseAdvanced=enabled"
                + "&mcrParamNlsLocation=com.ibm.isclite.portlet.nl.ManageViewsPortlet&mcrParamNlsModuleId=com.ibm.isclite.ISCAdminPortlets&mcrParamNlsKey=";
        get("/portal/ManageViewsPortlet");
        // Opens the shipped system view com.ibm.isc.views.settings for editing.
        post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesAllViewsForm&mcrViewUniqueName=com.ibm.isc.views.settings");
        assertTrue(post(form, edit + "&mcrViewName=Console+settings&mcrViewNameAdvancedButton=Advanced").contains("mcrParamNlsKey"));
        assertTrue(post(form, title + "nope").contains("The bundle has no such key."));
        // A known key sets the title to Views, and the name field is then disabled.
        assertTrue(post(form, title + "isc.window.title").contains("value=\"Views\" disabled"));
        // Removes the manageroles page, so the saved view differs from its shipped form.
        post(form, edit + "&mcrParamRemovePageFromView=Remove&mcrCheckboxListOfCategoryMembers=com.ibm.isclite.portlet.manageroles.page");
        String launched = "value=\"com.ibm.isclite.portlet.managepages.page\" checked";
        String modified = post(form, edit + "&mcrViewCategoryLaunchablePages=com.ibm.isclite.portlet.managepages.page&ButtonOK=OK");
        // After the save, the type column reads System (modified).
        assertTrue(modified.contains(">Views</a></td>\n      <td>System (modified)</td>\n      <td>1</td><td>3</td>"), modified);
        String all = "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesAllViewsForm&mcrViewUniqueName=com.ibm.isc.views.settings";
        assertTrue(post(form, all).contains(launched));
        // Restore brings back the shipped name, type and pages, and the launchable page set above
        // is no longer checked.
        String restored = post(form, edit + "&mcrViewUniqueName=com.ibm.isc.views.settings&ButtonRestore=Restore");
        assertTrue(restored.contains("value=\"Console settings\"") && restored.contains("Type: System<") && restored.contains("manageroles.page") && !restored.contains(launched), restored);
        // Saving the restored form returns the row to plain System, leaving the view as the host
        // shipped it.
        String shipped = post(form, edit + "&mcrViewName=Console+settings&ButtonOK=OK");
        assertTrue(shipped.contains(">Console settings</a></td>\n      <td>System</td>\n      <td>1</td><td>4</td>"), shipped);
    }

    @Test
    void preferenceProfilesAreCreatedWithRolesAndDeleted() throws Exception {
        String form = "/portal/PreferenceProfilesPortlet?_action=1";
        String list = get("/portal/PreferenceProfilesPortlet");
        assertTrue(list.contains("Administrator") && list.contains("Operator"), list);
        String edit = "com.ibm.isclite.portlet.formName=com.ibm.isclite.PreferenceProfileNewOrEditForm&ppConsoleViewTypes=allTasks&ppViewsDropDownList=allTasks&ppLegendRadioList=expanded";
        post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.PreferenceProfilesForm&ppButtonNew=New");
        // The name "+" decodes to a single space; the assertion shows a blank name is refused like
        // an empty one.
        assertTrue(post(form, edit + "&profileName=+&ButtonOK=OK").contains("Enter a name for the preference profile."));
        // ButtonADD keeps the typed name and opens the role chooser, which offers monitor.
        assertTrue(post(form, edit + "&profileName=Monitoring&ButtonADD=Add").contains("value=\"monitor\""));
        String added = post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.CommonFormChooseRoles&ButtonADD=Add&rolesSelectedList=monitor");
        assertTrue(added.contains("name=\"ppACLCheckBox\" value=\"monitor\""), added);
        String created = post(form, edit + "&profileName=Monitoring&ButtonOK=OK");
        assertTrue(created.contains("The preference profile was created.") && created.contains("<td>monitor</td>"), created);
        // The roles portlet is used to check the profile from the role's side.
        String roles = "/portal/ManageRolesPortlet?_action=1", monitor = "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageRolesForm&mrParamRoleName=monitor";
        // (?s) lets .* span lines; the role's detail shows Monitoring in the Preference profile
        // cell.
        assertTrue(post(roles, monitor).matches("(?s).*Preference profile</td>\\s*<td>\\s*Monitoring\\s*<input.*"));
        String all = "com.ibm.isclite.portlet.formName=com.ibm.isclite.PreferenceProfilesForm";
        assertTrue(post(form, all + "&iscAdminPortletsRemoveRow=Delete&ppCheck=Monitoring").contains("Delete the selected preference profile?"));
        assertFalse(post(form, all + "&ButtonConfirm=Yes").contains("Monitoring"));
        // After the delete, the cell holds only the input, so the role no longer names the
        // profile.
        assertTrue(post(roles, monitor).matches("(?s).*Preference profile</td>\\s*<td>\\s*<input.*"));
        // The iscRelatedTasks parameter opens the related Views page instead of the profile list.
        assertTrue(get("/portal/PreferenceProfilesPortlet?_action=1&iscRelatedTasks=com.ibm.isclite.portlet.manageviews.page").contains("<h2>Views</h2>"));
    }

    @Test
    void startupPagesRemovesPagesAndKeepsADefault() throws Exception {
        String form = "/portal/StartupPagesPortlet?_action=1";
        String list = get("/portal/StartupPagesPortlet");
        // The manage-pages page starts as the checked default.
        assertTrue(list.contains("Views") && list.contains("Credential store") && list.contains("managepages.page\" checked"), list);
        // Remove without any spRemovePage is refused.
        assertTrue(post(form, "iscAdminPortletsRemoveRow=Remove").contains("Select at least one item."));
        // Removing the default page reports it and drops the Pages row.
        String removed = post(form, "iscAdminPortletsRemoveRow=Remove&spRemovePage=com.ibm.isclite.portlet.managepages.page");
        assertTrue(removed.contains("The default page was removed") && !removed.contains("<td>Pages</td>"), removed);
        // The default then moves to the manage-views page.
        assertTrue(removed.contains("value=\"com.ibm.isclite.portlet.manageviews.page\" checked"), removed);
        post(form, "ButtonApply=Apply&spDefaultPage=com.ibm.isclite.portlet.credentialstore.page&spNavFilter=allTasks");
        // A fresh get proves that Apply stored both the removal and the new default.
        String stored = get("/portal/StartupPagesPortlet");
        assertTrue(!stored.contains("<td>Pages</td>") && stored.contains("value=\"com.ibm.isclite.portlet.credentialstore.page\" checked"), stored);
    }

    @Test
    void adminPortletRefreshFiltersPagesAndSavesValidSettings() throws Exception {
        String form = "/portal/AdminPortletRefreshPortlet?_action=1";
        String list = get("/portal/AdminPortletRefreshPortlet");
        assertTrue(list.contains(">Servers<") && list.contains(">Applications<"), list);
        // The term APPL matches Applications but not Servers, so the title filter matches
        // regardless of case; the parameter name is spelled as the portlet reads it.
        String filtered = post(form, "filterOper=Filter&filterSelectedFilter=title&filterSelectedSeacrhTerm=APPL");
        assertTrue(filtered.contains(">Applications<") && !filtered.contains(">Servers<"), filtered);
        String open = "iscAdminPortletsDestView=showPortlets&ISC.selPgID=com.ibm.isc.custom.servers";
        assertTrue(post(form, open).contains("Server details"));
        // Each field name is a prefix followed by a portlet id; details refresh is off, while
        // status refreshes with threshold 60 and can be set by users.
        String users = "iscAdminPortletsDestView=showPortlets&ButtonApply=Apply"
                + "&prRefreshModecom.ibm.isc.custom.servers.details=none&prRefreshIntervalcom.ibm.isc.custom.servers.details=600&prTresholdcom.ibm.isc.custom.servers.details=60"
                + "&prRefreshModecom.ibm.isc.custom.servers.status=refresh&prTresholdcom.ibm.isc.custom.servers.status=60&prUserConfigurablecom.ibm.isc.custom.servers.status=on";
        // An interval of 10 is below the threshold of 60 and is refused.
        assertTrue(post(form, users + "&prRefreshIntervalcom.ibm.isc.custom.servers.status=10").contains("cannot be less than the threshold"));
        assertTrue(post(form, users + "&prRefreshIntervalcom.ibm.isc.custom.servers.status=90").contains("value=\"90\""));
        post(form, "ButtonCancel=Cancel");
        // Cancel, then reopen: 90 is still shown, so Apply saved it.
        assertTrue(post(form, open).contains("value=\"90\""));
    }

    @Test
    void userPortletRefreshKeepsTheUsersIntervalWithinTheThreshold() throws Exception {
        String form = "/portal/UserPortletRefreshPortlet?_action=1";
        String page = post(form, "ISC.selPgID=com.ibm.isc.custom.applications");
        // The list portlet shows its default interval of 120.
        assertTrue(page.contains("Applications") && page.contains("Application list") && page.contains("value=\"120\""), page);
        String fields = "ButtonApply=Apply&prRefreshModecom.ibm.isc.custom.applications.list=refresh&prRefreshIntervalcom.ibm.isc.custom.applications.list=";
        // 20 is refused as below the threshold, while 45 is accepted.
        assertTrue(post(form, fields + "20").contains("cannot be less than the threshold"));
        assertTrue(post(form, fields + "45").contains("value=\"45\""));
        // Restoring the default puts the interval back to 120.
        assertTrue(post(form, "buttonRestoreDefault=Restore&prSelectedPortlet=com.ibm.isc.custom.applications.list").contains("value=\"120\""));
    }
}

/*
 * Runs end-to-end tests against the console web application, served by an embedded Jetty server on
 * a free port with Basic login for the single user admin. All tests share one server, one
 * temporary repository root and one cookie-keeping HttpClient. Session state held by a portlet
 * therefore carries over from request to request, and repository changes made by one test stay
 * visible to the others. Each test reads a portlet with GET, drives its forms with POST bodies of
 * form fields and button names, and checks the returned HTML as text.
 */
package com.ibm.isclite.portlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.portlet.service.ISCCredentialPortletServiceImpl;
import com.ibm.isc.portlet.service.credentialstore.CredentialData;
import com.ibm.isclite.service.datastore.RepositoryFile;
import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.portlet.PortletRequest;

import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The credential store and the admin tags, served as the README starts them: Pluto in Jetty with login. */
class ConsoleJobsTest {

    @TempDir
    static Path dir;
    static Server server;
    static String base;
    static final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();

    @BeforeAll
    static void start() throws Exception {
        // These properties are set before the server starts, so the application reads the
        // temporary locations from its first request.
        System.setProperty("was.repository.root", dir.toString());
        System.setProperty("isc.credential.keyfile", dir.resolve("credential.key").toString());
        // The users file serves both as the login realm and as the source of the console's role
        // counts. Properties reads "admin: admin,iscadmins" as key admin with value
        // "admin,iscadmins"; after splitting on commas, the first part is the password and the
        // rest, here iscadmins, are roles.
        Path users = Files.writeString(dir.resolve("users.properties"), "admin: admin,iscadmins\n");
        System.setProperty("isc.users", users.toString());
        // Port 0 lets the system pick a free port, which is read back from the connector once the
        // server has started.
        server = new Server(0);
        WebAppContext ctx = new WebAppContext();
        ctx.setContextPath("/console");
        // Resources are looked up in src/main/webapp first, then in src/test/webapp.
        ctx.setBaseResource(new ResourceCollection(Resource.newResource("src/main/webapp"), Resource.newResource("src/test/webapp")));
        // Parent-first class loading makes the web application use the test classpath's classes,
        // the same ones the test calls directly, such as RepositoryFile and the credential
        // service.
        ctx.setParentLoaderPriority(true);
        // Registers the Jasper initializer and starts the container initializers, so JSPs compile
        // inside the embedded server.
        ctx.setAttribute("org.eclipse.jetty.containerInitializers",
                Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        ctx.addBean(new ServletContainerInitializersStarter(ctx), true);
        // The realm is named isc and reads its users from the same file as the console.
        server.addBean(new HashLoginService("isc", users.toString()));
        server.setHandler(ctx);
        server.start();
        // base ends with the context path, so paths given to get and post start below /console.
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/console";
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    static String get(String path) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(base + path)).GET());
    }

    static String post(String path, String form) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    /**
     * Every request carries Basic credentials for admin. Because the shared client keeps the
     * session cookie and follows redirects, the returned body is that of the final response.
     */
    static String send(HttpRequest.Builder b) throws Exception {
        b.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:admin".getBytes()));
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    void credentialStoreKeepsTheUsersSlots() throws Exception {
        String portlet = "/portal/CredentialStorePortlet?_action=1";
        assertTrue(get("/portal/CredentialStorePortlet").contains("No credentials are stored."));
        assertTrue(post(portlet, "ButtonNew=New").contains("New credential"));
        // An empty credential name is refused with a message instead of being stored.
        String refused = post(portlet, "ButtonOK=OK&Slot=db&credentialName=&Value=secret&Description=");
        assertTrue(refused.contains("Enter a name."), refused);
        String listed = post(portlet, "ButtonOK=OK&Slot=db&credentialName=dbuser&Value=secret&Description=the+db");
        assertTrue(listed.contains("dbuser") && listed.contains("the db"), listed);
        // the repository file holds the value encrypted, and the service reads it back
        String stored = Files.readString(new RepositoryFile("credentialStore.xml").getFile().toPath());
        assertTrue(stored.contains("key=\"db\"") && !stored.contains("secret"), stored);
        // A proxy PortletRequest returns "admin" for getRemoteUser and null for every other
        // method, which is all the credential service reads here.
        PortletRequest admin = (PortletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { PortletRequest.class },
                (proxy, method, args) -> method.getName().equals("getRemoteUser") ? "admin" : null);
        // The service decrypts the stored value back to the plain text posted above.
        assertEquals("secret", ((CredentialData) new ISCCredentialPortletServiceImpl().getAllUserData(admin, null).get("db")).getCredentialValue());
        // Deleting takes two requests: the remove-row request only asks for confirmation, and the
        // confirm leaves the store empty again.
        assertTrue(post(portlet, "iscAdminPortletsRemoveRow=Delete&Check=db").contains("Delete the selected credential?"));
        assertTrue(post(portlet, "ButtonConfirm=Yes").contains("No credentials are stored."));
    }

    @Test
    void tagsAnswerFromTheRepositoryAndTheUsersRoles() throws Exception {
        get("/portal/CredentialStorePortlet");
        // tags.jsp prints an answer per parameter, and a known role, view and profile all answer
        // yes.
        String known = get("/tags.jsp?role=iscadmins&view=com.ibm.isc.views.monitoring&profile=Administrator");
        assertTrue(known.contains("role:yes") && known.contains("view:yes") && known.contains("profile:yes"), known);
        // The message tag's output is HTML-escaped, so the bold markup and the ampersand come back
        // as entities.
        assertTrue(known.contains("message:&lt;b&gt;bold&lt;/b&gt; &amp; more"), known);
        // monitor is not among admin's roles, only iscadmins is, and the view and profile do not
        // exist, so no answer is yes.
        String unknown = get("/tags.jsp?role=monitor&view=nope&profile=nope");
        assertFalse(unknown.contains("yes"), unknown);
    }

    /**
     * FORM ends with the form name's prefix; each use appends the form's suffix, so FORM +
     * "AllPagesForm" names ManageConsoleResourcesAllPagesForm.
     */
    static final String PAGES = "/portal/ManagePagesPortlet?_action=1", FORM = "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResources";

    @Test
    void managePagesEditsRestoresAndDeletes() throws Exception {
        assertTrue(get("/portal/ManagePagesPortlet").contains("Credential store"));
        // Choosing the roles page opens its properties form, and the following posts edit that
        // page.
        assertTrue(post(PAGES, FORM + "AllPagesForm&mcrParamNodeId=com.ibm.isclite.portlet.manageroles.page").contains("Page properties"));
        String edit = FORM + "EditPageForm&mcrPageVisibility=mcrPageVisibilityShown&iscadminsroleTypeSuffix=Administrator&ButtonOK=OK&mcrParamPageName=";
        // An empty page name is refused.
        assertTrue(post(PAGES, edit).contains("Enter a name."));
        String listed = post(PAGES, edit + "Role+admin");
        // After it is saved under a new name, the page is listed as "Role admin" and marked as a
        // modified system page.
        assertTrue(listed.contains("Role admin") && listed.contains("System, modified"), listed);
        post(PAGES, FORM + "AllPagesForm&mcrParamNodeId=com.ibm.isclite.portlet.manageroles.page");
        // Restore brings back the shipped name Roles, shown as the name field's value.
        assertTrue(post(PAGES, FORM + "EditPageForm&ButtonRestore=Restore").contains("value=\"Roles\""));
        // Saving again under Roles, with the Editor type, leaves the old name out of the list.
        assertFalse(post(PAGES, FORM + "EditPageForm&mcrParamPageName=Roles&iscadminsroleTypeSuffix=Editor&ButtonOK=OK").contains("Role admin"));
        post(PAGES, FORM + "AllPagesForm&mcrNewFolder=New");
        String folders = post(PAGES, FORM + "EditFolderForm&mcrParamFolderName=Tools&mcrPageVisibility=mcrPageVisibilityShown&ButtonOK=OK");
        // Folder ids have the form custom.page plus digits and are read from the listing's
        // checkbox values; the first match is used below as the Tools folder's id.
        java.util.regex.Matcher tools = java.util.regex.Pattern.compile("value=\"(custom[.]page[.]\\d+)\"").matcher(folders);
        assertTrue(folders.contains("Tools") && tools.find(), folders);
        post(PAGES, FORM + "AllPagesForm&mcrNewFolder=New");
        // Location opens the location form, where Tools is chosen as the parent with no upper
        // sibling; Drafts is then saved there.
        post(PAGES, FORM + "EditFolderForm&mcrParamFolderName=Drafts&mcrPageVisibility=mcrPageVisibilityShown&mcrFolderLocationButton=Location");
        post(PAGES, FORM + "FolderLocationForm&mcrParamParentNodeId=" + tools.group(1) + "&mcrParamUpperSibling=no+upper+sibling&ButtonOK=OK");
        assertTrue(post(PAGES, FORM + "EditFolderForm&mcrParamFolderName=Drafts&mcrPageVisibility=mcrPageVisibilityShown&ButtonOK=OK").contains("Drafts"));
        // Deleting Tools asks about its contents too, and after the confirm neither Tools nor its
        // child Drafts is listed.
        assertTrue(post(PAGES, FORM + "AllPagesForm&iscAdminPortletsRemoveRow=Delete&mcrPageSelectedPages=" + tools.group(1)).contains("Delete the selected folder and its contents?"));
        String deleted = post(PAGES, FORM + "AllPagesForm&ButtonConfirm=Yes");
        assertFalse(deleted.contains("Tools") || deleted.contains("Drafts"), deleted);
    }

    /** Only the items of the last removal request are deleted, and a repeated confirm deletes nothing. */
    @Test
    void managePagesConfirmDeletesOnlyTheLastSelection() throws Exception {
        get("/portal/ManagePagesPortlet");
        String[] ids = new String[2];
        // Two folders are made, and a removal is requested for each in turn with no confirm in
        // between, so the second request replaces the first selection.
        for (int i = 0; i < 2; i++) {
            post(PAGES, FORM + "AllPagesForm&mcrNewFolder=New");
            String folders = post(PAGES, FORM + "EditFolderForm&mcrParamFolderName=Folder" + i + "&mcrPageVisibility=mcrPageVisibilityShown&ButtonOK=OK");
            // The pattern ties the id to its own row: the checkbox value must be followed by the
            // cell whose link text is that folder's name.
            Matcher id = Pattern.compile("value=\"(custom[.]page[.]\\d+)\"/></td>\\s*<td><a [^>]*>Folder" + i + "<").matcher(folders);
            assertTrue(id.find(), folders);
            ids[i] = id.group(1);
            post(PAGES, FORM + "AllPagesForm&iscAdminPortletsRemoveRow=Delete&mcrPageSelectedPages=" + ids[i]);
        }
        String listed = post(PAGES, FORM + "AllPagesForm&ButtonConfirm=Yes");
        // Only Folder1, the last selection, is deleted.
        assertTrue(listed.contains(">Folder0<") && !listed.contains(">Folder1<"), listed);
        // A second confirm with no new removal request deletes nothing, so Folder0 has to be
        // selected again before it goes.
        post(PAGES, FORM + "AllPagesForm&ButtonConfirm=Yes");
        post(PAGES, FORM + "AllPagesForm&iscAdminPortletsRemoveRow=Delete&mcrPageSelectedPages=" + ids[0]);
        assertFalse(post(PAGES, FORM + "AllPagesForm&ButtonConfirm=Yes").contains(">Folder0<"));
    }

    /** Manage pages' New page opens a copy of the page-layout page in the portlet picker. */
    static String newPage() throws Exception {
        return post(PAGES, FORM + "AllPagesForm&mcrNewPage=New&page-units=pixels");
    }

    /** The picker's second window of the page being laid out, and the credential store portlet as the picker offers it. */
    static final String PICKED = "_com.ibm.isclite.admin.PortletPicker.navigationElement.pagelayoutA.window2",
            CREDENTIALS = "com.ibm.isclite.ISCAdminPortlets;com.ibm.isclite.ISCAdminPortlets;CredentialStorePortlet;com.ibm.isclite.admin.CredentialStore";

    @Test
    void portletPickerPutsTheChosenPortletIntoAWindow() throws Exception {
        String picker = newPage();
        // The picker offers Startup pages and Credential store, but not itself.
        assertTrue(picker.contains(">Startup pages") && picker.contains(">Credential store") && !picker.contains(">Portlet picker"), picker);
        // The field name is portletList followed by the window id, and its value is the
        // CREDENTIALS string as the picker offers it.
        String shown = post("/portal/PortletPicker?_action=1", "oid=" + PICKED + "&portletList" + PICKED + "=" + CREDENTIALS);
        // Splitting gives two parts only when "<select" occurs exactly once, so once the chosen
        // window is filled and shows the title, one list is left.
        assertTrue(shown.contains("<p>Credential store</p>") && shown.split("<select").length == 2, shown);
    }

    @Test
    void savePageStoresTheNewPage() throws Exception {
        // The save link is taken from the new page's HTML, and its &amp; entities are turned back
        // into & before it is requested.
        java.util.regex.Matcher save = java.util.regex.Pattern.compile("/console(/portal/SavePageModalDialogPortlet[^\"]*)").matcher(newPage());
        assertTrue(save.find());
        assertTrue(get(save.group(1).replace("&amp;", "&")).contains("Page properties"));
        String dialog = "/portal/SavePageModalDialogPortlet?_action=1", ok = FORM + "EditPageForm&mcrPageVisibility=mcrPageVisibilityShown&ButtonOK=OK&mcrParamPageName=";
        // The dialog refuses an empty name.
        assertTrue(post(dialog, ok).contains("Enter a name."));
        // A portlet is placed before saving, so the stored page has a window holding the
        // credential store.
        post("/portal/PortletPicker?_action=1", "oid=" + PICKED + "&portletList" + PICKED + "=" + CREDENTIALS);
        post(dialog, ok + "My+tools");
        // The saved page's node id is read from its link in the page list.
        Matcher id = Pattern.compile("mcrParamNodeId=([^\"]+)\">My tools<").matcher(get("/portal/ManagePagesPortlet"));
        assertTrue(id.find());
        String onPages = "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesAllPortletsForm&mcrPortletModuleRef=com.ibm.isclite.ISCAdminPortlets&mcrPortletUniqueNameParameter=com.ibm.isclite.admin.CredentialStore";
        String shown = post("/portal/ManagePortletsPortlet?_action=1", onPages);
        // The credential store entity's row now lists both its own page and My tools.
        assertTrue(shown.contains("<td>Credential store<br/>My tools<br/></td>"), shown);
        post(PAGES, FORM + "AllPagesForm&iscAdminPortletsRemoveRow=Delete&mcrPageSelectedPages=" + id.group(1));
        assertFalse(post(PAGES, FORM + "AllPagesForm&ButtonConfirm=Yes").contains("My tools"));
        // The console's repository files sit at this fixed path under the repository root.
        Path repository = dir.resolve("cells/TIPCell/applications/isclite.ear/deployments/isclite/isclite.war/WEB-INF");
        // Deleting the page removes its id from both navigation.xml and ibm-portal-topology.xml,
        // and the entity is on its own page only again.
        assertFalse(Files.readString(repository.resolve("navigation.xml")).contains(id.group(1)));
        assertFalse(Files.readString(repository.resolve("ibm-portal-topology.xml")).contains(id.group(1)));
        assertTrue(post("/portal/ManagePortletsPortlet?_action=1", onPages).contains("<td>Credential store<br/></td>"));
    }

    @Test
    void managePortletsCopiesEditsAndDeletesEntities() throws Exception {
        String portlet = "/portal/ManagePortletsPortlet?_action=1", list = "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesAllPortletsForm";
        String edit = "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesEditPortletForm";
        // %25 encodes %, so the value's parts (unique name, module and title) are separated by
        // %-%.
        String credentials = "mcrPortletPortletsForCloning=com.ibm.isclite.admin.CredentialStore%25-%25com.ibm.isclite.ISCAdminPortlets%25-%25Credential+store";
        String listing = get("/portal/ManagePortletsPortlet");
        assertTrue(listing.contains("Startup pages"));
        assertTrue(listing.matches("(?s).*<td>Portlets</td><td>\\s*<a [^>]*>Manage portlets</a>.*"), listing);
        assertTrue(post(portlet, list + "&mcrPortletUniqueNameParameter=com.ibm.isclite.admin.ManageRoles&mcrPortletModuleRef=com.ibm.isclite.ISCAdminPortlets")
                .contains("<td>Roles<br/></td>"));
        post(portlet, edit + "&ButtonCancel=Cancel");
        // Two entities are copied in one request, and each copy is titled "Copy of" followed by
        // the original title.
        String copies = post(portlet, list + "&mcrPortletCopyButton=Copy&" + credentials
                + "&mcrPortletPortletsForCloning=com.ibm.isclite.admin.StartupPages%25-%25com.ibm.isclite.ISCAdminPortlets%25-%25Startup+pages");
        assertTrue(copies.contains("Copy of Credential store") && copies.contains("Copy of Startup pages"), copies);
        // A copy's unique name is "copy." followed by the source's unique name.
        assertTrue(post(portlet, list + "&mcrPortletCopyButton=Copy&" + credentials).contains("copy.com.ibm.isclite.admin.CredentialStore"));
        // A title of a single space is refused like an empty one.
        assertTrue(post(portlet, edit + "&mcrPortletNameParameter=+&ButtonOK=OK").contains("Enter a title."));
        String saved = post(portlet, edit + "&mcrPortletNameParameter=Team+vault&iscusersroleTypeSuffix=Editor&ButtonOK=OK");
        assertTrue(saved.contains("Team vault"), saved);
        // The edited copy's id is read from the cloning value whose title part is Team vault.
        Matcher m = Pattern.compile("value=\"(copy\\.[^%]+)%-%[^%]+%-%Team vault\"").matcher(saved);
        assertTrue(m.find(), saved);
        String id = m.group(1);
        // A fresh copy is on no page and keeps the Editor type given to iscusers.
        assertTrue(post(portlet, list + "&mcrPortletUniqueNameParameter=" + id + "&mcrPortletModuleRef=com.ibm.isclite.ISCAdminPortlets")
                .matches("(?s).*On the pages</td>\\s*<td></td>.*iscusers.*<option value=\"Editor\" selected>.*"));
        post(portlet, edit + "&ButtonCancel=Cancel");
        // Deleting the entity asks for confirmation, and after it the copy is gone from the list.
        assertTrue(post(portlet, list + "&mcrDeleteUncategorizedPortlet=" + id + "&mcrPortletModuleRef=com.ibm.isclite.ISCAdminPortlets")
                .contains("Delete the selected portlet entity?"));
        assertFalse(post(portlet, list + "&ButtonConfirm=Yes").contains("Team vault"));
    }

    @Test
    void manageRolesAddsEditsAndDeletesCustomRoles() throws Exception {
        String portlet = "/portal/ManageRolesPortlet?_action=1", form = "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageRolesNewOrEditForm";
        String roles = get("/portal/ManageRolesPortlet");
        // iscadmins is listed as a Core role with 1 user, counted from the single users file line,
        // followed by all authenticated portal users.
        assertTrue(roles.matches("(?s).*iscadmins</a></td>\\s*<td>Core</td>\\s*<td>1</td>.*all authenticated portal users.*"), roles);
        // This client shares the cookie handler and so the session, but it does not follow
        // redirects, so the related task's Location header can be read.
        HttpClient noRedirects = HttpClient.newBuilder().cookieHandler(client.cookieHandler().get()).build();
        HttpRequest.Builder task = HttpRequest.newBuilder(URI.create(base + "/portal/ManageRolesPortlet?_action=1&iscRelatedTasks=com.ibm.isclite.portlet.manageviews.page"))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:admin".getBytes()));
        assertTrue(noRedirects.send(task.build(), HttpResponse.BodyHandlers.discarding()).headers().firstValue("Location").get().endsWith("/portal/ManageViewsPortlet"));
        assertTrue(post(portlet, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageRolesForm&mrButtonNewApplicationRole=New").contains("New role"));
        // "bad/name" fails the role name check because the slash is outside letters, digits,
        // underscore, space, dot and hyphen.
        assertTrue(post(portlet, form + "&mrParamRoleName=bad/name&ButtonOK=OK").contains("Enter a role name of letters"));
        // monitor already exists as a console role, so the name is refused.
        assertTrue(post(portlet, form + "&mrParamRoleName=monitor&ButtonOK=OK").contains("A role with this name exists already."));
        // Each Add or Select button opens a chooser whose Add or OK returns to the role form; the
        // role name is sent again with each request.
        post(portlet, form + "&mrParamRoleName=operators&mrButtonAddView=Add");
        post(portlet, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageRolesSelectConsoleView&mrParamChoosenViews=com.ibm.isc.views.settings&ButtonADD=Add");
        post(portlet, form + "&mrParamRoleName=operators&mrButtonAddPage=Add");
        post(portlet, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageRolesSelectPage&mrParamPageMembershipCheckbox=com.ibm.isclite.portlet.credentialstore.page&ButtonADD=Add");
        post(portlet, form + "&mrParamRoleName=operators&mrOpenPreferenceProfilesList=Select");
        post(portlet, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageRolesSelectPrefProfile&mrParamRadioPrefProfiles=Administrator&ButtonADD=OK");
        // A new role is stored with type Custom, and the chosen settings view gets the Editor
        // type.
        String listed = post(portlet, form + "&mrParamRoleName=operators&com.ibm.isc.views.settingsViewRoleType=Editor&ButtonOK=OK");
        assertTrue(listed.matches("(?s).*operators.*Custom.*Administrator.*"), listed);
        String edited = post(portlet, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageRolesForm&mrParamRoleName=operators");
        // Reopening the role shows the chosen view and page by their titles.
        assertTrue(edited.contains("Console settings") && edited.contains("Credential store"), edited);
        post(portlet, form + "&ButtonCancel=Cancel");
        // Removal asks for confirmation, and after the confirm operators is no longer listed.
        assertTrue(post(portlet, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageRolesForm&mrCheck=operators&iscAdminPortletsRemoveRow=Delete")
                .contains("Delete the selected role?"));
        assertFalse(post(portlet, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageRolesForm&mrCheck=operators&ButtonConfirm=Yes").contains("operators"));
    }
}

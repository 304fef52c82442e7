package com.ibm.isc.war.servlet;

import com.ibm.isc.base.mesg.deployMessages;
import com.ibm.wps.ac.ACManager;
import com.ibm.wps.ac.PermissionCollection;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.puma.User;
import com.ibm.wps.puma.UserManager;
import com.ibm.wps.util.SecurityConfigHelper;
import com.ibm.ws.security.util.ServerSideAuthenticator;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.omg.SecurityLevel2.Credentials;

/**
 * This servlet requires HTTP Basic authentication and serves the
 * request only if the user is authenticated and authorized to
 * execute XML access.
 *
 */
public class BasicAuthServlet extends HttpServlet {
  /**
   * copyright string
   */
  private static final String copyright
    = "Licensed Materials - Property of Example Company, (C) Copyright Example Company 2003 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";

  private static final Logger iLogger 
    = LogManager.getLogManager().getLogger(
      com.ibm.isc.war.servlet.BasicAuthServlet.class
    );

  
  /**
   * Initialize the servlet
   */
  public void init(ServletConfig aConfig) throws ServletException {
    super.init(aConfig);
  } // init

  /**
   * Servlet disposal method.
   */
  public void destroy() {
    super.destroy();
  } // destroy
   
  /*
   * Serves the request only if authentication succeeds
   */
  protected void service(HttpServletRequest req, HttpServletResponse resp)
    throws ServletException, IOException {
    boolean fStatus = false;
    final String hdr = "service()";
    if(iLogger.isLogging(112))
    iLogger.entry(112, hdr);
    fStatus = authenticate(req, resp);
    if (fStatus)   
      super.service(req, resp);
    
    if(iLogger.isLogging(112))
      iLogger.exit(112, hdr);
  } // service
  
  public boolean authenticate(HttpServletRequest req, HttpServletResponse res) throws IOException {
    final String hdr = "authenticate()";
    boolean fOK = false;
    if(iLogger.isLogging(112))
      iLogger.entry(112, hdr);
    String authToken = null;
    authToken = req.getHeader("Authorization");
    if (authToken == null)
      fOK = false;
    else {
      // Extract the string following "Basic"
      authToken = authToken.trim();

      int index = authToken.indexOf(" ");
      if (index > 0) {
        authToken = authToken.substring(index + 1);

        // basic decode string
        byte[] decBytes = Base64.decode(authToken.getBytes());
        String uid_pwd = new String(decBytes);

        try {
          authenticate(uid_pwd, req);
          fOK = true;
        }
        catch (Exception e) {
          fOK = false;
        }
      }
    }

    // Authentication failed, deny serving of page
    if (fOK == false) {
      String agent = req.getHeader("User-Agent");
      if ( "ISC Command Line Interface".equals(agent) ) {
        // command line interface: no WWW-Authenticate challenge is sent
        res.setContentType("text/plain");
        res.sendError(res.SC_UNAUTHORIZED);
      }
      else {
        res.setContentType("text/html");
        res.setHeader("WWW-Authenticate", "Basic realm=\"isc\"");
        res.sendError(res.SC_UNAUTHORIZED);
      }
     
    }
    if(iLogger.isLogging( 112 ) )
      iLogger.exit(112, hdr );

    return fOK;

  } // authenticate

  //
  // Private methods
  //

  /**
   * Authenticates the decoded "username:password" String and checks
   * that the user is authorized to execute XML access.
   * @param authInfo the decoded String representing the
   * user's credentials (username:password).
   * @param req the current request; userID is stored in its session, the password in the request
   *
   * @return the authenticated user
   * @throws Exception if the credentials could not be authenticated
   *         or the user is not authorized.
   */
  private User authenticate(String authInfo, HttpServletRequest req) throws Exception {
    final String hdr = "authenticate()";
    if (authInfo == null) {
      if (iLogger.isLogging(110))
        iLogger.text(110, hdr, "Authentication required");
    } // if

    String userID = null, password = null;
    int split = authInfo.indexOf((int)':');

    if (split < 0)
      System.err.println("Alex's msg: Invalid credential");

    userID = authInfo.substring(0, split).trim();
    password = authInfo.substring(split + 1).trim();

    List users = null;
    try {
      users = UserManager.instance().findByAttribute(userID);
    } catch (Exception e) {
      throw e;
    }
    if (users.size() == 0) {
      if (iLogger.isLogging(110)) {
        iLogger.text(110, hdr, "UserID not found");
      } // if
      throw new Exception("UserID not found");
    } // if
    if (users.size() > 1) {
      if (iLogger.isLogging(110)) {
        iLogger.text(110, hdr, "UserID not unique");
      } // if
      throw new Exception("UserID not unique");
    } // if
    User user =(User) users.get(0);
    if (SecurityConfigHelper.isWASSecEnabled == false) {
      if (iLogger.isLogging(110)) {
        iLogger.text(110, hdr, "WAS security not active -- skipping WAS authentication");
      }
      try {
        if (user.verifyPassword(password) == false) {
          if (iLogger.isLogging(110)) {
            iLogger.text(110, hdr, "Invalid password");
          }
          Exception e = new Exception("Invalid password");
          throw e;
        }
      } catch (Exception e) {
        iLogger.message(102, hdr, deployMessages.ErrAuthCredentials, e);
        throw e;
      }
    }
    else {
      try {
        // call WAS ServerSideAuthenticator
        ServerSideAuthenticator authenticator  = new ServerSideAuthenticator();
        Credentials retCreds = 
        authenticator.authenticate(userID,password);

        if (retCreds == null) {
          if (iLogger.isLogging(110)) {
            iLogger.text(110, hdr, "Invalid password");
          }
          Exception e = new Exception("Invalid password");
          throw e;
        }
        else {
          authenticator.setInvocationCredentials(retCreds);
        }
      } catch (Exception ex) {
        iLogger.message(102, hdr, deployMessages.ErrAuthCredentials, ex);
        throw ex;
      }
    }

      // check if user logging in is authorized to execute XML Access,
      // otherwise an exception is thrown
      try{
        PermissionCollection pc = ACManager.getAccessControl().getPortalSettingsPermissionFactory().getExecuteXMLAccessPermissions();
        if ( !(ACManager.getAccessControl().hasPermission(ACManager.getAccessControl().createPrincipal(user.getObjectID()), pc)) ){
          System.err.println("Alex's msg: User not authorized to perform this operation");
          Exception e = new Exception("Alex's msg: User not authorized to perform this operation");
          throw e;
        }
      } catch (Exception e){
        if (iLogger.isLogging(110)) {
          iLogger.text(110, hdr, "User not authorized to perform this operation");
        }
        throw e;
      }

    // store userID into HttpSession; the password is kept with this request alone
    HttpSession sessionObj = req.getSession (true);
    sessionObj.setAttribute ("userid", userID);
    req.setAttribute ("password", password);

    if(iLogger.isLogging( 112 ) )
      iLogger.exit( 112, hdr);
    return (user);

  } // authenticate

}

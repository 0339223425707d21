package oracle.nuviaq.common.rest;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.nuviaq.common.UrlUtil;

/**
 * Maps legacy URIs onto versioned paths with UrlUtil.mapUrl.
 */
public class RedirectServlet extends HttpServlet {
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // The request URI includes the context path, which mapUrl does not strip,
        // so remove it here: dispatcher paths are relative to the context.
        String uri = request.getRequestURI().substring(request.getContextPath().length());
        // Forward (not redirect) the request to the mapped URI.
        request.getRequestDispatcher(UrlUtil.mapUrl(uri)).forward(request, response);
    }
}

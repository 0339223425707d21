assert new File(basedir, 'build.log').text.contains('Application nosuchapp not found in svc.')

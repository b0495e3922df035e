// Maven puts no AAR on a class path and stops on androidx's exact version ranges. This walks the
// POMs as Gradle would (highest version wins, dependencyManagement raises), unpacks the classes
// beside the project's own (test-only ones beside the tests) and runs aapt over their resources.
import java.util.zip.ZipFile
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.*

def mainRoots = ['androidx.compose.foundation:foundation-android:1.7.6', 'androidx.compose.material:material-icons-core-android:1.7.6',
    'androidx.compose.ui:ui-tooling-preview-android:1.7.6', 'androidx.compose.material3:material3-android:1.3.1',
    'androidx.activity:activity-compose:1.9.3', 'androidx.lifecycle:lifecycle-viewmodel-compose-android:2.8.7',
    'androidx.lifecycle:lifecycle-runtime-compose-android:2.8.7', 'androidx.datastore:datastore-preferences-android:1.1.1',
    'com.google.dagger:hilt-android:2.52']
def testRoots = ['androidx.compose.ui:ui-test-junit4-android:1.7.6'] +
    project.artifacts.findAll { it.type == 'aar' }.collect { "$it.groupId:$it.artifactId:$it.version" }

def target = project.build.directory
project.addCompileSourceRoot("$project.basedir/stubs")
project.addCompileSourceRoot("$target/r")
def system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def resolve = { system.resolveArtifact(session.repositorySession, new ArtifactRequest(new DefaultArtifact(it), repos, null)).artifact.file }
def onClassPath = project.artifacts.findAll { it.type == 'jar' }.collect { "$it.groupId:$it.artifactId" }
def higher = { a, b -> b == null || new ComparableVersion(a) > new ComparableVersion(b) }

def walk = { List roots ->
    def chosen = [:], floor = [:]
    def queue = roots.collect { [it.substring(0, it.lastIndexOf(':')), it.substring(it.lastIndexOf(':') + 1)] }
    while (queue) {
        def (ga, v) = queue.remove(0)
        if (ga in onClassPath || ga.startsWith('org.jetbrains.kotlin:kotlin-stdlib')) continue
        if (floor[ga] && higher(floor[ga], v)) v = floor[ga]
        if (!higher(v, chosen[ga])) continue
        chosen[ga] = v
        def pom = system.readArtifactDescriptor(session.repositorySession, new ArtifactDescriptorRequest(new DefaultArtifact("$ga:pom:$v"), repos, null))
        pom.managedDependencies*.artifact.each {
            def mga = "$it.groupId:$it.artifactId"
            if (higher(it.version, floor[mga])) {
                floor[mga] = it.version
                if (chosen[mga]) queue << [mga, it.version]
            }
        }
        pom.dependencies.findAll { it.scope in ['compile', 'runtime'] && !it.optional }*.artifact.each {
            queue << ["$it.groupId:$it.artifactId", it.version.replaceAll(/[\[\]()]/, '').split(',')[0]]
        }
    }
    chosen
}

def unzip = { File file, dest, tag ->
    new ZipFile(file).withCloseable { zip ->
        zip.entries().findAll { !it.directory && it.name != 'module-info.class' }.each {
            def out = new File(dest, it.name.endsWith('.kotlin_module') ? it.name.replace('META-INF/', "META-INF/$tag-") : it.name)
            out.parentFile.mkdirs()
            def bytes = zip.getInputStream(it).bytes
            if (it.name.startsWith('META-INF/services/')) out << bytes << '\n' else out.bytes = bytes
        }
    }
}

def main = walk(mainRoots)
def aapt = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', "$project.basedir/src/main/AndroidManifest.xml",
    '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', "$target/r", '-F', "$target/res.ap_"]
def packages = []
walk(mainRoots + testRoots).each { ga, v ->
    def dest = ga in main ? project.build.outputDirectory : project.build.testOutputDirectory
    def tag = ga.replace(':', '_')
    def packaging = (resolve("$ga:pom:$v").text =~ /<packaging>(\w+)</).with { it.find() ? it.group(1) : 'jar' }
    if (packaging != 'aar') {
        if (packaging != 'pom') unzip(resolve("$ga:jar:$v"), dest, tag)
        return
    }
    def aar = new File("$target/aar/$tag")
    unzip(resolve("$ga:aar:$v"), aar, tag)
    if (new File(aar, 'classes.jar').exists()) unzip(new File(aar, 'classes.jar'), dest, tag)
    def res = new File(aar, 'res')
    if (!res.list()) return
    // aapt 10 reads neither <id name=".."/> nor android:lStar (API 31).
    res.eachFileRecurse { if (it.parentFile.name.startsWith('values')) it.text = it.readLines().findAll { !it.contains('android:lStar') }
        .join('\n').replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>') }
    aapt += ['-S', res.path]
    packages << (new File(aar, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
}
new File("$target/r").mkdirs()
def process = (aapt + ['--extra-packages', packages.join(':')]).execute()
process.waitForProcessOutput(System.out, System.err)
if (process.exitValue()) throw new IllegalStateException('aapt failed')
